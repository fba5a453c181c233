/*
 * Connects GgkFramgent's content container and progress bar fields to their views under the given
 * root, and nulls them again in unbind.
 */
package com.rallevel.app_ggk.app.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_ggk.R;

public class GgkFramgent_ViewBinding implements Unbinder {
  private GgkFramgent target;

  @UiThread
  public GgkFramgent_ViewBinding(GgkFramgent target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at bind time.
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mViewParent'", FrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GgkFramgent target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mLoading = null;
  }
}
