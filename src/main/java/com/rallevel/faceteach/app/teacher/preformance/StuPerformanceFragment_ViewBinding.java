/*
 * Connects StuPerformanceFragment's annotated fields to views under the given root and routes
 * clicks on the three header labels to onViewClicked; unbind undoes all of it. The constructor
 * needs the inflated layout, because each lookup is required and fails when its id is missing.
 */
package com.rallevel.faceteach.app.teacher.preformance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class StuPerformanceFragment_ViewBinding implements Unbinder {
  private StuPerformanceFragment target;

  private View mTvStuIdView;

  private View mTvJoinView;

  private View mTvScoreView;

  @UiThread
  public StuPerformanceFragment_ViewBinding(final StuPerformanceFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException, so a layout mismatch
    // surfaces at bind time rather than at first use.
    target.mLvStuPerformance = Utils.findRequiredViewAsType(source, R.id.lv_stu_performance, "field 'mLvStuPerformance'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_stuId, "field 'mTvStuId' and method 'onViewClicked'");
    target.mTvStuId = Utils.castView(view, R.id.tv_stuId, "field 'mTvStuId'", TextView.class);
    // The raw view is kept so unbind can detach its listener after the fragment field is cleared.
    mTvStuIdView = view;
    // The debouncing listener ignores further clicks on bound views until the current click has
    // been handled, so a quick double tap sorts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'mTvJoin' and method 'onViewClicked'");
    target.mTvJoin = Utils.castView(view, R.id.tv_join, "field 'mTvJoin'", TextView.class);
    mTvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'mTvScore' and method 'onViewClicked'");
    target.mTvScore = Utils.castView(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
    mTvScoreView = view;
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
    StuPerformanceFragment target = this.target;
    // A second unbind throws instead of passing silently, and target is cleared before the fields
    // so the fragment is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvStuPerformance = null;
    target.swipe = null;
    target.mTvStuId = null;
    target.mTvJoin = null;
    target.mTvScore = null;

    mTvStuIdView.setOnClickListener(null);
    mTvStuIdView = null;
    mTvJoinView.setOnClickListener(null);
    mTvJoinView = null;
    mTvScoreView.setOnClickListener(null);
    mTvScoreView = null;
  }
}
