package com.rallevel.app_icve.app.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

/**
 * Binds ViewHolderProfession's title text, header frame and grid fields to views found in the
 * source layout. Each required lookup fails with an exception naming the field if its view is
 * absent or has the wrong type. unbind clears the target first and then nulls every field, so
 * calling it twice throws.
 */
public class IcveFragment$ViewHolderProfession_ViewBinding implements Unbinder {
  private IcveFragment.ViewHolderProfession target;

  @UiThread
  public IcveFragment$ViewHolderProfession_ViewBinding(IcveFragment.ViewHolderProfession target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    target.gvProfession = Utils.findRequiredViewAsType(source, R.id.gv_profession, "field 'gvProfession'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IcveFragment.ViewHolderProfession target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.flHeader = null;
    target.gvProfession = null;
  }
}
