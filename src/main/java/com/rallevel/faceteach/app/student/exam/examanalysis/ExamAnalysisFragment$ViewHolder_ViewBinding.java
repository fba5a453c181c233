/*
 * Fills the header holder's question-type, score, title and top-layout fields from views found
 * under the given root, requiring each id to exist with the stated class. unbind clears all four
 * fields and may be called only once, since this.target becomes null.
 */
package com.rallevel.faceteach.app.student.exam.examanalysis;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.faceteach.R;

public class ExamAnalysisFragment$ViewHolder_ViewBinding implements Unbinder {
  private ExamAnalysisFragment.ViewHolder target;

  @UiThread
  public ExamAnalysisFragment$ViewHolder_ViewBinding(ExamAnalysisFragment.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class, so the header
    // layout must contain all four views.
    target.mTvTestType = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'mTvTestType'", TextView.class);
    target.mTvTestQuestionScore = Utils.findRequiredViewAsType(source, R.id.tv_test_question_score, "field 'mTvTestQuestionScore'", TextView.class);
    target.mTvTestQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_question_title, "field 'mTvTestQuestionTitle'", HtmlView.class);
    target.mRlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mRlTopLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnalysisFragment.ViewHolder target = this.target;
    // Clearing this.target first makes any later unbind fail fast rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTestType = null;
    target.mTvTestQuestionScore = null;
    target.mTvTestQuestionTitle = null;
    target.mRlTopLayout = null;
  }
}
