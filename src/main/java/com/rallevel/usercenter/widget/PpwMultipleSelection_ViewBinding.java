/*
 * Ties a PpwMultipleSelection to its views: the constructor finds two TextViews under source by id
 * and stores them in its fields, and unbind clears them.
 */
package com.rallevel.usercenter.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class PpwMultipleSelection_ViewBinding implements Unbinder {
  private PpwMultipleSelection target;

  @UiThread
  public PpwMultipleSelection_ViewBinding(PpwMultipleSelection target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or its view is not a TextView.
    target.select_all = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'select_all'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpwMultipleSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.select_all = null;
    target.score = null;
  }
}
