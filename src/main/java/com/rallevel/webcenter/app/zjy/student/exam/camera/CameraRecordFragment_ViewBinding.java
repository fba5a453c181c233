/*
 * Binds CameraRecordFragment's jCameraView and out fields to the views with ids jcamera and out in
 * the given root, and clears them on unbind. A missing or wrongly typed view makes the lookup
 * throw.
 */
package com.rallevel.webcenter.app.zjy.student.exam.camera;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.webcenter.R;
import com.seltavex.cameralibrary.JCameraView;

public class CameraRecordFragment_ViewBinding implements Unbinder {
  private CameraRecordFragment target;

  @UiThread
  public CameraRecordFragment_ViewBinding(CameraRecordFragment target, View source) {
    this.target = target;

    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcamera, "field 'jCameraView'", JCameraView.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraRecordFragment target = this.target;
    // A second unbind throws, because the target reference is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jCameraView = null;
    target.out = null;
  }
}
