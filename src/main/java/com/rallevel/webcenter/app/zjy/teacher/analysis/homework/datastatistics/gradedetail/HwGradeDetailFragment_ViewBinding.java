/*
 * Binds the list, refresh layout, two header TextViews and six band buttons from the inflated
 * layout. All eight clickable views call the same onViewClicked(View) and pass the tapped view, so
 * the fragment branches on its id. Each clickable view is kept in a field so that unbind can
 * remove its listener. unbind clears target first and throws IllegalStateException on a second
 * call.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.gradedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class HwGradeDetailFragment_ViewBinding implements Unbinder {
  private HwGradeDetailFragment target;

  private View stuNumView;

  private View finalScoreView;

  /**
   * The band buttons have no field in the fragment. These references exist only so that unbind can
   * reach them.
   */
  private View allView;

  private View oneView;

  private View twoView;

  private View threeView;

  private View fourView;

  private View fiveView;

  @UiThread
  public HwGradeDetailFragment_ViewBinding(final HwGradeDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not of the given class.
    target.mLvStatistics = Utils.findRequiredViewAsType(source, R.id.lv_statistics, "field 'mLvStatistics'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // One lookup serves both the mStuNum field and the click binding.
    view = Utils.findRequiredView(source, R.id.stu_num, "field 'mStuNum' and method 'onViewClicked'");
    target.mStuNum = Utils.castView(view, R.id.stu_num, "field 'mStuNum'", TextView.class);
    stuNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; the fragment compares its id to choose a branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.final_score, "field 'mFinalScore' and method 'onViewClicked'");
    target.mFinalScore = Utils.castView(view, R.id.final_score, "field 'mFinalScore'", TextView.class);
    finalScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no field is bound for this view.
    view = Utils.findRequiredView(source, R.id.all, "method 'onViewClicked'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one, "method 'onViewClicked'");
    oneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "method 'onViewClicked'");
    twoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three, "method 'onViewClicked'");
    threeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four, "method 'onViewClicked'");
    fourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five, "method 'onViewClicked'");
    fiveView = view;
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
    HwGradeDetailFragment target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so an unbind that fails midway still refuses to run
    // again.
    this.target = null;

    // Nulling these fields is what makes the fragment's null check on mRefresh return early after
    // unbind.
    target.mLvStatistics = null;
    target.mRefresh = null;
    target.mStuNum = null;
    target.mFinalScore = null;

    // Every clickable view drops its listener, so no view still holds the anonymous class that
    // refers to the fragment.
    stuNumView.setOnClickListener(null);
    stuNumView = null;
    finalScoreView.setOnClickListener(null);
    finalScoreView = null;
    allView.setOnClickListener(null);
    allView = null;
    oneView.setOnClickListener(null);
    oneView = null;
    twoView.setOnClickListener(null);
    twoView = null;
    threeView.setOnClickListener(null);
    threeView = null;
    fourView.setOnClickListener(null);
    fourView = null;
    fiveView.setOnClickListener(null);
    fiveView = null;
  }
}
