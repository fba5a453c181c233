package com.rallevel.app_icve.app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

/**
 * Binds the two "my study" card fields of ViewHolder to their CardViews in the source layout. Each
 * lookup throws, naming the field, if the view is missing. unbind nulls both fields and may run
 * only once.
 */
public class IcveFragment$ViewHolder_ViewBinding implements Unbinder {
  private IcveFragment.ViewHolder target;

  @UiThread
  public IcveFragment$ViewHolder_ViewBinding(IcveFragment.ViewHolder target, View source) {
    this.target = target;

    target.mCvMyCourse = Utils.findRequiredViewAsType(source, R.id.cv_my_course, "field 'mCvMyCourse'", CardView.class);
    target.mCvMyMicroCourse = Utils.findRequiredViewAsType(source, R.id.cv_my_micro_course, "field 'mCvMyMicroCourse'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IcveFragment.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCvMyCourse = null;
    target.mCvMyMicroCourse = null;
  }
}
