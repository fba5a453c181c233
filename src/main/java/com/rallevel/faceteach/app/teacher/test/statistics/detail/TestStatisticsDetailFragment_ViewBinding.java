/*
 * Connects a TestStatisticsDetailFragment's fields to views in its layout and sends clicks on four
 * views to its one onViewClicked method. The constructor looks up each view in the source view and
 * casts it where the field needs a specific type. It also keeps the clickable views in fields so
 * unbind can detach their listeners. unbind works once: it clears the target's fields and the
 * listeners, and a second call throws.
 */
package com.rallevel.faceteach.app.teacher.test.statistics.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.faceteach.R;

public class TestStatisticsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it as the marker that the bindings are already cleared.
   */
  private TestStatisticsDetailFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields serve
   * the same purpose.
   */
  private View view2131428428;

  private View view2131428425;

  private View view2131428427;

  private View view2131428426;

  @UiThread
  public TestStatisticsDetailFragment_ViewBinding(final TestStatisticsDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws if the id is missing or the view has
    // another type, and the quoted text names the field in that error.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'mBarChart'", BarChart.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'mPieChart'", PieChart.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'mTvTestTitle'", HtmlView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_questionlist, "field 'rvList'", RecyclerView.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
    // up and down are both a field and a click target, so the lookup and the cast are done as
    // separate steps.
    view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'onViewClicked'");
    target.up = Utils.castView(view, R.id.up, "field 'up'", ImageButton.class);
    view2131428428 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All four listeners pass the clicked
    // view on to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onViewClicked'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", ImageButton.class);
    view2131428425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next and previous text views only get click handlers; the target has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_test_next, "method 'onViewClicked'");
    view2131428427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_previous, "method 'onViewClicked'");
    view2131428426 = view;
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
    TestStatisticsDetailFragment target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChart = null;
    target.mPieChart = null;
    target.mTvPosition = null;
    target.mTvTestTitle = null;
    target.rvList = null;
    target.llControl = null;
    target.up = null;
    target.down = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the fragment, alive.
    view2131428428.setOnClickListener(null);
    view2131428428 = null;
    view2131428425.setOnClickListener(null);
    view2131428425 = null;
    view2131428427.setOnClickListener(null);
    view2131428427 = null;
    view2131428426.setOnClickListener(null);
    view2131428426 = null;
  }
}
