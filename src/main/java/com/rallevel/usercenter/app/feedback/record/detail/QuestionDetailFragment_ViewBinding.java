/*
 * Binds QuestionDetailFragment's seven views, the type, time, status and question texts, the
 * question pictures, the reply text and the reply pictures, to views found in a given source tree,
 * and unbind sets them all back to null. The fragment's initView depends on every one of these
 * fields being filled first.
 */
package com.rallevel.usercenter.app.feedback.record.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class QuestionDetailFragment_ViewBinding implements Unbinder {
  private QuestionDetailFragment target;

  @UiThread
  public QuestionDetailFragment_ViewBinding(QuestionDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so a
    // layout without any one of these ids fails at once rather than leaving a null field.
    target.mFeedType = Utils.findRequiredViewAsType(source, R.id.feed_type, "field 'mFeedType'", TextView.class);
    target.mFeedTime = Utils.findRequiredViewAsType(source, R.id.feed_time, "field 'mFeedTime'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'mStatusText'", TextView.class);
    target.mFeedBackAdvice = Utils.findRequiredViewAsType(source, R.id.feed_back_advice, "field 'mFeedBackAdvice'", TextView.class);
    target.mRvQuestionPictures = Utils.findRequiredViewAsType(source, R.id.rv_question_pictures, "field 'mRvQuestionPictures'", RecyclerView.class);
    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.mRvReplyPictures = Utils.findRequiredViewAsType(source, R.id.rv_reply_pictures, "field 'mRvReplyPictures'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailFragment target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the fragment no longer holds its views after unbinding.
    target.mFeedType = null;
    target.mFeedTime = null;
    target.mStatusText = null;
    target.mFeedBackAdvice = null;
    target.mRvQuestionPictures = null;
    target.mTvReplyContent = null;
    target.mRvReplyPictures = null;
  }
}
