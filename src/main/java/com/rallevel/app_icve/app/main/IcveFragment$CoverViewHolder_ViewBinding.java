package com.rallevel.app_icve.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

/**
 * Binds CoverViewHolder's image and confirm-text fields to views in the source layout. Each lookup
 * throws if the id is missing or has the wrong type. unbind nulls both fields and clears the
 * target, so it may run only once.
 */
public class IcveFragment$CoverViewHolder_ViewBinding implements Unbinder {
  private IcveFragment.CoverViewHolder target;

  @UiThread
  public IcveFragment$CoverViewHolder_ViewBinding(IcveFragment.CoverViewHolder target,
      View source) {
    this.target = target;

    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IcveFragment.CoverViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvConfirm = null;
  }
}
