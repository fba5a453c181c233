/*
 * Lets the user pick one of two user names carried by a UserEntity in the intent, then confirm the
 * pick with a phone number and an SMS code. Sending the SMS code needs an image code, typed from a
 * picture that updateRandom fetches, plus a stored SMS cookie. SmsCodePresenter does the send and
 * calls back sendMessageSuccess or sendMessageFailed. Submitting opens a confirm dialog whose
 * confirm button hands both names, the chosen name, the password, the phone and the code to
 * SelectUserNamePresenter. The chosen name is tracked through the radio buttons' tags, not their
 * checked state. A country picked on another screen arrives as a "Country" event and sets the dial
 * code.
 */
package com.rallevel.usercenter.app.pwdregister.selectusername;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.register.country.BeanCountry;
import com.rallevel.usercenter.app.register.country.CountryFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.commonInterface.smscode.SmsCodeContract;
import com.seltavex.compentservice.commonInterface.smscode.SmsCodePresenter;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utilsnew.UrlBitmapUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.http.HttpConstant;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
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

public class SelectUserNameActivity extends BaseMvpActivity<SelectUserNamePresenter> implements SelectUserNameContract.IView, SmsCodeContract.View {
    @BindView(R2.id.et_phone)
    EditText mEtPhone;
    @BindView(R2.id.et_validcode)
    EditText mEtValidcode;
    @BindView(R2.id.tv_get_valid_code)
    TextView mTvGetValidCode;
    @BindView(R2.id.bt_first_username)
    RadioButton mBtFirstUsername;
    @BindView(R2.id.bt_second_username)
    RadioButton mBtSecondUsername;
    @BindView(R2.id.tv_select_country)
    TextView mSelectCountry;
    /**
     * Read from the intent in onCreate. initView and the dialog dereference it without checks, so
     * this screen needs that extra.
     */
    private UserEntity mUserEntity;
    /**
     * A second presenter next to mPresenter. It is created and attached to this activity in
     * initPresenter.
     */
    private SmsCodePresenter smsCodePresenter;

