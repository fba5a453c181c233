/*
 * Connects the annotated fields of PpwGridViewAction to views found under the source view and
 * routes clicks on the four image buttons to their handler methods. unbind reverses this. The
 * image views are also kept in fields of this class, so unbind can still clear their listeners
 * after the target's fields are set to null.
 */
package com.rallevel.faceteach.utils;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.faceteach.R;

public class PpwGridViewAction_ViewBinding implements Unbinder {
  private PpwGridViewAction target;

  private View imagePurpleView;
  private View imageOrangeView;
  private View imageGreenView;
  private View imageBlueView;

  @UiThread
  public PpwGridViewAction_ViewBinding(final PpwGridViewAction target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", ConstraintLayout.class);
    // Each image view is found untyped first, so the same View can be cast into the field and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.image_purple, "field 'imagePurple' and method 'imagePurpleClicked'");
    target.imagePurple = Utils.castView(view, R.id.image_purple, "field 'imagePurple'", ImageView.class);
    imagePurpleView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so one tap leads to one call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imagePurpleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_orange, "field 'imageOrange' and method 'imageOrangeClicked'");
    target.imageOrange = Utils.castView(view, R.id.image_orange, "field 'imageOrange'", ImageView.class);
    imageOrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageOrangeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_green, "field 'imageGreen' and method 'imageGreenClicked'");
    target.imageGreen = Utils.castView(view, R.id.image_green, "field 'imageGreen'", ImageView.class);
    imageGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageGreenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_blue, "field 'imageBlue' and method 'imageBlueClicked'");
    target.imageBlue = Utils.castView(view, R.id.image_blue, "field 'imageBlue'", ImageView.class);
    imageBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageBlueClicked();
      }
    });
    target.currentClassImage_view = Utils.findRequiredViewAsType(source, R.id.currentClassImage_view, "field 'currentClassImage_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PpwGridViewAction target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mCancel = null;
    target.mRootView = null;
    target.imagePurple = null;
    target.imageOrange = null;
    target.imageGreen = null;
    target.imageBlue = null;
    target.currentClassImage_view = null;

    // Listeners are removed through the views stored here, because the target's fields were set to
    // null above.
    imagePurpleView.setOnClickListener(null);
    imagePurpleView = null;
    imageOrangeView.setOnClickListener(null);
    imageOrangeView = null;
    imageGreenView.setOnClickListener(null);
    imageGreenView = null;
    imageBlueView.setOnClickListener(null);
    imageBlueView = null;
  }
}
