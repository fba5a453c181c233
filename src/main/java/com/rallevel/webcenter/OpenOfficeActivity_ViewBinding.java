/*
 * Wires OpenOfficeActivity's two view fields. The constructor looks up the content FrameLayout and
 * the ProgressBar by id in the source view and assigns them, failing if either is missing or has
 * another type. unbind clears both fields, and a second unbind throws IllegalStateException
 * because target is already null.
 */
package com.rallevel.webcenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpenOfficeActivity_ViewBinding implements Unbinder {
  private OpenOfficeActivity target;

  @UiThread
  public OpenOfficeActivity_ViewBinding(OpenOfficeActivity target) {
    // Uses the window's decor view as the source, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenOfficeActivity_ViewBinding(OpenOfficeActivity target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mViewParent'", FrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenOfficeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mLoading = null;
  }
}