    /**
     * The dial code sent with the SMS request. It starts as 86 and is replaced by the number of
     * the country delivered in a Country event.
     */
    private String nationality="86";//国籍
    @BindView(R2.id.et_randomcode)
    EditText etRandomcode;
    @BindView(R2.id.iv_showCode)
    ImageView ivShowCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_activity_select_user_name);
        ButterKnife.bind(this);
        // This has to happen before initView, because initView reads both names from the entity.
        mUserEntity = (UserEntity) getIntent().getSerializableExtra(UserEntity.TAG);
        initView();
    }

    @Override
    public void initView() {
        // A tag of true marks the first name as the default choice. Only the first button's tag is
        // read later, and the second button's tag is set only by clicks.
        mBtFirstUsername.setTag(true);
        mBtFirstUsername.setText(mUserEntity.getUserName());
        mBtSecondUsername.setText(mUserEntity.getSecondUserName());
        // Loads the first image code as soon as the screen opens.
        updateRandom();
    }

    @Override
    protected void initPresenter() {
        this.mPresenter=new SelectUserNamePresenter();
        smsCodePresenter=new SmsCodePresenter();
        // takeView and setContext together make the SMS presenter call back into this activity.
        smsCodePresenter.takeView(this);
        smsCodePresenter.setContext(this);
    }
    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    /**
     * Downloads the image-code bitmap on a new thread and shows it on the main thread. Errors are
     * ignored, so a failed fetch leaves the previous picture in place.
     */
    private void updateRandom() {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap pngBitmap = UrlBitmapUtil.getUrlBitmap(
                        HttpConstant.BASE_ZJY_URL + "common/VerifyCode/getNumCodeByApp");
                emitter.onNext(pngBitmap);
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
                        ivShowCode.setImageBitmap(bitmap);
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
     * Clears the typed image code and loads a new picture. It is used wherever the old image code
     * can no longer be used.
     */
    private void randomFail() {
        etRandomcode.setText("");
        updateRandom();
    }
    private void showRepeatDialog() {
        // The chosen name is the first name when the first button's tag is true and the second
        // name otherwise. The same expression picks the name sent to the presenter and the name
        // stored in GlobalVariables.
        SpannableString s = new SpannableString("您选择的智慧职教系统用户名是: " + (mBtFirstUsername.getTag().equals(true) ? mUserEntity.getUserName() : mUserEntity.getSecondUserName()) + " 下次请用此用户名登录");
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("温馨提示")
                .setContentText(s)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    mPresenter.saveSelectUserName(
                            mUserEntity.getUserName(),
                            mUserEntity.getSecondUserName(),
                            mBtFirstUsername.getTag().equals(true) ? mUserEntity.getUserName() : mUserEntity.getSecondUserName(),
                            mUserEntity.getPassword(),
                             mEtPhone.getText().toString().trim(),
                             mEtValidcode.getText().toString().trim()
                    );
                    // The global user name is stored right after the request starts, without
                    // waiting for saveSelectUserNameSuccess.
                    GlobalVariables.setUserName(mBtFirstUsername.getTag().equals(true) ? mUserEntity.getUserName() : mUserEntity.getSecondUserName());
                })
                .setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                })
                .show();
    }

    @Override
    public void saveSelectUserNameSuccess(BeanBase beanBase) {
        // On success the screen closes by going back.
        onBackPressed();
    }

    @Override
    public void saveSelectUserNameInvaild() {
        // A reply rejecting the codes clears the image code, loads a new picture and clears the
        // SMS code, so the user has to request a new SMS.
        randomFail();
        mEtValidcode.setText("");
    }

    @Override
    public void sendMessageSuccess(BeanBase beanBase) {
        showToast("验证码已发送，请注意查收");
        // The countdown starts only after the send is reported as successful.
        countDownTime();
    }

    @Override
    public void sendMessageFailed() {
        // A failed send clears the typed image code and loads a fresh picture.
        randomFail();
    }

    private void countDownTime() {
        // Counts down from 60 and stops at DESTROY. Each tick shows the remaining seconds and
        // disables the button; for example, tick 42 shows 42 in front of the seconds text. At 0
        // the original label returns and the button is enabled again.
        RxCountDown.countdown(60).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                // The view field can be null, so each tick checks it before touching the button.
                if (mTvGetValidCode != null) {
                    mTvGetValidCode.post(() -> mTvGetValidCode.setText(integer + "秒后重新获取"));
                    mTvGetValidCode.setEnabled(false);
                    if (integer.equals(0)) {
                        mTvGetValidCode.post(() -> mTvGetValidCode.setText("获取验证码"));
                        mTvGetValidCode.setEnabled(true);
                    }
                }
            }
        });
    }

    @OnClick({R2.id.tv_get_valid_code, R2.id.bt_first_username, R2.id.bt_second_username, R2.id.bt_username_submit,R2.id.select_country})
    public void onViewClicked(View view) {
        // All three inputs are read on every click, although only the SMS branch and the submit
        // branch use them.
        String phone = mEtPhone.getText().toString();
        String validText = mEtValidcode.getText().toString();
        String randomcode = etRandomcode.getText().toString();
        int id = view.getId();
        // Sending the SMS requires a phone number, an image code and a stored SMS cookie, checked
        // in that order. The first missing one stops the request, and a missing cookie also loads
        // a new image code.
        if (id == R.id.tv_get_valid_code) {
            if (TextUtils.isEmpty(phone)) {
                mEtPhone.setError("手机号码不能为空");
                return;
            }

            if (TextUtils.isEmpty(randomcode)) {
                showMessage("请输入图文验证码");
                return;
            }
            if (TextUtils.isEmpty(GlobalVariables.getSmsCookie())) {
                randomFail();
                showMessage("图文验证码已过期，请重新输入");
                return;
            }
            // The request passes the entity's first user name together with the image code, the
            // phone number and the dial code.
            smsCodePresenter.sendMessage(randomcode, mUserEntity.getUserName(), phone,nationality);
        } else if (id == R.id.bt_first_username) {
            // Choosing a name swaps the backgrounds and text colours of the two buttons and flips
            // both tags, so exactly one tag is true afterwards.
            mBtFirstUsername.setBackgroundResource(R.drawable.usercenter_btn_select_username);
            mBtFirstUsername.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBtSecondUsername.setBackgroundResource(R.drawable.usercenter_btn_select_username_press);
            mBtSecondUsername.setTextColor(ContextCompat.getColor(this, R.color.font_color2));
            mBtSecondUsername.setTag(false);
            mBtFirstUsername.setTag(true);
        } else if (id == R.id.bt_second_username) {
            mBtSecondUsername.setBackgroundResource(R.drawable.usercenter_btn_select_username);
            mBtSecondUsername.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBtFirstUsername.setBackgroundResource(R.drawable.usercenter_btn_select_username_press);
            mBtFirstUsername.setTextColor(ContextCompat.getColor(this, R.color.font_color2));
            mBtSecondUsername.setTag(true);
            mBtFirstUsername.setTag(false);
        } else if (id == R.id.bt_username_submit) {
            if (TextUtils.isEmpty(phone)) {
                mEtPhone.setError("手机号码不能为空");
                return;
            }

            if (TextUtils.isEmpty(validText)) {
                mEtValidcode.setError("验证码不能为空");
                return;
            }

            showRepeatDialog();
        }else if (id == R.id.select_country) {
            // Opens the country picker, whose choice comes back through onEventMainThread.
            startContainerActivity(CountryFragment.class.getCanonicalName());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the SMS cookie that the send check above depends on.
        GlobalVariables.removeSmsCookie();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        String key = event.getKey();
        // For a Country event the dial code is stored and the label shows "(name)+number", with
        // the bracketed part in the light colour. For example, name X and number 86 give "(X)+86":
        // the ")" is at index 2, so the span covers indices 0 to 2.
        if ("Country".equals(key)){
            BeanCountry countryobj = (BeanCountry) event.getObj();
            if (countryobj!=null){
                nationality =countryobj.getNumber();
                SpannableString spannableString = new SpannableString("("+countryobj.getName()+")"+"+"+countryobj.getNumber());
                String s = spannableString.toString();
                int i = s.indexOf(")");
                // The span end is exclusive, so i+1 keeps the closing bracket inside the coloured
                // part.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.font_color_light)),0,i+1,0);
                mSelectCountry.setText(spannableString);
            }

        }


    }

}
