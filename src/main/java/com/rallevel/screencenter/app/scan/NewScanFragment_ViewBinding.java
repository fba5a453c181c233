/*
 * Binds NewScanFragment's view fields and click handling to its layout. The constructor looks up
 * each view by id with the required lookups, which fail when a view is absent, and gives three
 * clickable views debouncing listeners that forward to onViewClicked. unbind clears the fields and
 * listeners and may be called once.
 */
package com.rallevel.screencenter.app.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.fastscan.view.CameraView;
import com.rallevel.screencenter.R;

public class NewScanFragment_ViewBinding implements Unbinder {
  private NewScanFragment target;

  /**
   * Kept so unbind can detach their listeners.
   */
  private View viewJoinClass;
  private View viewFlash;
  private View viewAlbum;

  @UiThread
  public NewScanFragment_ViewBinding(final NewScanFragment target, View source) {
    this.target = target;

    View view;
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'mCameraView'", CameraView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_includeHeaderTitle, "field 'mTvHeaderTitle'", TextView.class);
    target.mTvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'mTvFlash'", TextView.class);
    target.mIvFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'mIvFlash'", ImageView.class);
    // ll_join_class is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.ll_join_class, "field 'mLayoutClass' and method 'onViewClicked'");
    target.mLayoutClass = Utils.castView(view, R.id.ll_join_class, "field 'mLayoutClass'", LinearLayout.class);
    viewJoinClass = view;
    // DebouncingOnClickListener drops clicks that arrive right after another click, so quick taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the field is bound; initView sets this view's click listener itself.
    target.mLiBack = Utils.findRequiredViewAsType(source, R.id.li_includeHeaderLeft, "field 'mLiBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_flash, "method 'onViewClicked'");
    viewFlash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_album, "method 'onViewClicked'");
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewScanFragment target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.mTvHeaderTitle = null;
    target.mTvFlash = null;
    target.mIvFlash = null;
    target.mLayoutClass = null;
    target.mLiBack = null;

    // Removing the listeners ends their hold on the fragment through target.
    viewJoinClass.setOnClickListener(null);
    viewJoinClass = null;
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
  }
}
