/*
 * Connects the statistics screen's views to its fields and its click handler, in the form
 * ButterKnife uses for bindings. The constructor looks up the filter box and the refresh layout
 * and sends clicks on the three sortable headers to onViewClicked. unbind reverses all of this and
 * may run only once.
 */
package com.rallevel.faceteach.app.teacher.grade.statistics;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
    private StatisticsActivity target;

    private View statisticsView;
    private View finalScoreView;
    private View stuNumView;

    @UiThread
    public StatisticsActivity_ViewBinding(StatisticsActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout, so binding fails at
        // once rather than leaving a null field.
        target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", EditText.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.statistics, "method 'onViewClicked'");
        statisticsView = view;
        // The debouncing listener drops extra clicks that arrive before the previous one has been
        // handled, so a fast double tap does not flip the sort twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.final_score, "method 'onViewClicked'");
        finalScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stu_num, "method 'onViewClicked'");
        stuNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting refresh to null here is what makes setCurrentPage return early after unbinding.
        target.filterEdit = null;
        target.refresh = null;

        statisticsView.setOnClickListener(null);
        statisticsView = null;
        finalScoreView.setOnClickListener(null);
        finalScoreView = null;
        stuNumView.setOnClickListener(null);
        stuNumView = null;
    }
}
