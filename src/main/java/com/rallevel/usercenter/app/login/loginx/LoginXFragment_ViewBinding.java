/*
 * Binds LoginXFragment's view fields from a root view and routes clicks on the school row, the
 * code button and the login button to onViewClicked through debouncing listeners. unbind undoes
 * every binding: it nulls the fragment's fields and removes the listeners. Each instance can be
 * unbound once.
 */
package com.rallevel.usercenter.app.login.loginx;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class LoginXFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private LoginXFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View rlSelectSchoolView;
  private View getVerificationCodeView;
  private View loginView;

  @UiThread
  public LoginXFragment_ViewBinding(final LoginXFragment target, View source) {
    this.target = target;

    target.textSchool = Utils.findRequiredViewAsType(source, R.id.text_school, "field 'textSchool'", TextView.class);
    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.rl_select_school, "field 'rlSelectSchool' and method 'onViewClicked'");
    target.rlSelectSchool = Utils.castView(view, R.id.rl_select_school, "field 'rlSelectSchool'", RelativeLayout.class);
    rlSelectSchoolView = view;
    // Each listener sends the clicked view to onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verificationCode, "field 'verificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onViewClicked'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
    getVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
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
    LoginXFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment checks getVerificationCode for null, so after this its countdown callbacks stop
    // touching the view.
    target.textSchool = null;
    target.rlSelectSchool = null;
    target.editUsername = null;
    target.editEmail = null;
    target.verificationCode = null;
    target.getVerificationCode = null;
    target.login = null;

    // Removing the listeners keeps the views from holding the fragment through target.
    rlSelectSchoolView.setOnClickListener(null);
    rlSelectSchoolView = null;
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
