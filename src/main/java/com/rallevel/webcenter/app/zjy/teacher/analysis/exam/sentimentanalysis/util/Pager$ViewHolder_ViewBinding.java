/*
 * Looks up the three views of a Pager.ViewHolder item by resource id and assigns them to its
 * fields, then sets them to null again on unbind.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class Pager$ViewHolder_ViewBinding implements Unbinder {
  private Pager.ViewHolder target;

  @UiThread
  public Pager$ViewHolder_ViewBinding(Pager.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this throw with the field name in the
    // message, so any later lookup is skipped.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleProgressBar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pager.ViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call fails here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.number = null;
  }
}
