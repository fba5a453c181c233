/*
 * Connects SignScanFragment to its layout. The constructor finds the camera view, title, header
 * icon and back button by id and stores them in the fragment's fields. It also wires the back
 * button to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and can run only once.
 */
package com.rallevel.faceteach.app.student.newstudent.sign.scan;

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
import com.rallevel.faceteach.R;

public class SignScanFragment_ViewBinding implements Unbinder {
  private SignScanFragment target;

  /**
   * Kept separately so unbind can remove the click listener after the fragment's field is cleared.
   */
  private View llBackView;

  @UiThread
  public SignScanFragment_ViewBinding(final SignScanFragment target, View source) {
    this.target = target;

    View view;
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'mCameraView'", CameraView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIncludeHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_includeHeaderLeft, "field 'ivIncludeHeaderLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap calls onViewClicked once.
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
    SignScanFragment target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.tvTitle = null;
    target.ivIncludeHeaderLeft = null;
    target.llBack = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
