/*
 * Connects WeChatLoginActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's field after a type check, and attaches a debouncing click listener that
 * forwards to onViewClicked. A lookup throws if an id is missing from the layout or a view has the
 * wrong type, so layout changes must keep every id used here. unbind reverses the work by clearing
 * the activity's fields and detaching every listener, and it may run only once.
 */
package com.rallevel.usercenter.wechat;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.rallevel.usercenter.R;

public class WeChatLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  private WeChatLoginActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach each view's listener after
   * those fields are nulled; there is one per clickable view.
   */
  private View tvWechatUsernameView;
  private View viewAccountBindView;
  private View ivAccountBindView;
  private View ivBindChooseView;
  private View viewAccountRegisterView;
  private View ivAccountRegisterView;
  private View ivRegisterChooseView;
  private View etAccountView;
  private View tilAccountWechatView;
  private View etPwdView;
  private View tilPasswordView;
  private View ivCipherEyeView;
  private View tvForgetView;
  private View usercenterFramelayoutView;
  private View btnLoginView;
  /**
   * tv_back has no field in the activity, so this is the only reference to it.
   */
  private View tvBackView;

  @UiThread
  public WeChatLoginActivity_ViewBinding(WeChatLoginActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the content
    // view when binding runs; the activity therefore calls setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatLoginActivity_ViewBinding(final WeChatLoginActivity target, View source) {
    this.target = target;

    View view;
    // tool_title is only a field, not a click target, so it gets no listener and no stored view.
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
    // The description string appears in the exception message if the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_wechat_username, "field 'tvWechatUsername' and method 'onViewClicked'");
    target.tvWechatUsername = Utils.castView(view, R.id.tv_wechat_username, "field 'tvWechatUsername'", TextView.class);
    tvWechatUsernameView = view;
    // The anonymous listener captures target, so while it stays attached the view holds on to the
    // activity; unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_account_bind, "field 'viewAccountBind' and method 'onViewClicked'");
    // The field is declared as plain View, so no castView type check is needed here.
    target.viewAccountBind = view;
    viewAccountBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account_bind, "field 'ivAccountBind' and method 'onViewClicked'");
    target.ivAccountBind = Utils.castView(view, R.id.iv_account_bind, "field 'ivAccountBind'", ImageView.class);
    ivAccountBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bind_choose, "field 'ivBindChoose' and method 'onViewClicked'");
    target.ivBindChoose = Utils.castView(view, R.id.iv_bind_choose, "field 'ivBindChoose'", ImageView.class);
    ivBindChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_account_register, "field 'viewAccountRegister' and method 'onViewClicked'");
    target.viewAccountRegister = view;
    viewAccountRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account_register, "field 'ivAccountRegister' and method 'onViewClicked'");
    target.ivAccountRegister = Utils.castView(view, R.id.iv_account_register, "field 'ivAccountRegister'", ImageView.class);
    ivAccountRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register_choose, "field 'ivRegisterChoose' and method 'onViewClicked'");
    target.ivRegisterChoose = Utils.castView(view, R.id.iv_register_choose, "field 'ivRegisterChoose'", ImageView.class);
    ivRegisterChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on the input fields are forwarded too, but onViewClicked has no branch for their ids.
    view = Utils.findRequiredView(source, R.id.et_account, "field 'etAccount' and method 'onViewClicked'");
    target.etAccount = Utils.castView(view, R.id.et_account, "field 'etAccount'", AppCompatEditText.class);
    etAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.til_account_wechat, "field 'tilAccountWechat' and method 'onViewClicked'");
    target.tilAccountWechat = Utils.castView(view, R.id.til_account_wechat, "field 'tilAccountWechat'", TextInputLayout.class);
    tilAccountWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'etPwd' and method 'onViewClicked'");
    target.etPwd = Utils.castView(view, R.id.et_pwd, "field 'etPwd'", AppCompatEditText.class);
    etPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.til_password, "field 'tilPassword' and method 'onViewClicked'");
    target.tilPassword = Utils.castView(view, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    tilPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cipher_eye, "field 'ivCipherEye' and method 'onViewClicked'");
    target.ivCipherEye = Utils.castView(view, R.id.iv_cipher_eye, "field 'ivCipherEye'", ImageView.class);
    ivCipherEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercenter_framelayout, "field 'usercenterFramelayout' and method 'onViewClicked'");
    target.usercenterFramelayout = Utils.castView(view, R.id.usercenter_framelayout, "field 'usercenterFramelayout'", FrameLayout.class);
    usercenterFramelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_login is the only click whose effect depends on the activity's current mode.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here, since no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    // Reads target into a local first so the fields can still be cleared after this.target is
    // nulled.
    WeChatLoginActivity target = this.target;
    // A second unbind throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.toolTitle = null;
    target.tvWechatUsername = null;
    target.viewAccountBind = null;
    target.ivAccountBind = null;
    target.ivBindChoose = null;
    target.viewAccountRegister = null;
    target.ivAccountRegister = null;
    target.ivRegisterChoose = null;
    target.etAccount = null;
    target.tilAccountWechat = null;
    target.etPwd = null;
    target.tilPassword = null;
    target.ivCipherEye = null;
    target.tvForget = null;
    target.usercenterFramelayout = null;
    target.btnLogin = null;

    // Each view's listener is removed before the view reference is dropped, which releases the
    // target captured by the anonymous listeners.
    tvWechatUsernameView.setOnClickListener(null);
    tvWechatUsernameView = null;
    viewAccountBindView.setOnClickListener(null);
    viewAccountBindView = null;
    ivAccountBindView.setOnClickListener(null);
    ivAccountBindView = null;
    ivBindChooseView.setOnClickListener(null);
    ivBindChooseView = null;
    viewAccountRegisterView.setOnClickListener(null);
    viewAccountRegisterView = null;
    ivAccountRegisterView.setOnClickListener(null);
    ivAccountRegisterView = null;
    ivRegisterChooseView.setOnClickListener(null);
    ivRegisterChooseView = null;
    etAccountView.setOnClickListener(null);
    etAccountView = null;
    tilAccountWechatView.setOnClickListener(null);
    tilAccountWechatView = null;
    etPwdView.setOnClickListener(null);
    etPwdView = null;
    tilPasswordView.setOnClickListener(null);
    tilPasswordView = null;
    ivCipherEyeView.setOnClickListener(null);
    ivCipherEyeView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    usercenterFramelayoutView.setOnClickListener(null);
    usercenterFramelayoutView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
