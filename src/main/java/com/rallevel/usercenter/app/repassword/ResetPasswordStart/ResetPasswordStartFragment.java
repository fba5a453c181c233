/*
 * First password-reset page, where the user enters a mobile, an image captcha loaded from the
 * server and an SMS code. The get-code button sends the SMS through SmsCodePresenter and starts a
 * 60-step countdown on success. The next button sends the mobile and SMS code to
 * ResetPasswordStartPresenter. Depending on the server code, the page then opens the final page or
 * the same-name page, or it clears its code fields. Both buttons share getVerifyingCode and are
 * told apart by isClickNext.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordStart;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.app.register.country.BeanCountry;
import com.rallevel.usercenter.app.register.country.CountryFragment;
import com.rallevel.usercenter.app.repassword.ResetPasswordEnd.ResetPasswordEndFragment;
import com.rallevel.usercenter.app.repassword.ResetPasswordSameName.ResetPasswordSameNameFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.smscode.SmsCodeContract;
import com.seltavex.compentservice.commonInterface.smscode.SmsCodePresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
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
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordStartFragment extends BaseMvpFragment<ResetPasswordStartPresenter> implements ResetPasswordStartContract.View,SmsCodeContract.View {


    @BindView(R.id.iv_showCode)
    ImageView iv_showCode;
    @BindView(R.id.et_phone)
    AppCompatEditText mEtPhone;
    @BindView(R.id.random_code)
    AppCompatEditText mRandomCode;
    @BindView(R.id.tv_get_valid_code)
    TextView mTvGetValidCode;
    @BindView(R.id.et_validcode)
    AppCompatEditText mEtValidcode;
    @BindView(R.id.tv_select_country)
    TextView mTvSelectCountry;

    /**
     * Set just before getVerifyingCode runs: true for next, false for get-code. It picks whether
     * the shared checks end in the code check or the SMS send.
     */
    private boolean isClickNext = false;
    private SmsCodePresenter smsCodePresenter;

    /**
     * Dialling code sent with the SMS request. It starts as 86 and is replaced by the number
     * carried in a Country event.
     */
    private String nationality = "86";
    private String userName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initTopView(android.view.View view) {
        super.initTopView(view);
        mToolbarTitle.setText("重置密码");
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_change_pwd_new_repassword_start;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ResetPasswordStartPresenter();
        smsCodePresenter = new SmsCodePresenter();
        // The SMS presenter is created by hand next to mPresenter and given this fragment as its
        // SmsCodeContract view.
        smsCodePresenter.setContext(mContext);
        smsCodePresenter.takeView(this);
    }

    @Override
    public void initView() {
        updateRandom();
    }

    /**
     * Downloads the captcha image on a new thread and shows it on the main thread. It runs on
     * start, when the image is tapped, and whenever the captcha must be entered again.
     */
    private void updateRandom() {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                emitter.onNext(UrlBitmapUtil.getUrlBitmap(HttpConstant.BASE_ZJY_URL + "common/VerifyCode/getNumCodeByApp"));
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The view may be unbound while the download runs, so the bitmap is set
                        // only while the ImageView is still bound.
                        if (iv_showCode != null) {
                            iv_showCode.setImageBitmap(bitmap);
                        }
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
     * Clears the typed captcha and loads a new image, so the answer and the shown image start over
     * together.
     */
    private void randomFail() {
        mRandomCode.setText("");
        updateRandom();
    }

    @OnClick({R.id.iv_showCode, R.id.next_text, R.id.tv_get_valid_code, R.id.select_country})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_showCode) {
            randomFail();
        } else if (id == R.id.next_text) {
            isClickNext = true;
            getVerifyingCode();
        } else if (id == R.id.tv_get_valid_code) {
            isClickNext = false;
            getVerifyingCode();
        } else if (id == R.id.select_country) {
            startContainerActivity(CountryFragment.class.getCanonicalName());
        }
    }


    @Override
    public void setCurrentPage(PageType pageType) {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Checks run in order and stop at the first failure: mobile present, mobile length, then
     * captcha present. Only after all three pass does isClickNext choose between the code check
     * and the SMS send.
     */
    public void getVerifyingCode() {
        String mobile = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            mEtPhone.setError("请先输入手机号码");
            return;
        } else if (mobile.length() != 11) {
            showMessage("手机号格式不正确！");
            return;
        }
        String randomCode = mRandomCode.getText().toString().trim();
        if (TextUtils.isEmpty(randomCode)) {
            updateRandom();
            showMessage("图文验证码不能为空");
            return;
        }
        // On the next path the SMS code must not be blank, and the captcha text is checked for
        // presence but not sent with this request.
        if (this.isClickNext) {
            if (TextUtils.isEmpty(mEtValidcode.getText().toString().trim())) {
                showMessage("验证码不能为空");
            } else {
                mPresenter.checkFillcodeInfo(mobile, mEtValidcode.getText().toString().trim());
            }
        } else {
            // The SMS is sent only when GlobalVariables holds a non-empty SMS cookie. Without one,
            // the captcha is cleared and reloaded and the user is told it expired.
            if (!TextUtils.isEmpty(GlobalVariables.getSmsCookie())) {
                smsCodePresenter.sendMessage(randomCode, userName, mobile, nationality);
            } else {
                randomFail();
                showMessage("图文验证码已过期，请重新输入");
            }
        }
    }

    @Override
    public void checkFillcodeInfoSuccess(ResetPasswordStartBean resetPasswordStartBean) {
        // The presenter calls this only for codes 1 and 2. Code 1 opens the final page with the
        // server's userId and userName. Code 2 shows the message and opens the same-name page with
        // only the mobile and SMS code.
        if (resetPasswordStartBean.getCode() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", resetPasswordStartBean.getUserId());
            bundle.putString("userName", resetPasswordStartBean.getUserName());
            bundle.putString("mobile", mEtPhone.getText().toString().trim());
            bundle.putString("verifyCode", mEtValidcode.getText().toString().trim());
            startContainerActivity(ResetPasswordEndFragment.class.getCanonicalName(), bundle);
        } else if (resetPasswordStartBean.getCode() == 2) {
            showMessage(resetPasswordStartBean.getMsg());
            Bundle bundle = new Bundle();
            bundle.putString("mobile", mEtPhone.getText().toString().trim());
            bundle.putString("verifyCode", mEtValidcode.getText().toString().trim());
            startContainerActivity(ResetPasswordSameNameFragment.class.getCanonicalName(), bundle);
        }
    }

    @Override
    public void checkFillcodeInfoInvaild() {
        randomFail();
        mEtValidcode.setText("");
    }

    /**
     * Greys out and disables the get-code button, then relabels it on each countdown value. The
     * subscription ends when the fragment's view is destroyed.
     */
    private void countDownTime() {
        mTvGetValidCode.setTextColor(getResources().getColor(R.color.grey));
        mTvGetValidCode.setEnabled(false);
        RxCountDown.countdown(60).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(integer -> {
            if (mTvGetValidCode != null) {
                // Label updates are posted to the UI thread and recheck the field, because the
                // view may be unbound by the time the post runs.
                mTvGetValidCode.post(() -> {
                    if (mTvGetValidCode != null) {
                        mTvGetValidCode.setText("重新获取" + String.valueOf(integer) + "秒");
                    }
                });
            }
            // At 0 the color and enabled state change at once, but both labels are posted, and
            // posts run in order. So after values 1 and 0 the queued zero-second label is replaced
            // by the get-code text, and the button ends up enabled.
            if (integer.equals(0) && mTvGetValidCode != null) {
                mTvGetValidCode.setTextColor(getResources().getColor(R.color.font_color));
                mTvGetValidCode.setEnabled(true);
                mTvGetValidCode.post(() -> {
                    if (mTvGetValidCode != null) {
                        mTvGetValidCode.setText("获取验证码");
                    }
                });
            }
        });
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if ("Country".equals(event.getKey())) {
            BeanCountry beanCountry = (BeanCountry) event.getObj();
            if (beanCountry != null) {
                SpannableString spannableString = new SpannableString("(" + beanCountry.getName() + ")+" + beanCountry.getNumber());
                // Tints from the start up to the closing parenthesis. For name X and number 86 the
                // text is "(X)+86", indexOf gives 2, and "(X" is tinted while ")+86" keeps the
                // default color.
                int beginIndex = spannableString.toString().indexOf(")");
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.font_color_light)), 0, beginIndex, 0);
                mTvSelectCountry.setText(spannableString);
                nationality = beanCountry.getNumber();
            }
        } else if ("ykt_exit_page".equals(event.getKey())) {
            getActivity().finish();
        }
    }

    @Override
    public void sendMessageSuccess(BeanBase beanBase) {
        showToast("验证码已发送，请注意查收");
        // The countdown starts only after a confirmed send; a failed send resets the captcha
        // instead.
        countDownTime();
    }

    @Override
    public void sendMessageFailed() {
        randomFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the stored SMS cookie that getVerifyingCode requires before it sends.
        GlobalVariables.removeSmsCookie();
    }
}
