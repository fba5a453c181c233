/*
 * Binds the list fragment's RecyclerView and SwipeRefreshLayout from its inflated view, failing if
 * either id is missing or holds another view type, and clears both fields on unbind.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

public class AllFaceTeachListFragment_ViewBinding implements Unbinder {
    private AllFaceTeachListFragment target;

    @UiThread
    public AllFaceTeachListFragment_ViewBinding(AllFaceTeachListFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);

    }

    /**
     * A second call throws, because target is nulled on the first. The fragment's view fields are
     * null afterwards, so any code that still uses them after unbind must check for null.
     */
    @Override
    @CallSuper
    public void unbind() {
        AllFaceTeachListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvList = null;
        target.mRefresh = null;

    }
}
