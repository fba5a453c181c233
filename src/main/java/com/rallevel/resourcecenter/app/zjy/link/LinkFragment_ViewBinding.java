/*
 * Binds LinkFragment's web view container and progress bar from source by id, failing if either is
 * missing or of another type; unbind nulls both, so the fragment's checks on mLoading see null
 * afterwards.
 */
package com.rallevel.resourcecenter.app.zjy.link;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class LinkFragment_ViewBinding implements Unbinder {
  private LinkFragment target;

  @UiThread
  public LinkFragment_ViewBinding(LinkFragment target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.link_frame, "field 'mViewParent'", FrameLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkFragment target = this.target;
    // A repeated unbind throws rather than clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mLoading = null;
  }
}
