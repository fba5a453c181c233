/*
 * Connects HomeworkListFragment's list and refresh views from the inflated layout to its fields,
 * and clears them again on unbind. The constructor needs both ids to be present with the expected
 * types, and unbind can succeed only once.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class HomeworkListFragment_ViewBinding implements Unbinder {
    private HomeworkListFragment target;

    @UiThread
    public HomeworkListFragment_ViewBinding(HomeworkListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field, if the id is missing or the view is of
        // another type.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkListFragment target = this.target;
        // A second unbind finds target already cleared and throws, so unbind must be called
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the unbound views.
        target.mRvList = null;
        target.mRefresh = null;
    }
}
