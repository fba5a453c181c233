/*
 * Connects ChangePwdFragment to its layout: the constructor looks up the three password fields and
 * the checkbox by id and assigns them to the fragment, and wires the confirm button and the forget
 * link to onViewClicked through debouncing click listeners. unbind reverses this by clearing the
 * fragment's fields and both listeners, and it may run only once.
 */
package com.rallevel.usercenter.app.setting.changepwd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class ChangePwdFragment_ViewBinding implements Unbinder {
  private ChangePwdFragment target;

  /**
   * Kept so unbind can remove the confirm button's click listener; view7f0b0384 does the same for
   * the forget link.
   */
  private View view7f0b02ac;

  private View view7f0b0384;

  @UiThread
  public ChangePwdFragment_ViewBinding(final ChangePwdFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the required view cannot be found.
    target.mEtCurrentPwd = Utils.findRequiredViewAsType(source, R.id.et_current_pwd, "field 'mEtCurrentPwd'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtRePwd = Utils.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'mEtRePwd'", EditText.class);
    target.mCbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd, "field 'mCbShowPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f0b02ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    view7f0b0384 = view;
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
    ChangePwdFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCurrentPwd = null;
    target.mEtNewPwd = null;
    target.mEtRePwd = null;
    target.mCbShowPwd = null;

    view7f0b02ac.setOnClickListener(null);
    view7f0b02ac = null;
    view7f0b0384.setOnClickListener(null);
    view7f0b0384 = null;
  }
}
