/*
 * Binds the statistics fragment's views by id into its fields and wires both counter layouts to
 * its onViewClicked handler through ButterKnife's debouncing click listener. Lookups use the
 * required-view helpers, so a missing or wrongly typed view fails at bind time with a message
 * naming the field. unbind reverses all of this once: it clears every bound field, detaches both
 * click listeners and drops its own references.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * QuestionnaireStatisticsFragment的ViewBinding
 */

public class QuestionnaireStatisticsFragment_ViewBinding implements Unbinder {
    private QuestionnaireStatisticsFragment target;

    /**
     * Kept so that unbind can remove the listeners set on these two layouts.
     */
    private View llUnJoinView;
    private View llJoinView;

    @UiThread
    public QuestionnaireStatisticsFragment_ViewBinding(
            final QuestionnaireStatisticsFragment target, View source) {
        this.target = target;

        target.statisticsUnJoin = Utils.findRequiredViewAsType(source,R.id.statistics_un_join,"field 'statisticsUnJoin'",TextView.class);
        View llUnJoinView = Utils.findRequiredView(source,R.id.ll_un_join,"field 'llUnJoin' and method 'onViewClicked'");
        target.llUnJoin = Utils.castView(llUnJoinView,R.id.ll_un_join,"field 'llUnJoin'",LinearLayout.class);
        this.llUnJoinView = llUnJoinView;
        // The debouncing listener ignores a click that comes right after another, so a quick
        // double tap does not open two screens.
        llUnJoinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.statisticsJoin = Utils.findRequiredViewAsType(source,R.id.statistics_join,"field 'statisticsJoin'",TextView.class);
        View llJoinView = Utils.findRequiredView(source,R.id.ll_join,"field 'llJoin' and method 'onViewClicked'");
        target.llJoin = Utils.castView(llJoinView,R.id.ll_join,"field 'llJoin'",LinearLayout.class);
        this.llJoinView = llJoinView;
        llJoinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionnaireStatisticsFragment target = this.target;
        // target is nulled just below, so a second unbind fails here with an exception instead of
        // clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.statisticsUnJoin = null;
        target.llUnJoin = null;
        target.statisticsJoin = null;
        target.llJoin = null;

        // Once refresh is nulled, the fragment's setCurrentPage returns early.
        target.rvList = null;
        target.refresh = null;

        llUnJoinView.setOnClickListener(null);
        llUnJoinView = null;

        llJoinView.setOnClickListener(null);
        llJoinView = null;
    }
}
