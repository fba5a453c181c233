/*
 * Connects the fragment's view fields to the inflated layout: the constructor looks up each view
 * by id and stores it on the fragment, and unbind later clears those references. It holds the
 * fragment only between binding and unbinding.
 */
package com.rallevel.webcenter.app.zjy.student.homework.preannex;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class PreviewAnnexFragment_ViewBinding implements Unbinder {
  private PreviewAnnexFragment target;

  @UiThread
  public PreviewAnnexFragment_ViewBinding(PreviewAnnexFragment target, View source) {
    this.target = target;

    // Uses ButterKnife's findRequiredViewAsType, which fails at bind time if the id is missing or
    // has the wrong view type, and names the field in its error.
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mTvGetScore = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'mTvGetScore'", TextView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mTvStuAnswer = Utils.findRequiredViewAsType(source, R.id.tv_stu_answer, "field 'mTvStuAnswer'", TextView.class);
    target.mStuAnswerLayout = Utils.findRequiredViewAsType(source, R.id.stu_answer_layout, "field 'mStuAnswerLayout'", LinearLayout.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", LinearLayout.class);
    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mAnswerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'mAnswerLayout'", LinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds it null and throws instead
    // of running again.
    PreviewAnnexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's hold on views from a destroyed layout.
    target.mTvTotalScore = null;
    target.mTvGetScore = null;
    target.mImageLayout = null;
    target.mTvStuAnswer = null;
    target.mStuAnswerLayout = null;
    target.mEtComment = null;
    target.mCommentLayout = null;
    target.mTvAnswer = null;
    target.mAnswerLayout = null;
    target.llDetail = null;
  }
}
