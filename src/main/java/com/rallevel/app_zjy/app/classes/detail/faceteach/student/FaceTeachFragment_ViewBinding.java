/*
 * Connects FaceTeachFragment to its layout. The constructor looks up each required view by id,
 * assigns it to the fragment's field and fails if one is absent, then routes clicks on tv_today to
 * onViewClicked. unbind reverses this once by clearing the fields and the click listener; after
 * that the fragment's null check on mRefresh makes setCurrentPage return early.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.student;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinono.widget.calendar.view.MonthPager;
import com.rallevel.app_zjy.R;

public class FaceTeachFragment_ViewBinding implements Unbinder {
    private FaceTeachFragment target;
    /**
     * Kept so unbind can detach the click listener from it.
     */
    private View todayView;

    @UiThread
    public FaceTeachFragment_ViewBinding(FaceTeachFragment target, View source) {
        this.target = target;
        target.mCalendarView = Utils.findRequiredViewAsType(source,R.id.calendar_view,"field 'mCalendarView'",MonthPager.class);
        target.mRvList = Utils.findRequiredViewAsType(source,R.id.rv_list,"field 'mRvList'",RecyclerView.class);
        target.floatButton = Utils.findRequiredViewAsType(source,R.id.float_button,"field 'floatButton'", FloatingActionButton.class);
        target.mRefresh = Utils.findRequiredViewAsType(source,R.id.refresh,"field 'mRefresh'",SwipeRefreshLayout.class);
        target.tvMonth = Utils.findRequiredViewAsType(source,R.id.tv_month,"field 'tvMonth'",TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source,R.id.tv_year,"field 'tvYear'",TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_today, "method 'onViewClicked'");
        todayView = view;
        // DebouncingOnClickListener suppresses clicks that follow too quickly, so rapid taps on
        // today don't each start a reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceTeachFragment target = this.target;
        // A second call throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mCalendarView = null;
        target.mRvList = null;
        target.floatButton = null;
        target.mRefresh = null;
        target.tvMonth = null;
        target.tvYear = null;
        todayView.setOnClickListener(null);
        todayView = null;
    }
}
