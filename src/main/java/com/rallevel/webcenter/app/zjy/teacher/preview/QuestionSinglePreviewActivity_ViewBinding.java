/*
 * Binds the fr_video FrameLayout into QuestionSinglePreviewActivity.mFrVideo and clears it on
 * unbind; the single-argument constructor searches from the activity's decor view.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class QuestionSinglePreviewActivity_ViewBinding implements Unbinder {
  private QuestionSinglePreviewActivity target;

  @UiThread
  public QuestionSinglePreviewActivity_ViewBinding(QuestionSinglePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSinglePreviewActivity_ViewBinding(QuestionSinglePreviewActivity target,
      View source) {
    this.target = target;

    // Throws, naming the field, if fr_video is missing or is not a FrameLayout.
    target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSinglePreviewActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrVideo = null;
  }
}
