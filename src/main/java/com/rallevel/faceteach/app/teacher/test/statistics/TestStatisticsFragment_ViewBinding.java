/*
 * Connects the fragment's @BindView fields to views in its inflated layout. The constructor looks
 * up each id and assigns the matching field. unbind clears those fields once, so the fragment no
 * longer holds the views.
 */
package com.rallevel.faceteach.app.teacher.test.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.rallevel.faceteach.R;

public class TestStatisticsFragment_ViewBinding implements Unbinder {
    private TestStatisticsFragment target;

    @UiThread
    public TestStatisticsFragment_ViewBinding(TestStatisticsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.statisticsAverageScore = Utils.findRequiredViewAsType(source, R.id.statistics_average_score, "field 'statisticsAverageScore'", TextView.class);
        target.statisticsAverageTime = Utils.findRequiredViewAsType(source, R.id.statistics_average_time, "field 'statisticsAverageTime'", TextView.class);
        target.statisticsTotalPeople = Utils.findRequiredViewAsType(source, R.id.statistics_total_people, "field 'statisticsTotalPeople'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.barchart_test_static, "field 'mChart'", BarChart.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_questionlist, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestStatisticsFragment target = this.target;
        // A second unbind call fails here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any repeated call is caught by the check above.
        this.target = null;

        target.statisticsAverageScore = null;
        target.statisticsAverageTime = null;
        target.statisticsTotalPeople = null;
        target.mChart = null;
        target.rvList = null;
    }
}
