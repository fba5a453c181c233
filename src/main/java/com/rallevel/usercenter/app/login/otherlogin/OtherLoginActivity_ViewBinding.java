/*
 * Connects OtherLoginActivity's fields and clicks to its layout. The constructor finds each
 * required view by id, assigns it to the activity, and routes clicks on check_pwd, clear and login
 * to onViewClicked. unbind undoes this.
 */
package com.rallevel.usercenter.app.login.otherlogin;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.usercenter.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class OtherLoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the binding as cleared.
   */
  private OtherLoginActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View checkPwdView;
  private View clearView;
  private View loginView;

  @UiThread
  public OtherLoginActivity_ViewBinding(OtherLoginActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherLoginActivity_ViewBinding(OtherLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The quoted text names the field in
    // that error.
    target.schoolHead = Utils.findRequiredViewAsType(source, R.id.school_head, "field 'schoolHead'", CircleProgressBar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", AppCompatEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    // check_pwd is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.check_pwd, "field 'checkPwd' and method 'onViewClicked'");
    target.checkPwd = Utils.castView(view, R.id.check_pwd, "field 'checkPwd'", TextView.class);
    checkPwdView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    loginView = view;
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
    OtherLoginActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolHead = null;
    target.etAccount = null;
    target.etPwd = null;
    target.checkPwd = null;
    target.radiogroup = null;

    // Removing the listeners stops these views from holding references to the activity.
    checkPwdView.setOnClickListener(null);
    checkPwdView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
