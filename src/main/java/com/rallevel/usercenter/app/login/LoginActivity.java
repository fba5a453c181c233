/*
 * Drives the login screen: a welcome image fades in, then either jumps straight to the main screen
 * when a token is already stored, or fades the image out while the account form fades in. Form
 * actions first pass a fast-click check, and most also need the agreement box ticked, before the
 * presenter is asked to log in or another page opens. The presenter answers through loginSuccess,
 * loginFail, selectUsername and getLocalUserSuccess. These send the user to phone binding, account
 * binding, username choice, a forced password change or the main screen. GlobalVariables holds the
 * persisted flags that are read and written throughout.
 */
package com.rallevel.usercenter.app.login;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.login.loginx.LoginXFragment;
import com.rallevel.usercenter.app.login.otherlogin.school.LoginSchoolActivity;
import com.rallevel.usercenter.app.pwdregister.bindaccount.BindAccountFragment;
import com.rallevel.usercenter.app.pwdregister.bindphone.BindPhoneFragment;
import com.rallevel.usercenter.app.pwdregister.selectusername.SelectUserNameActivity;
import com.rallevel.usercenter.app.register.judgeschool.JudgeSchoolFragment;
import com.rallevel.usercenter.app.repassword.ResetPasswordStart.ResetPasswordStartFragment;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.SimpleAnimationListener;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Registered with ARouter under this path so other modules open it by path; the auto-login extra
 * comes from the launching intent.
 */
