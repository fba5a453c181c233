/*
 * Wires NewCameraFragment's annotated fields to views in its inflated layout and routes taps on
 * the re-record, confirm and out views to onViewClicked. Each lookup is a required one that fails
 * with the given field description if the id is missing. The clickable views are kept in fields so
 * unbind can clear their listeners and every bound field.
 */
package com.rallevel.webcenter.app.zjy.student.exam.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.camerarecord.CircleButtonView;
import com.prinono.widget.camerarecord.MovieRecorderView;
import com.rallevel.webcenter.R;

public class NewCameraFragment_ViewBinding implements Unbinder {
  private NewCameraFragment target;

  /**
   * Holds the re-record view only so that unbind can remove its click listener.
   */
  private View view2131428001;

  private View view2131427511;

  private View view2131427937;

  @UiThread
  public NewCameraFragment_ViewBinding(final NewCameraFragment target, View source) {
    this.target = target;

    View view;
    target.movieRecorderView = Utils.findRequiredViewAsType(source, R.id.movieRecorderView, "field 'movieRecorderView'", MovieRecorderView.class);
    target.shootButton = Utils.findRequiredViewAsType(source, R.id.shoot_button, "field 'shootButton'", CircleButtonView.class);
    view = Utils.findRequiredView(source, R.id.re_record, "field 'reRecord' and method 'onViewClicked'");
    target.reRecord = Utils.castView(view, R.id.re_record, "field 'reRecord'", TextView.class);
    view2131428001 = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131427511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateImage = Utils.findRequiredViewAsType(source, R.id.stateImage, "field 'stateImage'", ImageView.class);
    target.uploadSuccess = Utils.findRequiredViewAsType(source, R.id.uploadSuccess, "field 'uploadSuccess'", ImageView.class);
    target.uploadState = Utils.findRequiredViewAsType(source, R.id.uploadState, "field 'uploadState'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.stateTips = Utils.findRequiredViewAsType(source, R.id.stateTips, "field 'stateTips'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The out view has no field in the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.out, "method 'onViewClicked'");
    view2131427937 = view;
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
    NewCameraFragment target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields is what makes the null checks in its handler and
    // onDestroy skip the views after unbinding.
    target.movieRecorderView = null;
    target.shootButton = null;
    target.reRecord = null;
    target.confirm = null;
    target.stateImage = null;
    target.uploadSuccess = null;
    target.uploadState = null;
    target.progress = null;
    target.stateTips = null;
    target.tips = null;

    view2131428001.setOnClickListener(null);
    view2131428001 = null;
    view2131427511.setOnClickListener(null);
    view2131427511 = null;
    view2131427937.setOnClickListener(null);
    view2131427937 = null;
  }
}
