/*
 * A fragment that changes an account's password; it receives the account name, old password and a
 * notice as arguments, and shows the notice in a dialog when the view is built. The user picks a
 * school on a routed screen and a country on a country list, both answered through
 * onEventMainThread events, then fills in name, new password twice, phone and an image captcha.
 * getVaildCode checks these and asks SmsCodePresenter to text a code, which on success starts a
 * 60-second lock on the button. submitVaildCode checks again and hands everything to
 * BindAccountPresenter. A failed send or an invalid code reloads the captcha through randomFail,
 * and the SMS cookie in GlobalVariables, needed before sending, is removed on destroy.
 */
package com.rallevel.usercenter.app.pwdregister.bindaccount;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.register.country.BeanCountry;
import com.rallevel.usercenter.app.register.country.CountryFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.smscode.SmsCodeContract;
import com.seltavex.compentservice.commonInterface.smscode.SmsCodePresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utilsnew.UrlBitmapUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>包 名：com.rallevel.usercenter.app.pwdregister.bindaccount
 */
public class BindAccountFragment extends BaseMvpFragment<BindAccountPresenter> implements BindAccountContract.View, SmsCodeContract.View {

    public static final String TAG = "BindAccountFragment";

    /**
     * Display-only field showing the account name from the arguments, not something the user
     * types.
     */
    @BindView(R2.id.et_userinfo)
    TextView mEtUserId;
    @BindView(R2.id.et_userName)
    AppCompatEditText mEtUserName;
    @BindView(R2.id.et_pwd)
    AppCompatEditText mEtPwd;
    @BindView(R2.id.et_re_pwd)
    AppCompatEditText mEtRePwd;
    @BindView(R2.id.et_phone)
    AppCompatEditText mEtPhone;
    @BindView(R2.id.et_validcode)
    AppCompatEditText mEtValidcode;
    @BindView(R2.id.iv_cipher_eye)
    ImageView mIvCipherEye;
    @BindView(R2.id.iv_cipher_eyelash)
    ImageView mIvCipherEyelash;
    /**
     * Its tag holds the chosen school id, set in onEventMainThread; both validators treat a null
     * or empty tag as no school chosen.
     */
    @BindView(R2.id.auto_school_name)
    TextView mAutoSchoolName;
    @BindView(R2.id.tv_get_valid_code)
    TextView mTvGetValidCode;
    @BindView(R2.id.iv_showCode)
    ImageView mIvShowCode;
    @BindView(R2.id.tv_message_hint)
    TextView mTvMessageHint;
    @BindView(R2.id.background)
    ImageView mBackground;
    /**
     * User's reading of the captcha image; randomFail empties it whenever a new image is loaded.
     */
    @BindView(R2.id.img_random)
    AppCompatEditText mRandomCode;
    /**
     * Shows the chosen country as "(name)+code", formatted in onEventMainThread.
     */
    @BindView(2131428333)
    TextView mSelectCountry;


    /**
     * True while the new-password field is masked; each eye tap swaps mask and icon, then flips
     * this flag.
     */
    private Boolean mSetPasswordHidden = true;
    /**
     * Same toggle rule as mSetPasswordHidden, but for the confirm-password field.
     */
    private Boolean mConfirmPasswordHidden = true;

