/*
 * Binds the fragment's title text view and pie chart by view id, and clears them again when unbind
 * is called. After unbind the fragment keeps no view references.
 */
package com.rallevel.faceteach.app.teacher.sign.signstatis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.rallevel.faceteach.R;

public class SignStatisticsFragment_ViewBinding implements Unbinder {
  private SignStatisticsFragment target;

  @UiThread
  public SignStatisticsFragment_ViewBinding(SignStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or the view has another type, so the
    // layout must contain both.
    target.mTvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'mTvSignTitle'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignStatisticsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSignTitle = null;
    target.mPieChart = null;
  }
}
