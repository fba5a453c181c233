/*
 * Butter Knife binding for GuidanceFragment. The constructor looks up R.id.img in the given view
 * and stores it as an ImageView in target.mImg. unbind clears that field and drops the target.
 */
package com.rallevel.app_zjy.app.classes.detail.more.guide;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_zjy.R;

/**
 * Butter Knife binding. The constructor fails if the required view is missing from the layout.
 */
public class GuidanceFragment_ViewBinding implements Unbinder {
  private GuidanceFragment target;

  @UiThread
  public GuidanceFragment_ViewBinding(GuidanceFragment target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
  }
}