    /**
     * Account name from the arguments; it is sent with the SMS request and as userName in
     * updatePassword, while the typed name goes separately.
     */
    private String mUsername;
    /**
     * Old password from the arguments, passed to updatePassword as the current password.
     */
    private String mOldpwd;
    private String mMsg;
    /**
     * Second presenter, separate from mPresenter, that sends the SMS code and answers through
     * sendMessageSuccess and sendMessageFailed.
     */
    private SmsCodePresenter smsCodePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (getArguments() != null) {
            mUsername = arguments.getString("ykt_user_name");
            mOldpwd = arguments.getString("old_pwd");
            mMsg = arguments.getString("msg");
        }
    }

    @Override
    public void initTopView(android.view.View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("修改密码");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BindAccountPresenter();
        smsCodePresenter = new SmsCodePresenter();
        // The SMS presenter needs a context and this view before getVaildCode can call
        // sendMessage.
        smsCodePresenter.setContext(mContext);
        smsCodePresenter.takeView(this);
    }

    @Override
    public int setLayout() {
        return R.layout.usercenter_fragment_bind_account;
    }

    /**
     * Downloads the captcha image off the main thread and sets it on mIvShowCode; errors are
     * ignored, so the old image stays, and the stream ends at DESTROY_VIEW so no bitmap reaches a
     * destroyed view.
     */
    private void updateRandom() {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                // getUrlBitmap is a blocking fetch, which is why the subscribe runs on a new
                // thread.
                emitter.onNext(UrlBitmapUtil.getUrlBitmap(HttpConstant.BASE_ZJY_URL + "common/VerifyCode/getNumCodeByApp"));
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.<Bitmap>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        mIvShowCode.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shared reset after a failed SMS send, an invalid code, a tap on the image or an expired
     * cookie: fetch a fresh image and clear the stale typed code.
     */
    private void randomFail() {
        updateRandom();
        mRandomCode.setText("");
    }

    /**
     * 初始化显示内容
     */
    @Override
    public void initView() {
        // Loaded at view creation so a captcha is on screen before the first SMS request.
        updateRandom();
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.usercenter_splash);
        mBackground.setImageBitmap(bmp);
        mBackground.setAlpha(0.3f);
        mEtUserId.setText("用户名： " + mUsername);
        // Shows the notice passed in the arguments each time the view is built.
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("温馨提示")
                .setContentText(mMsg)
                .setConfirmText("我知道了")
                .show();

    }

    @Override
    public void sendMessageSuccess(BeanBase bean) {
        showToast("验证码已发送，请注意查收");
        mTvMessageHint.setVisibility(android.view.View.INVISIBLE);
        countDownTime();
    }

    @Override
    public void sendMessageFailed() {
        randomFail();
    }

    @Override
    public void updatePasswordSuccess(BeanBase beanBase) {
        showMessage("密码更改成功,可前往登录");
        ((Activity) mContext).onBackPressed();

    }

    @Override
    public void updatePasswordInvalid() {
        randomFail();
        // On an invalid code both the captcha and the SMS code are cleared, so the user must fetch
        // a new SMS code.
        mEtValidcode.setText("");
    }


    @OnClick({R2.id.iv_cipher_eye,
            R2.id.iv_cipher_eyelash,
            R2.id.tv_get_valid_code,
            R2.id.tv_reset, R2.id.auto_school_name,
            R2.id.iv_showCode,
            R2.id.select_country})
    public void onClick(android.view.View view) {
        int id = view.getId();
        if (id == R.id.iv_cipher_eye) {
            if (mSetPasswordHidden) {
                mIvCipherEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eye));
                mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            } else {
                mIvCipherEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eyelash));
                mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            }
            // Keeps the caret at the end of the text after the transformation method is changed.
            mEtPwd.setSelection(mEtPwd.getText().toString().length());
            mSetPasswordHidden = !mSetPasswordHidden;
        } else if (id == R.id.iv_cipher_eyelash) {
            if (mConfirmPasswordHidden) {
                mIvCipherEyelash.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eye));
                mEtRePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
            } else {
                mIvCipherEyelash.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eyelash));
                mEtRePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
            }
            mEtRePwd.setSelection(mEtRePwd.getText().toString().length());
            mConfirmPasswordHidden = !mConfirmPasswordHidden;
        } else if (id == R.id.auto_school_name) {
            // The result returns as a MessageEvent carrying request code 4626, matched in
            // onEventMainThread.
            ARouter.getInstance().build("/zjy/SearchSchoolActivity")
                    .navigation(getActivity(), 4626);
        } else if (id == R.id.tv_get_valid_code) {
            getVaildCode();
        } else if (id == R.id.tv_reset) {
            submitVaildCode();
        } else if (id == R.id.iv_showCode) {
            randomFail();
        }else if (id == R.id.select_country) {
            // The chosen country comes back as a "Country" MessageEvent.
            startContainerActivity(CountryFragment.class.getCanonicalName());
        }
    }

    /**
     * Dialing code sent with the SMS request; starts as "86" and is replaced by the number of the
     * country picked.
     */
    private String nationality = "86";

    /**
     * Checks run in a fixed order and stop at the first failure, so with both school and name
     * empty only the school error shows; format and match checks run only once every field is
     * filled.
     */
    public void getVaildCode() {
        String phone = mEtPhone.getText().toString();
        String password = mEtPwd.getText().toString();
        String rePassword = mEtRePwd.getText().toString();
        String userName = mEtUserName.getText().toString();
        // A null tag means no school was picked; TextUtils.isEmpty counts null as empty.
        String schoolId = (String) mAutoSchoolName.getTag();
        if (TextUtils.isEmpty(schoolId)) {
            mAutoSchoolName.setError("请选择学校");
            showMessage("请选择学校");
            return;
        } else if (TextUtils.isEmpty(userName)) {
            mEtUserName.setError("请输入姓名");
            showMessage("请输入姓名");
            return;
        } else if (TextUtils.isEmpty(password)) {
            mEtPwd.setError("请输入新密码");
            showMessage("请输入新密码");
            return;
        } else if (TextUtils.isEmpty(rePassword)) {
            mEtRePwd.setError("请输入确认密码");
            showMessage("请输入确认密码");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            mEtPhone.setError("手机号码不能为空");
            showMessage("手机号码不能为空");
            return;
        } else if (!CommonUtil.isMatcherFinded(password)) {
            mEtPwd.setError("密码格式错误");
            showMessage("密码格式错误");
            return;
        } else if (!CommonUtil.isMatcherFinded(rePassword)) {
            mEtRePwd.setError("密码格式错误");
            showMessage("密码格式错误");
            return;
        } else if (!password.equals(rePassword)) {
            showMessage("确认密码和新密码不相同");
            return;
        }
        // Only the captcha is trimmed; the other fields are checked exactly as typed.
        String imgRandom = mRandomCode.getText().toString().trim();
        if (TextUtils.isEmpty(imgRandom)) {
            updateRandom();
            showMessage("图文验证码不能为空");
            return;
        }
        // A missing SMS cookie is treated as an expired captcha, so the image is reloaded instead
        // of sending.
        if (TextUtils.isEmpty(GlobalVariables.getSmsCookie())) {
            randomFail();
            showMessage("图文验证码已过期，请重新输入");
        } else {
            // Sends the account name from the arguments, not the typed name; the result comes back
            // through sendMessageSuccess or sendMessageFailed.
            smsCodePresenter.sendMessage(imgRandom, mUsername, phone, nationality);
        }

    }

    /**
     * Repeats getVaildCode's checks, but tests the phone after the password match, marks a
     * mismatch on the confirm field and requires the SMS code; the captcha and cookie are not
     * checked here.
     */
    public void submitVaildCode() {
        String vaildcode = mEtValidcode.getText().toString();
        String password = mEtPwd.getText().toString();
        String rePassword = mEtRePwd.getText().toString();
        String userName = mEtUserName.getText().toString();
        String schoolId = (String) mAutoSchoolName.getTag();
        String phone = mEtPhone.getText().toString();

        if (TextUtils.isEmpty(schoolId)) {
            mAutoSchoolName.setError("请选择学校");
            showMessage("请选择学校");
            return;
        } else if (TextUtils.isEmpty(userName)) {
            mEtUserName.setError("请输入姓名");
            showMessage("请输入姓名");
            return;
        } else if (TextUtils.isEmpty(password)) {
            mEtPwd.setError("请输入新密码");
            showMessage("请输入新密码");
            return;
        } else if (TextUtils.isEmpty(rePassword)) {
            mEtRePwd.setError("请输入确认密码");
            showMessage("请输入确认密码");
            return;
        } else if (!CommonUtil.isMatcherFinded(password)) {
            mEtPwd.setError("密码格式错误");
            showMessage("密码格式错误");
            return;
        } else if (!CommonUtil.isMatcherFinded(rePassword)) {
            mEtRePwd.setError("密码格式错误");
            showMessage("密码格式错误");
            return;
        } else if (!password.equals(rePassword)) {
            mEtRePwd.setError("两次输入的密码不相同");
            showMessage("两次输入的密码不相同");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            mEtPhone.setError("手机号码不能为空");
            showMessage("手机号码不能为空");
            return;
        } else if (TextUtils.isEmpty(vaildcode)) {
            mEtValidcode.setError("验证码不能为空");
            showMessage("验证码不能为空");
            return;
        }
        // The school id goes in as customerId, the argument account name as userName, the typed
        // name as name, and the old password before the new one.
        mPresenter.updatePassword(schoolId, mUsername, userName, mOldpwd, password, phone, vaildcode);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Greys out and disables the button, then relabels it with each value the 60-step countdown
     * emits, e.g. 42 gives "重新获取42秒".
     */
    private void countDownTime() {
        mTvGetValidCode.setTextColor(mContext.getResources().getColor(R.color.grey));
        mTvGetValidCode.setEnabled(false);
        RxCountDown.countdown(60).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Consumer<Integer>() {

            @Override
            public void accept(final Integer integer) {
                mTvGetValidCode.post(new Runnable() {
                    @Override
                    public void run() {
                        // The null check skips the update when the bound view field has been
                        // cleared.
                        if (mTvGetValidCode != null) {
                            mTvGetValidCode.setText("重新获取" + String.valueOf(integer) + "秒");
                        }
                    }
                });
                // At 0 the color and enabled state change at once, but the label goes through
                // post; since posts run in order, "获取验证码" replaces the "重新获取0秒" queued just
                // before.
                if (integer.equals(0)) {
                    if (mTvGetValidCode != null) {
                        mTvGetValidCode.setTextColor(mContext.getResources().getColor(R.color.font_color));
                        mTvGetValidCode.setEnabled(true);
                        mTvGetValidCode.post(new Runnable() {
                            @Override
                            public void run() {
                                mTvGetValidCode.setText("获取验证码");
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onEventMainThread(MessageEvent msg) {
        super.onEventMainThread(msg);
        // The tag keeps the school id the validators read, and the text shows its name.
        if ("ykt_result".equals(msg.getKey()) && msg.getRequestCode() == 4626) {
            Intent schoolData = (Intent) msg.getObj();
            mAutoSchoolName.setTag(schoolData.getStringExtra("ykt_id"));
            mAutoSchoolName.setText(schoolData.getStringExtra("ykt_name"));
        }
        if ("Country".equals(msg.getKey())) {
            BeanCountry country = (BeanCountry) msg.getObj();
            if (country != null) {
                nationality = country.getNumber();
                // For name "China" and number "86" this builds "(China)+86"; ")" sits at index 6,
                // so the exclusive end 7 colors "(China)" light and leaves "+86" in the default
                // color.
                SpannableString styledText = new SpannableString("(" + country.getName() + ")+" + country.getNumber());
                int start = 0;
                int end = styledText.toString().indexOf(")") + 1;
                styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.font_color_light)), start, end, 0);
                mSelectCountry.setText(styledText);
            }
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the SMS cookie that getVaildCode requires, so it is not reused once this screen
        // is gone.
        GlobalVariables.removeSmsCookie();
    }
}
