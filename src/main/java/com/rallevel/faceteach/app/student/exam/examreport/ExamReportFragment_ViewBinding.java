/*
 * Connects ExamReportFragment to its inflated layout. The constructor looks up each view by id,
 * writes it straight into the fragment's package-private fields, and routes taps on both analysis
 * buttons to onClickView. unbind reverses that: it clears the fragment's view fields and both
 * click listeners so the fragment no longer holds the views.
 */
package com.rallevel.faceteach.app.student.exam.examreport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class ExamReportFragment_ViewBinding implements Unbinder {
  private ExamReportFragment target;

  /**
   * Kept only so unbind can detach the error-analysis button's listener; view2131428237 does the
   * same for the all-analysis button.
   */
  private View view2131428238;

  private View view2131428237;

  @UiThread
  public ExamReportFragment_ViewBinding(final ExamReportFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // its message.
    target.mTvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'mTvTestTitle'", TextView.class);
    target.mTvTestSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_test_submit_time, "field 'mTvTestSubmitTime'", TextView.class);
    target.mTvTestRightScore = Utils.findRequiredViewAsType(source, R.id.tv_test_right_score, "field 'mTvTestRightScore'", TextView.class);
    target.mTvTestTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_test_total_score, "field 'mTvTestTotalScore'", TextView.class);
    target.mTvTestRightQuestion = Utils.findRequiredViewAsType(source, R.id.tv_test_right_question, "field 'mTvTestRightQuestion'", TextView.class);
    target.mTvTestTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tv_test_total_question, "field 'mTvTestTotalQuestion'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_test_quest_sheet, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_test_error_analysis, "method 'onClickView'");
    view2131428238 = view;
    // Both buttons forward to the same onClickView, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_all_analysis, "method 'onClickView'");
    view2131428237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamReportFragment target = this.target;
    // A second unbind fails here, because target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTestTitle = null;
    target.mTvTestSubmitTime = null;
    target.mTvTestRightScore = null;
    target.mTvTestTotalScore = null;
    target.mTvTestRightQuestion = null;
    target.mTvTestTotalQuestion = null;
    target.mRvList = null;

    view2131428238.setOnClickListener(null);
    view2131428238 = null;
    view2131428237.setOnClickListener(null);
    view2131428237 = null;
  }
}
