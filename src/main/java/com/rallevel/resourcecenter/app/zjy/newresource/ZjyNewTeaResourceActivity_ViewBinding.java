/*
 * Holds ButterKnife bindings for the teacher resource screen. It finds the discussion frame and
 * the reply cell layout by id, from the decor view or a given root, and nulls both fields on
 * unbind.
 */
package com.rallevel.resourcecenter.app.zjy.newresource;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class ZjyNewTeaResourceActivity_ViewBinding implements Unbinder {
  private ZjyNewTeaResourceActivity target;

  @UiThread
  public ZjyNewTeaResourceActivity_ViewBinding(ZjyNewTeaResourceActivity target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZjyNewTeaResourceActivity_ViewBinding(ZjyNewTeaResourceActivity target, View source) {
    this.target = target;

    target.bottomFrame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'bottomFrame'", FrameLayout.class);
    target.mLayoutCell = Utils.findRequiredViewAsType(source, R.id.bottom_cell, "field 'mLayoutCell'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjyNewTeaResourceActivity target = this.target;
    // A second unbind call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomFrame = null;
    target.mLayoutCell = null;
  }
}
