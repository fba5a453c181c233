/*
 * Binds HwDataStatisticsFragment to its layout. The constructor looks up each view by id, casts it
 * into the fragment's fields, and attaches click listeners that forward to onViewClicked; unbind
 * reverses all of this. Every lookup is required, so a layout that lacks any of these ids fails at
 * construction. unbind may run only once.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics;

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

public class HwDataStatisticsFragment_ViewBinding implements Unbinder {
  private HwDataStatisticsFragment target;

  /**
   * These fields keep the three clickable views so unbind can detach their listeners after the
   * fragment fields are cleared.
   */
  private View view7f0b0168;

  private View view7f0b00d7;

  private View view7f0b0111;

  @UiThread
  public HwDataStatisticsFragment_ViewBinding(final HwDataStatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.mGradeChart = Utils.findRequiredViewAsType(source, R.id.barchart_grade_static, "field 'mGradeChart'", BarChart.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", BGABanner.class);
    // grade_detail is both a bound field and a click target, so a single lookup is cast into the
    // field and also gets the listener.
    view = Utils.findRequiredView(source, R.id.grade_detail, "field 'mGradeDetail' and method 'onViewClicked'");
    target.mGradeDetail = Utils.castView(view, R.id.grade_detail, "field 'mGradeDetail'", TextView.class);
    view7f0b0168 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then passes the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAvgScore = Utils.findRequiredViewAsType(source, R.id.avgScore, "field 'mAvgScore'", TextView.class);
    target.mMaxScore = Utils.findRequiredViewAsType(source, R.id.maxScore, "field 'mMaxScore'", TextView.class);
    target.mMiniScore = Utils.findRequiredViewAsType(source, R.id.miniScore, "field 'mMiniScore'", TextView.class);
    target.mUnSubmitCount = Utils.findRequiredViewAsType(source, R.id.unSubmitCount, "field 'mUnSubmitCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_detail, "method 'onViewClicked'");
    view7f0b00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exclamation, "method 'onViewClicked'");
    view7f0b0111 = view;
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
    HwDataStatisticsFragment target = this.target;
    // target is cleared before the fields, so a second call throws instead of touching the
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGradeChart = null;
    target.mPager = null;
    target.mGradeDetail = null;
    target.mAvgScore = null;
    target.mMaxScore = null;
    target.mMiniScore = null;
    target.mUnSubmitCount = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous listener classes.
    view7f0b0168.setOnClickListener(null);
    view7f0b0168 = null;
    view7f0b00d7.setOnClickListener(null);
    view7f0b00d7 = null;
    view7f0b0111.setOnClickListener(null);
    view7f0b0111 = null;
  }
}
