/*
 * Binds the three header views of AnswerExamFragment.ViewHolder from a source view by resource id.
 * unbind() nulls those fields and clears the stored target.
 */
package com.rallevel.faceteach.app.student.exam.answerexam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.faceteach.R;

public class AnswerExamFragment$ViewHolder_ViewBinding implements Unbinder {
  private AnswerExamFragment.ViewHolder target;

  @UiThread
  public AnswerExamFragment$ViewHolder_ViewBinding(AnswerExamFragment.ViewHolder target,
      View source) {
    // The target is stored so that unbind() can later clear the same holder's fields.
    this.target = target;

    target.mTvTestType = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'mTvTestType'", TextView.class);
    target.mTvTestQuestionScore = Utils.findRequiredViewAsType(source, R.id.tv_test_question_score, "field 'mTvTestQuestionScore'", TextView.class);
    target.mTvTestQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_question_title, "field 'mTvTestQuestionTitle'", HtmlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerExamFragment.ViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTestType = null;
    target.mTvTestQuestionScore = null;
    target.mTvTestQuestionTitle = null;
  }
}
