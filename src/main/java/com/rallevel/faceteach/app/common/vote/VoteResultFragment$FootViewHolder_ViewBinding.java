/*
 * Binds the foot holder's bar chart to the inflated footer view and releases it again. The
 * constructor looks up R.id.barchart as a HorizontalBarChart and stores it in the holder; this
 * fails if that view is missing or has another type. unbind drops the holder and nulls the chart
 * field.
 */
package com.rallevel.faceteach.app.common.vote;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.rallevel.faceteach.R;

public class VoteResultFragment$FootViewHolder_ViewBinding implements Unbinder {
    private VoteResultFragment.FootViewHolder target;

    @UiThread
    public VoteResultFragment$FootViewHolder_ViewBinding(VoteResultFragment.FootViewHolder target, View source) {
        this.target = target;

        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mBarChart'", HorizontalBarChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoteResultFragment.FootViewHolder target = this.target;
        // Unbinding may happen only once: the first call clears the stored target, so any later
        // call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarChart = null;
    }
}
