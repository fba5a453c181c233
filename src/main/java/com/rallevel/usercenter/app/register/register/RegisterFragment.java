/*
 * Runs the sign-up screen for a user whose profile arrives as a UserEntity argument and is
 * finished here with username, passwords, email, phone, SMS code and image captcha. An image
 * captcha is downloaded off the main thread and refreshed whenever a send or register attempt is
 * rejected. The full form check in prejudgement runs before an SMS code can be requested and again
 * before registration. A successful send starts a countdown that locks the resend button. Country
 * choice and class invitation codes come back from other screens through event-bus messages or
 * activity results and update the shared mUser and the form. On success the login screen opens,
 * and the SMS cookie in GlobalVariables is removed when the fragment is destroyed.
 */
package com.rallevel.usercenter.app.register.register;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.app.login.LoginActivity;
import com.rallevel.usercenter.app.register.country.BeanCountry;
import com.rallevel.usercenter.app.register.country.CountryFragment;
import com.rallevel.usercenter.app.setting.util.ValueFilterListener;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.commonInterface.smscode.SmsCodeContract;
import com.seltavex.compentservice.commonInterface.smscode.SmsCodePresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utilsnew.UrlBitmapUtil;
import com.seltavex.library_utils.StringCheckUtil;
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

import java.util.concurrent.TimeUnit;

public class RegisterFragment extends BaseMvpFragment<RegisterPresenter> implements RegisterContract.View, SmsCodeContract.View {


    public static final String TAG = "RegisterFragment";
    @BindView(R.id.iv_showCode)
    ImageView iv_showCode;
    @BindView(2131428320)
    Button mTvRegister;
    @BindView(R.id.et_Username)
    TextView mEtUserId;
    @BindView(R.id.et_Pwd)
    AppCompatEditText mEtPwd;

