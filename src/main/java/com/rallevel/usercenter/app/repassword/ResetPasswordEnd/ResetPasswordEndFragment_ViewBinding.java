/*
 * Binds ResetPasswordEndFragment's two password fields, its name label and its two eye icons to
 * views in a given tree, and sends clicks on the two icons and the submit view to onViewClicked.
 * unbind nulls those fields and detaches the three listeners. It may be called only once, because
 * a second call finds target null and throws.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordEnd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;

public class ResetPasswordEndFragment_ViewBinding implements Unbinder {
  private ResetPasswordEndFragment target;

  private View viewIvNewPwd;

  private View viewIvConfirmPwd;

  private View viewSumbitNewPassword;

  @UiThread
  public ResetPasswordEndFragment_ViewBinding(final ResetPasswordEndFragment target, View source) {
    this.target = target;

    View view;
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", AppCompatEditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", AppCompatEditText.class);
    target.mShowUeserName = Utils.findRequiredViewAsType(source, R.id.show_ueserName, "field 'mShowUeserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_new_pwd, "field 'ivNewPwd' and method 'onViewClicked'");
    target.ivNewPwd = Utils.castView(view, R.id.iv_new_pwd, "field 'ivNewPwd'", ImageView.class);
    viewIvNewPwd = view;
    // The listener captures the final target parameter and keeps the fragment reachable until
    // unbind clears it. Rapid repeat clicks are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_pwd, "field 'ivConfirmPwd' and method 'onViewClicked'");
    target.ivConfirmPwd = Utils.castView(view, R.id.iv_confirm_pwd, "field 'ivConfirmPwd'", ImageView.class);
    viewIvConfirmPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view has no field on the fragment, so viewSumbitNewPassword is kept only to let
    // unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.sumbit_new_password, "method 'onViewClicked'");
    viewSumbitNewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPassword = null;
    target.mEtConfirmPassword = null;
    target.mShowUeserName = null;
    target.ivNewPwd = null;
    target.ivConfirmPwd = null;

    viewIvNewPwd.setOnClickListener(null);
    viewIvNewPwd = null;
    viewIvConfirmPwd.setOnClickListener(null);
    viewIvConfirmPwd = null;
    viewSumbitNewPassword.setOnClickListener(null);
    viewSumbitNewPassword = null;
  }
}
