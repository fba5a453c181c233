/*
 * Holds ButterKnife bindings for the student resource screen. It looks up the three frame layouts
 * by id, from the window's decor view or a given root, and nulls them in unbind.
 * findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.rallevel.resourcecenter.app.zjy.newresource;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class ZjyNewStuResourceActivity_ViewBinding implements Unbinder {
  private ZjyNewStuResourceActivity target;

  @UiThread
  public ZjyNewStuResourceActivity_ViewBinding(ZjyNewStuResourceActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZjyNewStuResourceActivity_ViewBinding(ZjyNewStuResourceActivity target, View source) {
    this.target = target;

    target.topFrame = Utils.findRequiredViewAsType(source, R.id.top_frame, "field 'topFrame'", FrameLayout.class);
    target.bottomFrame = Utils.findRequiredViewAsType(source, R.id.bottom_frame, "field 'bottomFrame'", FrameLayout.class);
    target.layoutCell = Utils.findRequiredViewAsType(source, R.id.bottom_layout_cell, "field 'layoutCell'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjyNewStuResourceActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topFrame = null;
    target.bottomFrame = null;
    target.layoutCell = null;
  }
}
