/*
 * Connects the score list screen's views to GradeDetailFragment. Four fields are filled from the
 * inflated layout. Eight views, the two sort headers and the six band buttons, get debounced click
 * listeners that all pass the tapped view to onViewClicked, so the fragment tells them apart by
 * view id. Each clickable view is held in its own field so unbind can detach its listener. unbind
 * clears the target first, nulls the four fields and removes all eight listeners, and it throws if
 * called a second time.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.gradedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class GradeDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
     */
    private GradeDetailFragment target;

    private View view7f0b0139;
    private View view7f0b004d;
    private View view7f0b0254;
    private View view7f0b0410;
    private View view7f0b0371;
    private View view7f0b0156;
    private View view7f0b0343;
    private View view7f0b013d;

    @UiThread
    public GradeDetailFragment_ViewBinding(final GradeDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the named type; the string is the description used in that error.
        target.mLvStatistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'mLvStatistics'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        // A single lookup serves both the mStuNum field and its click listener.
        view = Utils.findRequiredView(source, R.id.stu_num, "field 'mStuNum' and method 'onViewClicked'");
        target.mStuNum = Utils.castView(view, R.id.stu_num, "field 'mStuNum'", TextView.class);
        view7f0b0343 = view;
        // DebouncingOnClickListener drops further taps until a re-enable posted to the main thread
        // runs, so a quick double tap yields one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on, because onViewClicked branches on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.final_score, "field 'mFinalScore' and method 'onViewClicked'");
        target.mFinalScore = Utils.castView(view, R.id.final_score, "field 'mFinalScore'", TextView.class);
        view7f0b0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The band buttons have no field in the fragment; they are looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.all, "method 'onViewClicked'");
        view7f0b004d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.one, "method 'onViewClicked'");
        view7f0b0254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.two, "method 'onViewClicked'");
        view7f0b0410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.three, "method 'onViewClicked'");
        view7f0b0371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.four, "method 'onViewClicked'");
        view7f0b0156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.five, "method 'onViewClicked'");
        view7f0b013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeDetailFragment target = this.target;
        // A second unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvStatistics = null;
        target.mRefresh = null;
        target.mStuNum = null;
        target.mFinalScore = null;

        // Each listener captures the fragment; removing it lets the view drop that reference.
        view7f0b0343.setOnClickListener(null);
        view7f0b0343 = null;
        view7f0b0139.setOnClickListener(null);
        view7f0b0139 = null;
        view7f0b004d.setOnClickListener(null);
        view7f0b004d = null;
        view7f0b0254.setOnClickListener(null);
        view7f0b0254 = null;
        view7f0b0410.setOnClickListener(null);
        view7f0b0410 = null;
        view7f0b0371.setOnClickListener(null);
        view7f0b0371 = null;
        view7f0b0156.setOnClickListener(null);
        view7f0b0156 = null;
        view7f0b013d.setOnClickListener(null);
        view7f0b013d = null;
    }
}
