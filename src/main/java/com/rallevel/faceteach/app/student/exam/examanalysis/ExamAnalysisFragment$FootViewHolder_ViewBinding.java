/*
 * Finds the footer's right-answer text and analysis view under the given root and stores them in
 * FootViewHolder's fields, failing if either id is absent or holds another view type; unbind
 * clears those fields and may run only once.
 */
package com.rallevel.faceteach.app.student.exam.examanalysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.faceteach.R;

public class ExamAnalysisFragment$FootViewHolder_ViewBinding implements Unbinder {
  private ExamAnalysisFragment.FootViewHolder target;

  @UiThread
  public ExamAnalysisFragment$FootViewHolder_ViewBinding(ExamAnalysisFragment.FootViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not the stated class;
    // the quoted string names the field in that error.
    target.mTvTestAnalyzeRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_test_analyze_right_answer, "field 'mTvTestAnalyzeRightAnswer'", TextView.class);
    target.mTvTestAnalyze = Utils.findRequiredViewAsType(source, R.id.tv_test_analyze, "field 'mTvTestAnalyze'", HtmlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnalysisFragment.FootViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTestAnalyzeRightAnswer = null;
    target.mTvTestAnalyze = null;
  }
}
