/*
 * Connects InfoListFragment to its layout by looking up the list view and the refresh view by id
 * and storing them in the fragment's fields; unbind clears both.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class InfoListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected and rejected with
     * IllegalStateException.
     */
    private InfoListFragment target;

    @UiThread
    public InfoListFragment_ViewBinding(InfoListFragment target, View source) {
        this.target = target;

        // These are required lookups, so a missing view or a view of the wrong type fails here at
        // bind time rather than later.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mRefresh = null;
    }
}