    @BindView(R.id.et_RePwd)
    AppCompatEditText mEtRePwd;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_get_valid_code)
    TextView mTvGetValidCode;
    @BindView(R.id.et_valid_code)
    AppCompatEditText mEtValidcode;
    @BindView(R.id.iv_cipher_eye)
    ImageView mIvCipherEye;
    @BindView(R.id.iv_cipher_eyelash)
    ImageView mIvCipherEyelash;
    @BindView(2131427483)
    CheckBox mCbServiceDetail;
    @BindView(R.id.tv_test)
    TextInputLayout mTvTest;
    @BindView(R.id.et_Email)
    AppCompatEditText mEtEmil;
    @BindView(R.id.et_class_invitation_code)
    AppCompatEditText mEtClassInvitationCode;
    @BindView(R.id.fl_class_code)
    FrameLayout mFlClassCode;
    @BindView(R.id.ll_open_service)
    LinearLayout mLlOpenService;
    @BindView(2131428333)
    TextView mSelectCountry;
    @BindView(R.id.random_code)
    AppCompatEditText mRandomCode;


    /**
     * True while the password field is masked; each tap on the eye icon flips it together with the
     * field's transformation method.
     */
    private Boolean mSetPasswordHidden = true;
    private Boolean mConfirmPasswordHidden = true;
    /**
     * Starts true and is flipped by the open-service tap; for user type 2 it becomes mIsZjy when
     * registering.
     */
    private Boolean mCheckbox = true;
    /**
     * Registration flag sent to the presenter; set only for user types 1 and 2, so any other type
     * keeps its previous value, initially 0.
     */
    private int mIsZjy;
    private UserEntity mUser;
    private SmsCodePresenter smsPresenter;
    private String weChatName;
    private String weChatUnionId;
    private String userProvince = "";
    private String userCity = "";
    private int stuType = 0;


    /**
     * Use this to create the fragment: onCreate needs the UserEntity argument, and without it
     * mUser stays null and initView fails on its first getUserType call.
     */
    public static RegisterFragment newInstance(UserEntity user, String weChatUnionId, String weChatName) {

        RegisterFragment userLoginFragment = new RegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(UserEntity.TAG, user);
        bundle.putString("weChatUnionId", weChatUnionId);
        bundle.putString("weChatName", weChatName);
        userLoginFragment.setArguments(bundle);
        return userLoginFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mUser = (UserEntity) arguments.getSerializable(UserEntity.TAG);
            weChatName = getArguments().getString("weChatName");
            weChatUnionId = getArguments().getString("weChatUnionId");
            // These keys are not written by newInstance, and a missing key gives null for the
            // strings, replacing the empty defaults, and 0 for stuType.
            userProvince = getArguments().getString("userProvince");
            userCity = getArguments().getString("userCity");
            stuType = getArguments().getInt("stuType");
        }
    }

    private void changeRandomCode() {

        // subscribeOn moves the blocking bitmap download to a new thread wherever it appears in
        // the chain, while observeOn delivers the bitmap on the main thread so it can be set on
        // the ImageView.
        Observable
                .create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        emitter.onNext(UrlBitmapUtil.getUrlBitmap(HttpConstant.BASE_ZJY_URL + "common/VerifyCode/getNumCodeByApp"));
                        emitter.onComplete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.<Bitmap>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onNext(Bitmap bitmap) {

                        iv_showCode.setImageBitmap(bitmap);

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears the typed captcha and loads a fresh image, so the user must read the new one; used
     * after any rejection of the current captcha.
     */
    private void randomFail(){
        mRandomCode.setText("");
        changeRandomCode();
    }

    @Override
    public void initView() {
        //初始化图文验证码
        changeRandomCode();
        // 判断是学生还是老师用户
        if (mUser.getUserType() == 1) {
            mFlClassCode.setVisibility(View.VISIBLE);
            mTvTest.setHintEnabled(true);
            mTvTest.setHintAnimationEnabled(true);
            mTvTest.setHint("邮箱账号(选填)");
        }
        if (mUser.getUserType() == 2) {
            mLlOpenService.setVisibility(View.VISIBLE);
            mTvTest.setHintEnabled(true);
            mTvTest.setHintAnimationEnabled(true);
            mTvTest.setHint("邮箱账号");
        }

        // The label reads "(name)+code"; for name China and code 86 it is "(China)+86", the ")"
        // sits at index 6, and the span from 0 to 7 colors just "(China)".
        SpannableString spannableString = new SpannableString("(" + mUser.getNationalityName() + ")" + "+" + mUser.getNationality());
        int i = spannableString.toString().indexOf(")");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.font_color_light)), 0, i + 1, 0);
        mSelectCountry.setText(spannableString);

        //绑定页面button 防手抖
        RxView.clicks(mTvRegister)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .throttleFirst(4, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!CommonUtil.isNotFastClick()) {
                        return;
                    }
                    // The terms checkbox must be ticked before any form check runs.
                    if (!mCbServiceDetail.isChecked()) {
                        showMessage("请阅读《服务条款》并勾选");
                        return;
                    }
                    submissionRegister();
                });
        mEtPwd.setKeyListener(new ValueFilterListener());
        mEtRePwd.setKeyListener(new ValueFilterListener());
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.iv_cipher_eye, R.id.iv_cipher_eyelash, R.id.ch_open_service,
            R.id.tv_get_valid_code, R.id.iv_class_invitation_code, R.id.service_detail, R.id.select_country,R.id.iv_showCode})
    public void onClick(View view) {
        int id = view.getId();
        // One debounce gate covers every id bound here, including the password eye toggles.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        if (id == R.id.iv_cipher_eye) {
            //切换密码的明文/密文显示
            if (mSetPasswordHidden) {
                mIvCipherEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eye));
                mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Moves the cursor back to the end of the text after the display mode changes.
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                mSetPasswordHidden = !mSetPasswordHidden;
            } else {
                mIvCipherEye.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eyelash));
                mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtPwd.setSelection(mEtPwd.getText().toString().length());
                mSetPasswordHidden = !mSetPasswordHidden;
            }
        } else if (id == R.id.iv_cipher_eyelash) {
            if (mConfirmPasswordHidden) {
                mIvCipherEyelash.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eye));
                mEtRePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtRePwd.setSelection(mEtRePwd.getText().toString().length());
                mConfirmPasswordHidden = !mConfirmPasswordHidden;
            } else {
                mIvCipherEyelash.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eyelash));
                mEtRePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtRePwd.setSelection(mEtRePwd.getText().toString().length());
                mConfirmPasswordHidden = !mConfirmPasswordHidden;
            }
        } else if (id == R.id.ch_open_service) {
            //开放网上课程平台
            mCheckbox = !mCheckbox;
        } else if (id == R.id.tv_get_valid_code) {
            getAccessCode();
        } else if (id == R.id.iv_class_invitation_code) {
            // Request code 0x1213 ties this launch to both return paths: onActivityResult and the
            // ykt_result event.
            ARouter.getInstance().build("/screen_center/ScreenMainActivity")
                    .withInt("ykt_status", 4)
                    .navigation(getActivity(), 0x1213);
        } else if (id == R.id.service_detail) {
            ARouter.getInstance().build("/web_center/WebActivity")
                    .withString("ykt_url", "https://portal.example/portal/serviceTerms.html").navigation();
        } else if (id == R.id.select_country) {
            // The chosen country comes back as a Country event handled in onEventMainThread, not
            // as an activity result.
            startContainerActivity(CountryFragment.class.getCanonicalName());
        }else if (id == R.id.iv_showCode){
            randomFail();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data may be null when the launched screen closes without a result, so the code field is
        // then left unchanged.
        if (requestCode == 0x1213 && data != null) {
            String mCode = data.getStringExtra("ykt_status");
            mEtClassInvitationCode.setText(mCode);
        }
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // Writes the picked country into mUser so later checks and requests use its dialing code,
        // and redraws the label with the same span rule as initView.
        if ("Country".equals(messageEvent.getKey())) {
            BeanCountry beanCountry = (BeanCountry) messageEvent.getObj();
            if (beanCountry != null) {
                mUser.setNationality(beanCountry.getNumber());
                mUser.setNationalityName(beanCountry.getName());
                SpannableString spannableString = new SpannableString("(" + beanCountry.getName() + ")" + "+" + beanCountry.getNumber());
                int i = spannableString.toString().indexOf(")");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.font_color_light)), 0, i + 1, 0);
                mSelectCountry.setText(spannableString);
            }
        }
        if ("ykt_result".equals(messageEvent.getKey())) {
            if (messageEvent.getRequestCode() == 0x1213) {
                // The event object is cast to Intent without a null check, so senders of
                // ykt_result with request code 0x1213 must supply one.
                Intent mIntent = (Intent) messageEvent.getObj();
                String mCode = mIntent.getStringExtra("ykt_status");
                mEtClassInvitationCode.setText(mCode);
            }
        }

    }

    /**
     * 获取短信验证码
     */
    public void getAccessCode() {
        // The whole registration form must pass, not just the phone, before an SMS code is
        // requested.
        if (!prejudgement()) {
            return;
        }

        // An empty SMS cookie means the captcha session is gone, so a new captcha is loaded and
        // the request is not sent.
        if(TextUtils.isEmpty(GlobalVariables.getSmsCookie())){
            randomFail();
            showMessage("图文验证码已过期，请重新输入");
            return;
        }
        // The username is passed without trimming, unlike the captcha text and phone number.
        smsPresenter.sendMessage(mRandomCode.getText().toString().trim(),mEtUserId.getText().toString(), mEtPhone.getText().toString().trim(),mUser.getNationality());
    }

    @Override
    public void sendMessageSuccess(BeanBase base) {
        showToast("验证码已发送，请注意查收");
        //验证码获取倒计时
        countDownTime();
    }
    @Override
    public void sendMessageFailed(){
        // Each failed send invalidates the captcha, so the user retypes a fresh one before
        // retrying.
        randomFail();
    }

    //验证码获取倒计时
    private void countDownTime() {
        // The button stays disabled and grey until the countdown emits 0.
        mTvGetValidCode.setTextColor(getResources().getColor(R.color.ltgray));
        mTvGetValidCode.setEnabled(false);
        RxCountDown.countdown(60)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Text updates are posted to the view's queue; the null checks skip the
                        // update if the view is no longer bound.
                        mTvGetValidCode.post(() -> {
                            if (mTvGetValidCode != null) {
                                mTvGetValidCode.setText("重新获取" + String.valueOf(integer) + "秒");
                            }
                        });
                        // Only the 0 emission restores the color, re-enables the button and resets
                        // its label.
                        if (integer.equals(0)) {
                            if (mTvGetValidCode != null) {
                                mTvGetValidCode.setTextColor(getResources().getColor(R.color.font_color));
                                mTvGetValidCode.setEnabled(true);
                                mTvGetValidCode.post(() -> {
                                    if (mTvGetValidCode != null) {
                                        mTvGetValidCode.setText("获取验证码");
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * 用户注册时的表单数据验证
     */
    public boolean prejudgement() {
        // mNewPassword holds the trimmed phone number, not a password.
        String mNewPassword = mEtPhone.getText().toString().trim();
        String mSetPassword = mEtPwd.getText().toString().trim();
        String mConfirmPassword = mEtRePwd.getText().toString().trim();
        String mUserName = mEtUserId.getText().toString().trim();
        String mEmail = mEtEmil.getText().toString().trim();

        if (TextUtils.isEmpty(mUserName)) {
            mEtUserId.setError("请输入用户名");
            showMessage("请输入用户名");
            return false;
        }
        // A username of 5 characters after trimming fails; 6 passes.
        if (mUserName.length() < 6) {
            mEtUserId.setError("用户名至少6位");
            showMessage("用户名至少6位");
            return false;
        }
        if (TextUtils.isEmpty(mSetPassword)) {
            mEtPwd.setError("请输入新密码");
            showMessage("请输入新密码");
            return false;
        }
        if (TextUtils.isEmpty(mConfirmPassword)) {
            mEtRePwd.setError("请输入确认密码");
            showMessage("请输入确认密码");
            return false;
        }

        // Email is required and must pass mailCheck for type 2; for type 1 it may be empty but
        // must be valid if entered; other types skip email checks.
        if (TextUtils.isEmpty(mEmail) && mUser.getUserType() == 2) {
            mEtEmil.setError("请输入邮箱账号");
            showMessage("请输入邮箱账号");
            return false;
        }
        if (!StringCheckUtil.mailCheck(mEmail) && mUser.getUserType() == 2) {
            mEtEmil.setError("邮箱格式不正确");
            showMessage("邮箱格式不正确");
            return false;
        } else if (!StringCheckUtil.mailCheck(mEmail) && mUser.getUserType() == 1) {
            if (!TextUtils.isEmpty(mEmail)) {
                mEtEmil.setError("邮箱格式不正确");
                showMessage("邮箱格式不正确");
                return false;
            }
        }

        // An empty phone only marks the field with an error and shows no toast, unlike the other
        // checks.
        if (TextUtils.isEmpty(mNewPassword)) {
            mEtPhone.setError("手机号码不能为空");
            return false;
        } else if (TextUtils.equals("86", mUser.getNationality()) && mNewPassword.length() != 11) {
            showMessage("手机号格式不正确！");
            return false;
        }
        if (!CommonUtil.isMatcherFinded(mSetPassword)) {
            mEtPwd.setError("密码格式错误");
            showMessage("密码格式错误");
            return false;
        }
        if (!CommonUtil.isMatcherFinded(mConfirmPassword)) {
            mEtRePwd.setError("密码格式错误");
            showMessage("密码格式错误");
            return false;
        }
        // Both passwords must pass the format check first, and only then is their equality
        // compared.
        if (!mSetPassword.equals(mConfirmPassword)) {
            showMessage("确认密码和新密码不相同");
            return false;
        }
        if (TextUtils.isEmpty(mRandomCode.getText().toString().trim())) {
            // An empty captcha triggers a fresh image before the toast, so the user types against
            // a new one.
            changeRandomCode();
            showMessage("图文验证码不能为空");
            return false;
        }

        return true;
    }

    /**
     * 注册按钮提交
     */
    public void submissionRegister() {
        // The SMS code is checked after the shared form rules because sending a code only needs
        // those rules.
        if (!prejudgement()) {
            return;
        }

        String mAccessCode = mEtValidcode.getText().toString().trim();
        String mInvitationCode = mEtClassInvitationCode.getText().toString().trim();

        if (TextUtils.isEmpty(mAccessCode)) {
            mEtValidcode.setError("验证码不能为空");
            showMessage("验证码不能为空");
            return;
        }

        // Type 1 sets the flag from whether an invitation code was typed, e.g. any non-empty code
        // gives 1; type 2 takes the open-service flag.
        if (mUser.getUserType() == 1) {
            if (!TextUtils.isEmpty(mInvitationCode)) {
                mIsZjy = 1;
            } else {
                mIsZjy = 0;
            }
        }
        if (mUser.getUserType() == 2) {
            if (mCheckbox) {
                mIsZjy = 1;
            } else {
                mIsZjy = 0;
            }
        }

        try {
            // Most profile fields come from mUser as passed in, while username, password, phone
            // and email are read fresh from the form.
            mPresenter.registeredUser(mUser.getSchoolId(), mEtUserId.getText().toString().trim(), mUser.getUserName(),
                    mUser.getDisplayName(),
                    mUser.getSex(), mUser.getBirthday(), mEtPwd.getText().toString().trim(), mEtPhone.getText().toString().trim(), mInvitationCode, mAccessCode, mIsZjy,
                    mUser.getUserType(), mEtEmil.getText().toString().trim(), mUser.getIsInternationalStu(), mUser.getNationality(), mUser.getNationalityName(), weChatUnionId,
                    weChatName, mUser.getSchoolName(),
                    userProvince, userCity, stuType);

        } catch (Exception e) {

            // Any exception thrown while building or starting the request is printed and the user
            // sees no message.
            e.printStackTrace();

        }
    }

    @Override
    public void registeredUserInvaild(){
        randomFail();
        mEtValidcode.setText("");
    }

    @Override
    public void registeredUserSuccess(BeanBase beanBase) {
        // Shows the server's message and then opens the login screen.
        showToast(beanBase.getMsg());
        startActivity(LoginActivity.class);
    }

    @Override
    protected void initPresenter() {
        // smsPresenter is set up here with the context and this view, so the SMS callbacks above
        // reach this fragment.
        mPresenter = new RegisterPresenter();
        smsPresenter = new SmsCodePresenter();
        smsPresenter.setContext(mContext);
        smsPresenter.takeView(this);
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_register;
    }

    @Override
    public void showMessage(String msg) {
        // Both presenter contracts' messages go out as toasts.
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the cookie means a later instance must load a new captcha before getAccessCode
        // will send.
        GlobalVariables.removeSmsCookie();
    }
}
