/*
 * Lets the user bind a phone number, or change it when the "type" argument is "1". The user must
 * first type the picture code shown in iv_showCode, which updateRandom downloads. getCode then
 * validates the input and asks SmsCodePresenter to send an SMS, and a successful send disables the
 * resend button for a countdown. submitCode passes the phone, the SMS code and the current
 * nationality to BindPhonePresenter, and a "Country" MessageEvent replaces that nationality. In
 * change mode a successful update posts the new number on EventBus before the screen closes.
 */
package com.rallevel.usercenter.app.pwdregister.bindphone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.register.country.BeanCountry;
import com.rallevel.usercenter.app.register.country.CountryFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.smscode.SmsCodeContract;
import com.seltavex.compentservice.commonInterface.smscode.SmsCodePresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utilsnew.UrlBitmapUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneFragment extends BaseMvpFragment<BindPhonePresenter>
        implements BindPhoneContract.View, SmsCodeContract.View {
    public static final String TAG = "BindPhoneFragment";


    @BindView(R2.id.et_phone)
    AppCompatEditText    mEtPhone;
    @BindView(R2.id.tv_get_valid_code)
    TextView             mTvGetValidCode;
    @BindView(R2.id.et_validcode)
    AppCompatEditText    mEtValidcode;
    @BindView(R2.id.tv_reset)
    Button               mTvReset;
    @BindView(R2.id.tv_select_country)
    TextView mTvSelectCountry;
    @BindView(R2.id.select_country)
    ConstraintLayout mSelectCountry;
    @BindView(R2.id.tv_system)
    TextView mTvSystem;
    @BindView(R2.id.tv_authentication)
    TextView mTvAuthentication;
    @BindView(R2.id.tv_authentication_to)
    TextView mTvAuthenticationTo;
    @BindView(R2.id.random_code)
    AppCompatEditText mRandomCode;

    /**
     * Separate presenter for sending SMS codes. takeView in initPresenter makes its
     * sendMessageSuccess and sendMessageFailed calls land on this fragment.
     */
    private SmsCodePresenter smsCodePresenter;
    /**
     * Country calling code sent with both the SMS request and updateMobile. It starts as "86" and
     * is replaced from the arguments or by a Country event.
     */
    private String nationality = "86";

    @BindView(R2.id.iv_showCode)
    ImageView iv_showCode;
    /**
     * When mType is "1", the screen texts switch to change mode and a successful update posts the
     * number. mUsername is forwarded to sendMessage.
     */
    private String mType;
    private String mUsername;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bundle and getArguments() return the same arguments object, so the null check also
        // covers bundle.
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            mUsername = bundle.getString("ykt_user_name");
            mType = bundle.getString("type");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BindPhonePresenter();
        smsCodePresenter = new SmsCodePresenter();
        smsCodePresenter.takeView(this);
        smsCodePresenter.setContext(mContext);
    }

    @Override
    public int setLayout() {
        return R.layout.usercenter_fragment_bind_phone;
    }

    @Override
    public void initView() {
        // The picture code image is requested as soon as the view is set up, because getCode will
        // not send an SMS until a picture code has been typed.
        updateRandom();
        Bundle bundle = getArguments();
        if (bundle != null) {
            String nationalityString = bundle.getString("nationalityString");
            // The country label and its code are taken from the arguments together, and only when
            // the label is non-empty.
            if (!TextUtils.isEmpty(nationalityString)) {
                mTvSelectCountry.setText(nationalityString);
                nationality = bundle.getString("nationality");
            }
        }
        if ("1".equals(mType)) {
            mTvSystem.setVisibility(View.INVISIBLE);
            mTvAuthentication.setText("请输入验证码并更换手机号码");
            mTvAuthenticationTo.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R2.id.tv_get_valid_code, R2.id.tv_reset, R2.id.select_country,R2.id.iv_showCode})
    public void onClick(View view) {
        // One handler serves four views and picks the action by view id. A tap on iv_showCode
        // clears the typed picture code and loads a new image.
        int i = view.getId();
        if (i == R.id.tv_get_valid_code) {
            getCode();
        } else if (i == R.id.tv_reset) {
            submitCode();
        } else if (i == R.id.select_country) {
            startContainerActivity(CountryFragment.class.getCanonicalName());
        }else if (i==R.id.iv_showCode){
            randomFail();
        }
    }

    /**
     * 刷新（获取）图文验证码
     */
    private void updateRandom() {
        // The bitmap is downloaded on a new thread and delivered on the main thread. Binding to
        // DESTROY_VIEW ends the stream, so a late download does not reach iv_showCode after the
        // view is gone.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            Bitmap urlBitmap = UrlBitmapUtil.getUrlBitmap(HttpConstant.BASE_ZJY_URL + "common/VerifyCode/getNumCodeByApp");
            emitter.onNext(urlBitmap);
            emitter.onComplete();
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(this.<Bitmap>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        iv_showCode.setImageBitmap(bitmap);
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
     * 图文验证码校验失败，更新图文验证码
     */
    private void randomFail() {
        // The typed code is cleared because it belongs to the previous image.
        mRandomCode.setText("");
        updateRandom();
    }

    /**
     * The checks run in order and stop at the first failure: empty phone; length other than 11
     * digits, checked only when nationality is "86"; empty picture code, which also reloads the
     * image; and empty SMS cookie, which resets the picture code. For example, nationality "86"
     * with a 10-digit phone stops at the length check, before the picture code is read.
     */
    public void getCode() {
        String phone = mEtPhone.getText().toString();
        String randomCode = mRandomCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            mEtPhone.setError("手机号码不能为空");
            return;
        }
        if ("86".equals(nationality) && phone.length() != 11) {
            showMessage("手机号格式不正确！");
            return;
        }
        if (TextUtils.isEmpty(randomCode)) {
            updateRandom();
            showMessage("图文验证码不能为空");
            return;
        }
        // An empty SMS cookie in GlobalVariables is treated as an expired picture code, so the
        // user must type the code from a freshly loaded image.
        if (TextUtils.isEmpty(GlobalVariables.getSmsCookie())) {
            randomFail();
            showMessage("图文验证码已过期，请重新输入");
            return;
        }
        smsCodePresenter.sendMessage(randomCode, mUsername, phone, nationality);
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        if ("1".equals(mType)) {
            mToolbarTitle.setText("修改手机号");
        } else {
            mToolbarTitle.setText("绑定手机号");
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if ("Country".equals(event.getKey())) {
            BeanCountry beanCountry = (BeanCountry) event.getObj();
            if (beanCountry != null) {
                // Builds text such as "(Peru)+51" and colours it from index 0 up to, but not
                // including, the first ')'. Here indexOf gives 5, so "(Peru" is coloured and
                // ")+51" keeps the default colour.
                String bStr = "(" + beanCountry.getName() + ")+" + beanCountry.getNumber();
                SpannableString msp = new SpannableString(bStr);
                int i = msp.toString().indexOf(")");
                msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.font_color_light)), 0, i, 0);
                mTvSelectCountry.setText(msp);
                // The bare number, without the "+", becomes the nationality that getCode and
                // submitCode send.
                nationality = beanCountry.getNumber();
            }
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    /**
     * The countdown starts only after the SMS presenter reports a successful send.
     */
    @Override
    public void sendMessageSuccess(BeanBase beanBase) {
        showToast("验证码已发送，请注意查收");
        countDownTime();
    }

    @Override
    public void sendMessageFailed() {
        // A failed send clears the typed picture code and loads a new image.
        randomFail();
    }

    /**
     * 倒计时
     */
    private void countDownTime() {
        BindPhoneFragment fragment = this;
        // The button stays grey and disabled until the tick value n equals 0.
        mTvGetValidCode.setTextColor(getResources().getColor(R.color.grey));
        mTvGetValidCode.setEnabled(false);
        // Each tick value n is shown as the remaining seconds. Binding to DESTROY_VIEW stops the
        // ticks once the view is destroyed.
        RxCountDown.countdown(60).compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(n -> {
            KLog.e(n);
            // Label changes go through post, so they run from the view's UI message queue; the
            // null check runs again when the posted code executes.
            mTvGetValidCode.post(() -> {
                if (mTvGetValidCode != null) {
                    mTvGetValidCode.setText("重新获取" + String.valueOf(n) + "秒");
                }
            });
            if (n.equals(0)) {
                if (mTvGetValidCode != null) {
                    mTvGetValidCode.setTextColor(getResources().getColor(R.color.font_color));
                    mTvGetValidCode.setEnabled(true);
                    mTvGetValidCode.post(() -> mTvGetValidCode.setText("获取验证码"));
                }
            }
        });
    }

    /**
     * Only emptiness is checked here; the format, picture-code and cookie checks apply only in
     * getCode.
     */
    public void submitCode() {
        String phone = mEtPhone.getText().toString();
        String smsCode = mEtValidcode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mEtPhone.setError("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            mEtValidcode.setError("验证码不能为空");
            return;
        }
        mPresenter.updateMobile(phone, smsCode,nationality);
    }

    @Override
    public void updateMobileSuccess(BeanBase beanBase) {
        showToast(beanBase.getMsg());
        // In change mode the new number is posted as a "ykt_user_phone" MessageEvent for EventBus
        // subscribers. Both branches then close the screen with onBackPressed, which needs
        // mContext to be an Activity.
        if ("1".equals(mType)) {
            MessageEvent event = new MessageEvent();
            event.setKey("ykt_user_phone");
            event.setObj(mEtPhone.getText().toString());
            EventBus.getDefault().post(event);
            ((Activity) mContext).onBackPressed();
        } else {
            ((Activity) mContext).onBackPressed();
        }
    }

    @Override
    public void updateMobileFailed(String msg) {
        showMessage(msg);
    }

    @Override
    public void updateMobileInvalid() {
        // An invalid result clears both the picture code and the SMS code, and fetches a new
        // picture code image.
        randomFail();
        mEtValidcode.setText("");
    }

    @Override
    public void showMessage(@NonNull String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The SMS cookie is removed when the fragment is destroyed. Until it is set again, getCode
        // fails its cookie check.
        GlobalVariables.removeSmsCookie();
    }
}
