/*
 * Connects DataStatisticsFragment's annotated fields and click handler to views in its layout and
 * undoes that on unbind. The constructor assigns eight views to fragment fields and gives three
 * views debouncing listeners that all call onViewClicked, keeping those three in fields so unbind
 * can detach them. unbind clears target first, so a second call throws IllegalStateException, then
 * nulls every bound field.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.github.mikephil.charting.charts.BarChart;
import com.rallevel.webcenter.R;

public class DataStatisticsFragment_ViewBinding implements Unbinder {
  private DataStatisticsFragment target;

  private View view2131427688;

  private View view2131427543;

  private View view2131427601;

  @UiThread
  public DataStatisticsFragment_ViewBinding(final DataStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so every bound id must exist.
    target.mGradeChart = Utils.findRequiredViewAsType(source, R.id.barchart_grade_static, "field 'mGradeChart'", BarChart.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", BGABanner.class);
    // grade_detail is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.grade_detail, "field 'mGradeDetail' and method 'onViewClicked'");
    target.mGradeDetail = Utils.castView(view, R.id.grade_detail, "field 'mGradeDetail'", TextView.class);
    view2131427688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAvgScore = Utils.findRequiredViewAsType(source, R.id.avgScore, "field 'mAvgScore'", TextView.class);
    target.mMaxScore = Utils.findRequiredViewAsType(source, R.id.maxScore, "field 'mMaxScore'", TextView.class);
    target.mMiniScore = Utils.findRequiredViewAsType(source, R.id.miniScore, "field 'mMiniScore'", TextView.class);
    target.mUnpaidCount = Utils.findRequiredViewAsType(source, R.id.unpaidCount, "field 'mUnpaidCount'", TextView.class);
    target.mInvalidCount = Utils.findRequiredViewAsType(source, R.id.invalidCount, "field 'mInvalidCount'", TextView.class);
    // data_detail and exclamation are click targets only and have no fragment field.
    view = Utils.findRequiredView(source, R.id.data_detail, "method 'onViewClicked'");
    view2131427543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exclamation, "method 'onViewClicked'");
    view2131427601 = view;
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
    DataStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradeChart = null;
    target.mPager = null;
    target.mGradeDetail = null;
    target.mAvgScore = null;
    target.mMaxScore = null;
    target.mMiniScore = null;
    target.mUnpaidCount = null;
    target.mInvalidCount = null;

    // Listeners are detached so the views no longer hold references to the fragment through these
    // closures.
    view2131427688.setOnClickListener(null);
    view2131427688 = null;
    view2131427543.setOnClickListener(null);
    view2131427543 = null;
    view2131427601.setOnClickListener(null);
    view2131427601 = null;
  }
}
