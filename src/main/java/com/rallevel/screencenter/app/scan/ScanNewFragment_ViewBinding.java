/*
 * Binds ScanNewFragment's annotated fields and click handler to views. The constructor looks up
 * each required view in source, casts it to the field's type and assigns it, and sets a debouncing
 * listener on the three clickable layouts that forwards to onViewClicked. unbind undoes all of
 * this and may be called only once.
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

public class ScanNewFragment_ViewBinding implements Unbinder {
  private ScanNewFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewJoinClass;

  private View viewFlash;

  private View viewAlbum;

  @UiThread
  public ScanNewFragment_ViewBinding(final ScanNewFragment target, View source) {
    this.target = target;

    View view;
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'mCameraView'", CameraView.class);
    target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_includeHeaderTitle, "field 'mTvHeaderTitle'", TextView.class);
    target.mTvFlash = Utils.findRequiredViewAsType(source, R.id.tv_flash, "field 'mTvFlash'", TextView.class);
    target.mIvFlash = Utils.findRequiredViewAsType(source, R.id.iv_flash, "field 'mIvFlash'", ImageView.class);
    // The join-class layout is both a field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_join_class, "field 'mLayoutClass' and method 'onViewClicked'");
    target.mLayoutClass = Utils.castView(view, R.id.ll_join_class, "field 'mLayoutClass'", LinearLayout.class);
    viewJoinClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back layout gets no listener here; initView sets its own.
    target.mLiBack = Utils.findRequiredViewAsType(source, R.id.li_includeHeaderLeft, "field 'mLiBack'", LinearLayout.class);
    // Flash and album are click-only, so they are not stored on the fragment.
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
    ScanNewFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.mTvHeaderTitle = null;
    target.mTvFlash = null;
    target.mIvFlash = null;
    target.mLayoutClass = null;
    target.mLiBack = null;

    // Clearing the listeners stops the views from holding the fragment through the forwarding
    // callbacks.
    viewJoinClass.setOnClickListener(null);
    viewJoinClass = null;
    viewFlash.setOnClickListener(null);
    viewFlash = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
  }
}
