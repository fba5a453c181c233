/*
 * Connects CorrectingExamActivity's mFrVideo field to the fr_video view and clears it again on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.rallevel.webcenter.app.zjy.teacher.exam.other;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class CorrectingExamActivity_ViewBinding implements Unbinder {
  private CorrectingExamActivity target;

  @UiThread
  public CorrectingExamActivity_ViewBinding(CorrectingExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectingExamActivity_ViewBinding(CorrectingExamActivity target, View source) {
    this.target = target;

    // Fails if the layout has no fr_video view of type FrameLayout.
    target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectingExamActivity target = this.target;
    // A second unbind fails, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrVideo = null;
  }
}
