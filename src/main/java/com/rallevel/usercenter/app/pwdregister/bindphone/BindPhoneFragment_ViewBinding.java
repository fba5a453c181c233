/*
 * Binds a BindPhoneFragment's view fields to views looked up by id under a given root view, and
 * sends clicks on four of those views to the fragment's onClick. The constructor does every lookup
 * eagerly, so a missing or wrongly typed view fails right there, with a message naming the field.
 * unbind later nulls the same fields and detaches the listeners, and it may run only once. Each
 * clickable view is also kept in a field of its own, so unbind can still reach it after the
 * fragment's references are gone.
 */
package com.rallevel.usercenter.app.pwdregister.bindphone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private BindPhoneFragment target;

  /**
   * This field and the three after it each hold one clickable view. They exist only so unbind can
   * remove that view's listener, and they are not read anywhere else.
   */
  private View view7f090433;

  private View view7f090492;

  private View view7f090595;

  private View view7f09078a;

  @UiThread
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent under source or the view has a different
    // type. The quoted text names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", AppCompatEditText.class);
    target.mEtValidcode = Utils.findRequiredViewAsType(source, R.id.et_validcode, "field 'mEtValidcode'", AppCompatEditText.class);
    // A clickable view is fetched as a plain View first, so the same reference can be cast into
    // the fragment field and also saved for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_valid_code, "field 'mTvGetValidCode' and method 'onClick'");
    target.mTvGetValidCode = Utils.castView(view, R.id.tv_get_valid_code, "field 'mTvGetValidCode'", TextView.class);
    view7f090492 = view;
    // DebouncingOnClickListener ignores a click that arrives right behind another one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onClick'");
    target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", Button.class);
    view7f090595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'mTvSystem'", TextView.class);
    target.mTvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_Authentication, "field 'mTvAuthentication'", TextView.class);
    target.mTvAuthenticationTo = Utils.findRequiredViewAsType(source, R.id.tv_Authentication_to, "field 'mTvAuthenticationTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_country, "field 'mSelectCountry' and method 'onClick'");
    target.mSelectCountry = Utils.castView(view, R.id.select_country, "field 'mSelectCountry'", ConstraintLayout.class);
    view7f090433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectCountry = Utils.findRequiredViewAsType(source, R.id.tv_select_country, "field 'mTvSelectCountry'", TextView.class);
    target.mRandomCode = Utils.findRequiredViewAsType(source, R.id.random_code, "field 'mRandomCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'iv_showCode' and method 'onClick'");
    target.iv_showCode = Utils.castView(view, R.id.iv_showCode, "field 'iv_showCode'", ImageView.class);
    view7f09078a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the rest of this method
    // can still reach it while this.target is already null.
    BindPhoneFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtValidcode = null;
    target.mTvGetValidCode = null;
    target.mTvReset = null;
    target.mTvSystem = null;
    target.mTvAuthentication = null;
    target.mTvAuthenticationTo = null;
    target.mSelectCountry = null;
    target.mTvSelectCountry = null;
    target.mRandomCode = null;
    target.iv_showCode = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view7f090492.setOnClickListener(null);
    view7f090492 = null;
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
    view7f090433.setOnClickListener(null);
    view7f090433 = null;
    view7f09078a.setOnClickListener(null);
    view7f09078a = null;
  }
}
