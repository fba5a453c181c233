/*
 * Wires LoginActivity to its layout. The constructor looks up each required view by id, assigns it
 * to the activity's field and attaches debouncing click listeners that all forward to
 * onViewClicked. Views that carry listeners are also kept here so that unbind can detach them.
 * unbind clears the activity's fields and those listeners and may run only once.
 */
package com.rallevel.usercenter.app.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which lets a second unbind call detect the repeat and throw.
   */
  private LoginActivity target;

  /**
   * Views that own a click listener, held only so that unbind can remove it.
   */
  private View btnLoginView;
  private View ivCipherEyeView;
  private View serviceView;
  private View secretView;
  private View tvForgetView;
  private View tvRegisterView;
  private View ivWeChatView;
  private View rlSchoolView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content set by
    // setContentView; binding before that would not find the required views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the id is missing, and the
    // AsType form also checks the view's class.
    target.mImgWelcome = Utils.findRequiredViewAsType(source, R.id.img_welcome, "field 'mImgWelcome'", ImageView.class);
    target.mLayoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'mLayoutLogin'", ConstraintLayout.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", AppCompatEditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", AppCompatEditText.class);
    target.mCbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'mCbRememberPwd'", CheckBox.class);
    // A view that is both a field and a click target is looked up once, cast for the field, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cipher_eye, "field 'mIvCipherEye' and method 'onViewClicked'");
    target.mIvCipherEye = Utils.castView(view, R.id.iv_cipher_eye, "field 'mIvCipherEye'", ImageView.class);
    ivCipherEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.accept = Utils.findRequiredViewAsType(source, R.id.accept, "field 'accept'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.secret, "field 'secret' and method 'onViewClicked'");
    target.secret = Utils.castView(view, R.id.secret, "field 'secret'", TextView.class);
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These click targets have no field in the activity, so only the stored view and its listener
    // are kept.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_we_chat, "method 'onViewClicked'");
    ivWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_school, "method 'onViewClicked'");
    rlSchoolView = view;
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
    LoginActivity target = this.target;
    // Throws when the bindings were already cleared, so unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mImgWelcome = null;
    target.mLayoutLogin = null;
    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mCbRememberPwd = null;
    target.mBtnLogin = null;
    target.mIvCipherEye = null;
    target.accept = null;
    target.service = null;
    target.secret = null;

    // Each listener captures the activity, so it is removed before the stored view is dropped.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    ivCipherEyeView.setOnClickListener(null);
    ivCipherEyeView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    secretView.setOnClickListener(null);
    secretView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivWeChatView.setOnClickListener(null);
    ivWeChatView = null;
    rlSchoolView.setOnClickListener(null);
    rlSchoolView = null;
  }
}
