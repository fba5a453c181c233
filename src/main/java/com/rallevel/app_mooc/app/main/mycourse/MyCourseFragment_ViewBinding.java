/*
 * Connects MyCourseFragment's list, spinner and refresh fields to views found by id in the
 * inflated layout, and clears them on unbind.
 */
package com.rallevel.app_mooc.app.main.mycourse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_mooc.R;

public class MyCourseFragment_ViewBinding implements Unbinder {
    private MyCourseFragment target;

    @UiThread
    public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has another type.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mSpCourseStatus = Utils.findRequiredViewAsType(source, R.id.sp_course_status, "field 'mSpCourseStatus'", MaterialSpinner.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseFragment target = this.target;
        // Unbinding twice throws. Once the fields are cleared, the fragment's null check on
        // mRefresh makes setCurrentPage return early.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mSpCourseStatus = null;
        target.mRefresh = null;

    }
}
