/*
 * Connects AllCourseFragment's five view fields to the views of an inflated layout and clears them
 * again. The constructor looks up each view by id in source and assigns it, and unbind sets the
 * same fields to null.
 */
package com.rallevel.app_mooc.app.main.allcourse;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_mooc.R;

public class AllCourseFragment_ViewBinding implements Unbinder {
    private AllCourseFragment target;

    @UiThread
    public AllCourseFragment_ViewBinding(AllCourseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
        // another type, so the layout must contain all five ids.
        target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", EditText.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.mSpSport = Utils.findRequiredViewAsType(source, R.id.sp_sport, "field 'mSpSport'", MaterialSpinner.class);
        target.mRlSort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'mRlSort'",  FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCourseFragment target = this.target;
        // A second unbind throws instead of passing silently. After the first unbind, the
        // fragment's setCurrentPage sees a null mRefresh and returns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterEdit = null;
        target.mRvList = null;
        target.mRefresh = null;
        target.mSpSport = null;
        target.mRlSort = null;
    }
}
