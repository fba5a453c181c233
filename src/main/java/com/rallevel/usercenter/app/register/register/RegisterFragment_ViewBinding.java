/*
 * Binds RegisterFragment's fields to views in a given view tree and routes clicks on eight of
 * those views to the fragment's single onClick method. The constructor looks up every view by id
 * before it returns, so the fragment's fields are filled as soon as it finishes. unbind reverses
 * this by nulling those fields and detaching every listener it set. The View fields kept here
 * exist only so unbind can reach the clickable views again, including four that have no matching
 * field on the fragment. unbind may be called only once.
 */
package com.rallevel.usercenter.app.register.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.rallevel.usercenter.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a repeated unbind is detected.
   */
  private RegisterFragment target;

  private View viewIvCipherEye;

  private View viewIvCipherEyelash;

  private View viewTvGetValidCode;

  private View viewIvShowCode;

  private View viewChOpenService;

  private View viewIvClassInvitationCode;

  private View viewServiceDetail;

  private View viewSelectCountry;

  /**
   * Each findRequiredView call throws if the id is absent from source, and the AsType and castView
   * variants also throw if the view is not of the expected class; the quoted description only
   * feeds that error message. The anonymous listeners capture the final target parameter rather
   * than this.target, so they keep the fragment reachable until unbind removes them.
   */
  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mEtUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'mEtUserId'", TextView.class);
    target.mSelectCountry = Utils.findRequiredViewAsType(source, R.id.tv_select_country, "field 'mSelectCountry'", TextView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", AppCompatEditText.class);
    // The eye icon is both a field and a click source, so it is looked up once and then cast
    // rather than found twice.
    view = Utils.findRequiredView(source, R.id.iv_cipher_eye, "field 'mIvCipherEye' and method 'onClick'");
    target.mIvCipherEye = Utils.castView(view, R.id.iv_cipher_eye, "field 'mIvCipherEye'", ImageView.class);
    viewIvCipherEye = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest through doClick.
    // Every listener here calls the same onClick, which must tell its sources apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'mEtRePwd'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cipher_eyelash, "field 'mIvCipherEyelash' and method 'onClick'");
    target.mIvCipherEyelash = Utils.castView(view, R.id.iv_cipher_eyelash, "field 'mIvCipherEyelash'", ImageView.class);
    viewIvCipherEyelash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtValidcode = Utils.findRequiredViewAsType(source, R.id.et_validcode, "field 'mEtValidcode'", AppCompatEditText.class);
    target.mRandomCode = Utils.findRequiredViewAsType(source, R.id.random_code, "field 'mRandomCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_valid_code, "field 'mTvGetValidCode' and method 'onClick'");
    target.mTvGetValidCode = Utils.castView(view, R.id.tv_get_valid_code, "field 'mTvGetValidCode'", TextView.class);
    viewTvGetValidCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtClassInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_class_invitation_code, "field 'mEtClassInvitationCode'", AppCompatEditText.class);
    target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", Button.class);
    target.mFlClassCode = Utils.findRequiredViewAsType(source, R.id.fl_class_code, "field 'mFlClassCode'", FrameLayout.class);
    target.mLlOpenService = Utils.findRequiredViewAsType(source, R.id.ll_open_service, "field 'mLlOpenService'", LinearLayout.class);
    target.mEtEmil = Utils.findRequiredViewAsType(source, R.id.et_emil, "field 'mEtEmil'", AppCompatEditText.class);
    target.mTvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'mTvTest'", TextInputLayout.class);
    target.mCbServiceDetail = Utils.findRequiredViewAsType(source, R.id.cb_service_detail, "field 'mCbServiceDetail'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_showCode, "field 'iv_showCode' and method 'onClick'");
    target.iv_showCode = Utils.castView(view, R.id.iv_showCode, "field 'iv_showCode'", ImageView.class);
    viewIvShowCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound for clicks only: the fragment has no field for them, so the
    // kept View field is the only handle unbind has. select_country below is a different id from
    // tv_select_country bound above.
    view = Utils.findRequiredView(source, R.id.ch_open_service, "method 'onClick'");
    viewChOpenService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_class_invitation_code, "method 'onClick'");
    viewIvClassInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_detail, "method 'onClick'");
    viewServiceDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_country, "method 'onClick'");
    viewSelectCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the fragment's view fields first and then removes each listener, so neither the fragment
   * nor the views keep the other alive after the view is gone. The listener fields cannot be null
   * here because the constructor either found every view or threw.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserId = null;
    target.mSelectCountry = null;
    target.mEtPwd = null;
    target.mIvCipherEye = null;
    target.mEtRePwd = null;
    target.mIvCipherEyelash = null;
    target.mEtPhone = null;
    target.mEtValidcode = null;
    target.mRandomCode = null;
    target.mTvGetValidCode = null;
    target.mEtClassInvitationCode = null;
    target.mTvRegister = null;
    target.mFlClassCode = null;
    target.mLlOpenService = null;
    target.mEtEmil = null;
    target.mTvTest = null;
    target.mCbServiceDetail = null;
    target.iv_showCode = null;

    viewIvCipherEye.setOnClickListener(null);
    viewIvCipherEye = null;
    viewIvCipherEyelash.setOnClickListener(null);
    viewIvCipherEyelash = null;
    viewTvGetValidCode.setOnClickListener(null);
    viewTvGetValidCode = null;
    viewIvShowCode.setOnClickListener(null);
    viewIvShowCode = null;
    viewChOpenService.setOnClickListener(null);
    viewChOpenService = null;
    viewIvClassInvitationCode.setOnClickListener(null);
    viewIvClassInvitationCode = null;
    viewServiceDetail.setOnClickListener(null);
    viewServiceDetail = null;
    viewSelectCountry.setOnClickListener(null);
    viewSelectCountry = null;
  }
}
