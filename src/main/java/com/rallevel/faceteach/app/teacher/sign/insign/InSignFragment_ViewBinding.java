/*
 * Wires the fragment's views and click handlers to its layout and clears them again in unbind. The
 * constructor looks up each view by id, assigns the fragment's fields and attaches debounced click
 * listeners that all call onViewClicked. The three clickable views are kept here so unbind can
 * detach their listeners.
 */
package com.rallevel.faceteach.app.teacher.sign.insign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.locker.view.ShapeLocker;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.widget.BarrageView;
import com.rallevel.faceteach.widget.PointerView;

public class InSignFragment_ViewBinding implements Unbinder {
  private InSignFragment target;

  /**
   * Clickable views held only so unbind can remove their listeners.
   */
  private View view7f0b01a2;

  private View view7f0b0043;

  private View view7f0b00ac;

  @UiThread
  public InSignFragment_ViewBinding(final InSignFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing or of another type, so layout ids and field
    // types must stay in step.
    target.mPointView = Utils.findRequiredViewAsType(source, R.id.pointView, "field 'mPointView'", PointerView.class);
    target.mActivitySignedStudent = Utils.findRequiredViewAsType(source, R.id.activity_signed_student, "field 'mActivitySignedStudent'", TextView.class);
    target.mActivitySigningTotal = Utils.findRequiredViewAsType(source, R.id.activity_signing_total, "field 'mActivitySigningTotal'", TextView.class);
    target.mBarrageView = Utils.findRequiredViewAsType(source, R.id.barrageView_sign, "field 'mBarrageView'", BarrageView.class);
    // The QR image is both a bound field and a click target, so it is looked up once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.im_code, "field 'mImCode' and method 'onViewClicked'");
    target.mImCode = Utils.castView(view, R.id.im_code, "field 'mImCode'", ImageView.class);
    view7f0b01a2 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mQrCodeContain = Utils.findRequiredViewAsType(source, R.id.qr_code_contain, "field 'mQrCodeContain'", RelativeLayout.class);
    target.mLockView = Utils.findRequiredViewAsType(source, R.id.lock_view, "field 'mLockView'", ShapeLocker.class);
    view = Utils.findRequiredView(source, R.id.activity_sign_end, "method 'onViewClicked'");
    view7f0b0043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_qr_code, "method 'onViewClicked'");
    view7f0b00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InSignFragment target = this.target;
    // A second unbind fails, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.mPointView = null;
    target.mActivitySignedStudent = null;
    target.mActivitySigningTotal = null;
    target.mBarrageView = null;
    target.mImCode = null;
    target.mQrCodeContain = null;
    target.mLockView = null;

    // Removing the listeners stops the views holding these anonymous classes, which reference the
    // fragment.
    view7f0b01a2.setOnClickListener(null);
    view7f0b01a2 = null;
    view7f0b0043.setOnClickListener(null);
    view7f0b0043 = null;
    view7f0b00ac.setOnClickListener(null);
    view7f0b00ac = null;
  }
}
