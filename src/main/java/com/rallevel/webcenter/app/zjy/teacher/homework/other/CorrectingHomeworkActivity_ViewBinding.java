/*
 * Binds the fr_video frame of a CorrectingHomeworkActivity to its mFrVideo field, looking it up
 * from the window's decor view unless a source view is given. unbind clears the field, and a
 * second unbind throws IllegalStateException.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.other;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class CorrectingHomeworkActivity_ViewBinding implements Unbinder {
  private CorrectingHomeworkActivity target;

  @UiThread
  public CorrectingHomeworkActivity_ViewBinding(CorrectingHomeworkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrectingHomeworkActivity_ViewBinding(CorrectingHomeworkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view has no fr_video of type FrameLayout.
    target.mFrVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'mFrVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectingHomeworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrVideo = null;
  }
}
