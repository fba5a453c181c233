/*
 * Looks up the two required text views under the given root and stores them in the popup's score
 * and select_all fields. unbind nulls its own target reference first and then both fields, so the
 * popup holds no view references afterwards.
 */
package com.rallevel.faceteach.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

/**
 * Binds the score and select-all buttons of the multi-select bar.
 */
public class PpwMultipleSelection_ViewBinding implements Unbinder {
  private PpwMultipleSelection target;

  @UiThread
  public PpwMultipleSelection_ViewBinding(PpwMultipleSelection target, View source) {
    this.target = target;

    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.select_all = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'select_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpwMultipleSelection target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.score = null;
    target.select_all = null;
  }
}
