/*
 * Connects the fragment's mRvList and mRefresh fields to the rv_list and refresh views found in
 * the source view, and fails if either view is missing or of another type. unbind sets both fields
 * back to null, so later code must check them before use.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class ExamListFragment_ViewBinding implements Unbinder {
    private ExamListFragment target;

    @UiThread
    public ExamListFragment_ViewBinding(ExamListFragment target, View source) {
        this.target = target;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamListFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRvList = null;
        target.mRefresh = null;
    }
}
