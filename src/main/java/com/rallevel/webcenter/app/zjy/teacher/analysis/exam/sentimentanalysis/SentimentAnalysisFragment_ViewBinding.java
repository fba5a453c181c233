/*
 * Connects the views of the fragment's inflated layout to its fields and sends clicks on three
 * detail labels to one click handler in the fragment. The constructor does every lookup and
 * listener setup at once. unbind reverses this, clearing the fragment's fields and the listeners
 * held through the three stored views. Both run on the UI thread, and unbind may run only once per
 * binding.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.github.mikephil.charting.charts.BarChart;
import com.prinono.widget.horizontalpagerecycle.HorizontalGridPage;
import com.rallevel.webcenter.R;

public class SentimentAnalysisFragment_ViewBinding implements Unbinder {
  private SentimentAnalysisFragment target;

  /**
   * Kept only so unbind can detach the click listeners after the fragment's own fields have been
   * cleared.
   */
  private View deviceDetailView;
  private View qiepingDetailView;
  private View answerTimeDetailView;

  @UiThread
  public SentimentAnalysisFragment_ViewBinding(final SentimentAnalysisFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description text is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.device_detail, "field 'deviceDetail' and method 'onViewClicked'");
    target.deviceDetail = Utils.castView(view, R.id.device_detail, "field 'deviceDetail'", TextView.class);
    deviceDetailView = view;
    // All three detail labels share target.onViewClicked, which gets the clicked view and must
    // tell the labels apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need only a typed field and no listener, so lookup and cast happen in a single
    // call.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", BGABanner.class);
    target.qieping = Utils.findRequiredViewAsType(source, R.id.qieping, "field 'qieping'", TextView.class);
    target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qieping_detail, "field 'qiepingDetail' and method 'onViewClicked'");
    target.qiepingDetail = Utils.castView(view, R.id.qieping_detail, "field 'qiepingDetail'", TextView.class);
    qiepingDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pageView = Utils.findRequiredViewAsType(source, R.id.horizontal_recycle, "field 'pageView'", HorizontalGridPage.class);
    view = Utils.findRequiredView(source, R.id.answer_time_detail, "field 'answerTimeDetail' and method 'onViewClicked'");
    target.answerTimeDetail = Utils.castView(view, R.id.answer_time_detail, "field 'answerTimeDetail'", TextView.class);
    answerTimeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.answerTimeChart = Utils.findRequiredViewAsType(source, R.id.answer_time_chart, "field 'answerTimeChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentimentAnalysisFragment target = this.target;
    // A second unbind fails here, because the first call clears target before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceDetail = null;
    target.pager = null;
    target.qieping = null;
    target.numbers = null;
    target.qiepingDetail = null;
    target.pageView = null;
    target.answerTimeDetail = null;
    target.answerTimeChart = null;

    // Removing the listeners stops these views from holding the anonymous handlers, each of which
    // captures the fragment.
    deviceDetailView.setOnClickListener(null);
    deviceDetailView = null;
    qiepingDetailView.setOnClickListener(null);
    qiepingDetailView = null;
    answerTimeDetailView.setOnClickListener(null);
    answerTimeDetailView = null;
  }
}
