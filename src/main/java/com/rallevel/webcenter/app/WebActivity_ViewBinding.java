/*
 * Connects a WebActivity to its views. The content frame and the progress bar are looked up and
 * stored in the activity, and unbind clears both, throwing if it has already run.
 */
package com.rallevel.webcenter.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // This form searches the whole window from its decor view, so it finds the views only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mViewParent'", FrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mLoading = null;
  }
}
