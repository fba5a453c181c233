/*
 * Connects OpenZjyActivity's annotated fields and click handler to views found under a source
 * view. Each field is looked up by id and checked for its declared type, and both clickable views,
 * the confirm button and the phone row, forward clicks to onViewClicked through
 * DebouncingOnClickListener, which ignores clicks arriving in quick succession. unbind reverses
 * this by clearing the fields and listeners, and may be called once.
 */
package com.rallevel.usercenter.app.openzjy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class OpenZjyActivity_ViewBinding implements Unbinder {
  private OpenZjyActivity target;

  private View btnConfirmView;

  private View rlPhoneView;

  @UiThread
  public OpenZjyActivity_ViewBinding(OpenZjyActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenZjyActivity_ViewBinding(final OpenZjyActivity target, View source) {
    this.target = target;

    target.tvRealSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_real_school_name, "field 'tvRealSchoolName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.employeeNumber = Utils.findRequiredViewAsType(source, R.id.user_no, "field 'employeeNumber'", EditText.class);
    target.displayName = Utils.findRequiredViewAsType(source, R.id.display_name, "field 'displayName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", EditText.class);
    // The confirm button serves both a field and a click method, so it is looked up once, kept for
    // removing its listener later, and cast for the field.
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone row has no field; only its View is kept so unbind can detach its listener.
    rlPhoneView = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhoneView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenZjyActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealSchoolName = null;
    target.userName = null;
    target.employeeNumber = null;
    target.displayName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvQq = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