@Route(path = "/user_center/loginActivity")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.IView {
    @BindView(R2.id.img_welcome)
    ImageView mImgWelcome;
    @BindView(R2.id.layout_login)
    ConstraintLayout mLayoutLogin;
    @BindView(R2.id.et_account)
    AppCompatEditText mEtAccount;
    @BindView(R2.id.et_pwd)
    AppCompatEditText mEtPwd;
    @BindView(R2.id.cb_remember_pwd)
    CheckBox mCbRememberPwd;
    @BindView(R2.id.btn_login)
    Button mBtnLogin;
    @BindView(R2.id.iv_cipher_eye)
    ImageView mIvCipherEye;
    @BindView(R2.id.accept)
    CheckBox accept;
    @BindView(R2.id.service)
    TextView service;
    @BindView(R2.id.secret)
    TextView secret;
    /**
     * Failure message from the last loginFail, carried into the account-binding page by
     * showDialog.
     */
    private String mMsg;
    private UserEntity userEntity;
    /**
     * True while the password field masks its text; the eye icon flips it, and while it is true
     * the long-press shortcut on the login button does nothing.
     */
    private Boolean mSetPasswordHidden = true;
    IWXAPI wx_api = null;
    /**
     * Set when the server demands a password change; a changePwdSuccess event clears it.
     */
    boolean too_simple = false;
    private boolean autologin = false;   //是否自动登录
    /**
     * Cleared by a back or home key press so that onPause skips the background warning.
     */
    boolean needAlarm = true; //是否需要弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system only brought an existing task to the front, this instance closes at once
        // and nothing below runs, so a second login screen is not built.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        autologin = getIntent().getBooleanExtra("ykt_auto_login",false);

        fullScreen(this);
        setContentView(R.layout.usercenter_activity_welcome);
        ButterKnife.bind(this);
        // The stored user arrives in getLocalUserSuccess, which may fill the form and, with
        // auto-login, press the login button.
        mPresenter.getLocalUserEntity();
        // The listener is attached before the stored value is applied, so the setChecked below
        // also writes that same value back.
        accept.setOnCheckedChangeListener((compoundButton, b) -> {
            GlobalVariables.setRememberSecert(b);
        });
        accept.setChecked(GlobalVariables.getRememberSecert());
        // Any later edit to the account text unchecks the agreement box, and the listener above
        // persists that as false.
        mEtAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                accept.setChecked(false);
            }
        });
        initView();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Scans running processes for one named after this application's package with foreground
     * importance; a null process list counts as not in the foreground.
     */
    private boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = BaseApplication.getInstance().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!needAlarm) return;
        // Waits 1300 ms on a new thread, then checks on the main thread whether the app is still
        // in the foreground; if it is not, a toast says the app moved to the background.
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            Thread.sleep(1300);
            emitter.onNext(isAppOnForeground());
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (!value) {
                            showMessage("云课堂智慧职教已切换至后台运行！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        KLog.e("onComplete");
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press counts; nothing sets needAlarm back to true, so after
        // back or home the warning stays off for the rest of this activity's life.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && event.getRepeatCount() == 0) {
            //禁止弹窗
            needAlarm = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        // The form starts hidden and the image transparent, so the 800 ms fade-in plays before any
        // input is possible.
        mLayoutLogin.setVisibility(View.INVISIBLE);
        mImgWelcome.setAlpha(0f);

        mImgWelcome.animate().setDuration(800).alpha(1).setListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //有token并且不是弱密码
                if (!TextUtils.isEmpty(GlobalVariables.getToken())) {
                    if (!too_simple) {
                        ARouter.getInstance().build("/main_app/MainActivity").navigation();
                        finish();
                    } else {
                        startBlur();
                    }
                } else {
                    startBlur();
                }
            }
        });

        mCbRememberPwd.setChecked(GlobalVariables.getRememberPwd());
        accept.setChecked(GlobalVariables.getRememberSecert());
        // Long-pressing login opens LoginXFragment only with the agreement accepted and the
        // password shown in plain text; the press is always consumed.
        mBtnLogin.setOnLongClickListener(view -> {
            if (!canDoSomething()) return true;
            if (mSetPasswordHidden) {
                return true;
            }
            startContainerActivity(LoginXFragment.class.getCanonicalName());
            return true;
        });


    }

    /**
     * Fades the welcome image out over 1300 ms; the form fade-in starts with it, and initGuide
     * runs once the image is gone.
     */
    private void startBlur() {
        mImgWelcome.setAlpha(1);
        mImgWelcome.animate().setDuration(1300).alpha(0).setListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                showInput();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                initGuide();
            }
        });
    }

    /**
     * Alpha is zeroed before the form becomes visible, so it never flashes at full opacity.
     */
    private void showInput() {
        mLayoutLogin.setAlpha(0);
        mLayoutLogin.setVisibility(View.VISIBLE);
        mLayoutLogin.animate().setDuration(1300).alpha(1);
    }

    @OnClick({R2.id.tv_forget, R2.id.btn_login, R2.id.tv_register, R2.id.iv_cipher_eye, R2.id.iv_we_chat, R2.id.service, R2.id.secret, R2.id.rl_school})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped here before any branch runs, on top of the debounce in the
        // generated binding.
        if (!CommonUtil.isNotFastClick()) return;
        int i = view.getId();
        if (i == R.id.tv_forget) {
            startContainerActivity(ResetPasswordStartFragment.class.getCanonicalName());
        } else if (i == R.id.btn_login) {
            if (!canDoSomething()) return;
            // Trimming is used only for the emptiness check; setCurrentPage reads the raw field
            // text again for the actual login.
            String account = mEtAccount.getText().toString().trim();
            String pwd = mEtPwd.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                mEtAccount.setError("请输入您的用户名");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                mEtPwd.setError("请输入您的密码");
                return;
            }
            // The loading page type is what starts the presenter login, through setCurrentPage.
            setCurrentPage(PageType.loading);
        } else if (i == R.id.tv_register) {
            if (!canDoSomething()) return;
            // Registration opens JudgeSchoolFragment with an empty WeChat union id and name.
            Bundle bundle = new Bundle();
            bundle.putString("weChatUnionId", "");
            bundle.putString("weChatName", "");
            startContainerActivity(JudgeSchoolFragment.class.getCanonicalName(), bundle);
        } else if (i == R.id.iv_cipher_eye) {
            // Shows or masks the password and swaps the icon, then keeps the cursor at the end of
            // the text.
            if (mSetPasswordHidden) {
                mIvCipherEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eye));
                mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                mSetPasswordHidden = !mSetPasswordHidden;
            } else {
                mIvCipherEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eyelash));
                mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                mSetPasswordHidden = !mSetPasswordHidden;
            }
        } else if (i == R.id.iv_we_chat) {
            if (!canDoSomething()) return;
            onClickWeChatLogin();
        } else if (i == R.id.service) {
            // Both agreement pages open in the shared web screen without the agreement gate, so
            // they stay readable before the box is ticked.
            ARouter.getInstance()
                    .build("/web_center/WebActivity")
                    .withString("ykt_url", "http://agreement.example/agreement/userServiceAgreement.html")
                    .withString("ykt_course_title", "用户服务协议")
                    .navigation();
        } else if (i == R.id.secret) {
            ARouter.getInstance()
                    .build("/web_center/WebActivity")
                    .withString("ykt_url", "http://203.0.113.10/privacyProtect.html")
                    .withString("ykt_course_title", "隐私协议")
                    .navigation();
        } else if (i == R.id.rl_school) {
            if (!canDoSomething()) return;
            startActivity(LoginSchoolActivity.class);
        }
    }

    /**
     * Gate for login, register, WeChat, school login and the long-press: true when the agreement
     * box is ticked, otherwise a prompt is shown and false is returned.
     */
    private boolean canDoSomething() {
        //用户勾选协议
        if (canLogin()) {
            return true;
        }
        showMessage("请先阅读《用户服务协议》和《隐私协议》,并勾选");
        return false;
    }

    private boolean canLogin() {
        return accept.isChecked();
    }

    /**
     * Creates the WeChat API object once and reuses it; without the WeChat app installed only a
     * message appears. Otherwise it registers the app id and sends an authorization request with
     * the user-info scope, and this class gets no callback for the result.
     */
    private void onClickWeChatLogin() {
        if (wx_api == null) {
            wx_api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        }
        if (!wx_api.isWXAppInstalled()) {
            showMessage("您手机尚未安装微信，请安装后再登录");
            return;
        }
        //将应用的appId注册到微信
        wx_api.registerApp("WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_xb_live_state";
        wx_api.sendReq(req);
    }

    @Override
    public void loginSuccess(UserEntity entity) {
        // The new token is stored before the branch and removed again when isValid is 0, so a user
        // without a bound phone goes to phone binding without a stored token.
        this.userEntity = entity;
        GlobalVariables.setNewToken(entity.getNewToken());
        if (entity.getIsValid() == 0) {
            //用户未绑定手机号
            //token 置空
            GlobalVariables.removeToken();
            Bundle bundle = new Bundle();
            bundle.putString("ykt_user_name", mEtAccount.getText().toString());
            startContainerActivity(BindPhoneFragment.class.getCanonicalName(), bundle);
        } else {
            GlobalVariables.setRememberPwd(mCbRememberPwd.isChecked());
            GlobalVariables.setUserName(entity.getUserName());
            // A value of 1 forces a password change and leaves this screen open with too_simple
            // set; 2 only sets a global flag and still goes to the main screen, as every other
            // value does.
            if (entity.getIsNeedUpdatePwd() == 1){
                //弱密码
                too_simple = true;
                ARouter.getInstance()
                        .build("/user_center/ChangePwdActivity")
                        .withBoolean("isShow",true)
                        .withString("pwdMsg",entity.getPwdMsg())
                        .navigation();
            }else {
                if (entity.getIsNeedUpdatePwd() == 2) {
                    Constant.setTooSimple(true);
                }
                // User info is saved locally only on this path, not on the forced-change or
                // phone-binding paths.
                GlobalVariables.setLocalUserInfo(entity);
                ARouter.getInstance().build("/main_app/MainActivity").navigation();
                finish();
            }
        }
        // Runs on every branch, even after finish(). When getAllState is on, setAllNoe becomes
        // true if the list is empty or lacks the stored school id. With a non-empty list and no
        // school id nothing changes. For example, list [a, b] with school id c gives true, and
        // with school id a gives false.
        GlobalVariables.setRememberPwd(mCbRememberPwd.isChecked());
        if (GlobalVariables.getAllState()) {
            if (GlobalVariables.getList().size() != 0) {
                if (!StringUtils.isEmpty(GlobalVariables.getSchoolId())) {
                    String schoolId = GlobalVariables.getSchoolId();
                    GlobalVariables.setAllNoe(!GlobalVariables.getList().contains(schoolId));
                }
            } else {
                GlobalVariables.setAllNoe(true);
            }
        }
    }


    @Override
    public void loginFail(UserEntity entity) {
        // A null entity is ignored silently; otherwise its message is forwarded to the
        // account-binding page.
        if (entity != null) {
            mMsg = entity.getMsg();
            showDialog();
        }
    }

    /**
     * Hands the whole entity to SelectUserNameActivity, and this screen stays open underneath.
     */
    @Override
    public void selectUsername(UserEntity entity) {
        //重名用户
        GlobalVariables.setRememberPwd(mCbRememberPwd.isChecked());
        Intent intent = new Intent(this, SelectUserNameActivity.class);
        intent.putExtra(UserEntity.TAG, entity);
        startActivity(intent);
    }

    /**
     * No dialog is shown: this opens BindAccountFragment with the typed account, the typed
     * password and the failure message.
     */
    private void showDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_user_name", mEtAccount.getText().toString());
        bundle.putString("old_pwd", mEtPwd.getText().toString());
        bundle.putString("msg", mMsg);
        startContainerActivity(BindAccountFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void getLocalUserSuccess(UserEntity entity) {
        // The stored password fills the field only when remember-password is on, or always with
        // auto-login. Auto-login also ticks the agreement box and presses login, so the whole
        // click path runs, fast-click check included.
        mEtAccount.setText(entity.getUserName());
        if (GlobalVariables.getRememberPwd()) {
            mEtPwd.setText(entity.getPassword());
        }
        if (autologin){
            mEtPwd.setText(entity.getPassword());
            accept.setChecked(true);
            mBtnLogin.performClick();
        }

    }


    @Override
    public void showMessage(String msg) {
        // Messages containing the account-or-password phrase become errors on both fields instead
        // of a toast; everything else becomes a toast.
        if (msg.contains("账户或密码")) {
            mEtAccount.setError("用户名或密码错误!");
            mEtPwd.setError("用户名或密码错误!");
        } else
            showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading page type acts, starting the login with the current field text; other
        // page types are ignored.
        switch (pageType) {
            case loading:
                mPresenter.login(mEtAccount.getText().toString(), mEtPwd.getText().toString());
                break;
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // After a password change, the weak flag is cleared, the password emptied and the stored
        // user reloaded through getLocalUserSuccess; finish_login closes this screen.
        if (StringUtils.isEqual("changePwdSuccess", event.getKey())) {
            too_simple = false;
            mEtPwd.setText("");
            mPresenter.getLocalUserEntity();
        }else if (StringUtils.isEqual("finish_login", event.getKey())){
            finish();
        }
    }


    @Override
    protected boolean autoLoading() {
        return false;
    }


    private void initGuide() {

    }
}
