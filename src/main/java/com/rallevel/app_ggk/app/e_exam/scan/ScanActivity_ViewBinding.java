/*
 * Connects ScanActivity's annotated view fields to the views in its layout by id, and routes
 * clicks on the album button to onViewClicked. unbind reverses all of it.
 */
package com.rallevel.app_ggk.app.e_exam.scan;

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
import com.rallevel.app_ggk.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View llAlbumView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without these ids fails at bind time.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'mCameraView'", CameraView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIncludeHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_includeHeaderLeft, "field 'ivIncludeHeaderLeft'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_album, "method 'onViewClicked'");
    llAlbumView = view;
    // The debouncing listener ignores quick repeated taps, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.tvTitle = null;
    target.ivIncludeHeaderLeft = null;
    target.llBack = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    llAlbumView.setOnClickListener(null);
    llAlbumView = null;
  }
}
