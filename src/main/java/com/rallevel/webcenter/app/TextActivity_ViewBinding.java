/*
 * Finds the fl_content frame in TextActivity's window, or in a given view, and stores it in
 * mViewParent, throwing if it is missing or not a FrameLayout. unbind clears the field and throws
 * if it is called a second time.
 */
package com.rallevel.webcenter.app;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class TextActivity_ViewBinding implements Unbinder {
  private TextActivity target;

  @UiThread
  public TextActivity_ViewBinding(TextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextActivity_ViewBinding(TextActivity target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mViewParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
  }
}
