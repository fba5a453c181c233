/*
 * Connects a banner page's cover image and confirm text fields to views looked up by id in the
 * given page view, and clears both fields again on unbind.
 */
package com.rallevel.app_mooc.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_mooc.R;

public class MoocFragment$ViewHolder_ViewBinding implements Unbinder {
  private MoocFragment.ViewHolder target;

  @UiThread
  public MoocFragment$ViewHolder_ViewBinding(MoocFragment.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view is not of the requested
    // type.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoocFragment.ViewHolder target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvConfirm = null;
  }
}
