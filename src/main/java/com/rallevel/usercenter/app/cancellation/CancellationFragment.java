/*
 * Lets a user request cancellation of their own account. It shows the school, name, user name,
 * employee number and phone, and asks the presenter to text a code to that phone. A successful
 * send starts a 60-second countdown that disables the code button. Once the notice checkbox is
 * ticked and a code is typed, a confirmation dialog submits the logout, and a successful result
 * closes the screen. The bind-phone and country screens report back through onEventMainThread,
 * which updates the phone field and the nationality code that later requests use.
 */
package com.rallevel.usercenter.app.cancellation;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.pwdregister.bindphone.BindPhoneFragment;
import com.rallevel.usercenter.app.register.country.BeanCountry;
import com.rallevel.usercenter.app.register.country.CountryFragment;
import com.rallevel.usercenter.app.setting.UserStatusBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;

public class CancellationFragment extends BaseMvpFragment<CancellationPresenter> implements CancellationContract.View {

    @BindView(R2.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.user_name)
    TextView userName;
    @BindView(R2.id.employee_number)
    TextView employeeNumber;
    @BindView(R2.id.phone_number)
    TextView phoneNumber;
    @BindView(R2.id.get_valid_code)
    TextView getValidCode;
    @BindView(R2.id.input_valid_code)
    EditText inputValidCode;
    @BindView(R2.id.checkbox)
    CheckBox checkbox;
    @BindView(R2.id.tv_cancellation)
    TextView tvCancellation;
    /**
     * Comes from the fragment arguments; it stays null when no arguments were passed, and then the
     * employee number and phone fields start empty.
     */
    private UserStatusBean statusBean;
    /**
     * Dial code sent with the SMS request and passed to the bind-phone screen. It starts as "86"
     * and is replaced when a "Country" event arrives.
     */
    private String nationality="86";
    @BindView(R2.id.tv_select_country)
    TextView tvSelectCountry;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            statusBean = (UserStatusBean) getArguments().getSerializable(UserStatusBean.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_cancallation;
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("账号注销");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CancellationPresenter();
    }

    @Override
    public void initView() {
        tvSchoolName.setText(GlobalVariables.getSchoolName());
        name.setText(GlobalVariables.getDisplayName());
        userName.setText(GlobalVariables.getUserName());
        // Without a status bean the phone field stays blank, so the code button only prompts the
        // user to change the phone.
        if (statusBean!=null) {
            employeeNumber.setText(statusBean.getEmployeeNumber());
            phoneNumber.setText(statusBean.getMobile());
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // No page type changes the screen; every value falls through to default.
        switch (pageType) {
            default:
                break;
        }
    }


    @OnClick({R2.id.get_valid_code, R2.id.tv_cancellation, R2.id.notice,R2.id.change_phone,R2.id.rl_select_country})
    public void onViewClicked(View v) {
        // Before anything is sent, the cancel path checks that the notice is ticked and then that
        // a code was entered; only the dialog's confirm button submits.
        if (v.getId()==R.id.tv_cancellation) {
            if (!checkbox.isChecked()) {
                showMessage("请先阅读《注销提醒》");
                return;
            }
            // Read once at click time and captured as final, so edits made while the dialog is
            // open do not change what is submitted.
            final String validCode = inputValidCode.getText().toString();
            if (TextUtils.isEmpty(validCode)) {
                showMessage("请输入验证码");
                return;
            }
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("您即将注销账号")
                    .setContentText("注销账号后可于7日内取消，注销成功将不能找回!")
                    .setCancelText("取消")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                           // Submits, then closes the dialog straight away whatever the outcome; a
                           // success arrives later in saveUserLogoutSuccess.
                           mPresenter.saveUserLogout(validCode);
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
        } else if (v.getId()==R.id.get_valid_code) {
            //发送短信
            if(TextUtils.isEmpty(phoneNumber.getText().toString())){
                // A blank phone blocks the SMS request, and the user is sent to change the number
                // instead.
                showToast("请修改手机号");
                return;
            }
            // Sends the displayed user name and phone with the current dial code; the countdown
            // starts only after the presenter reports success.
            mPresenter.newSendMessage(userName.getText().toString(),phoneNumber.getText().toString(),nationality);
        } else if (v.getId()==R.id.notice) {
            ARouter.getInstance()
                    .build("/web_center/WebActivity")
                    .withString("ykt_url", "http://app.example/agreement/cancellation.html")
                    .withString("ykt_course_title", "注销提醒")
                    .navigation();
        }  else if (v.getId()==R.id.change_phone) {
            // The bind-phone screen gets the user name, type "1", the dial code and the country
            // label. onEventMainThread updates the phone field when a "ykt_user_phone" event
            // arrives.
            Bundle bundle=new Bundle();
            bundle.putString("ykt_user_name",GlobalVariables.getUserName());
            bundle.putString("type","1");
            bundle.putString("nationality", nationality);
            bundle.putString("nationalityString",tvSelectCountry.getText().toString());
            startContainerActivity(BindPhoneFragment.class.getCanonicalName(),bundle);
        }  else if (v.getId()==R.id.rl_select_country) {
            // The picked country comes back as a "Country" event handled in onEventMainThread.
            startContainerActivity(CountryFragment.class.getCanonicalName());
        }
    }

    @Override
    public void newSendMessageSuccess(BeanBase beanBase) {
        showToast("验证码已发送，请注意查收");
        // A failed send never reaches here, so the code button stays enabled and the user can
        // retry.
        countDownTime();
    }

    @Override
    public void saveUserLogoutSuccess(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        // Shows the server's message, then leaves the screen as if back were pressed.
        requireActivity().onBackPressed();
    }
    /**
     * Greys out and disables the code button, then counts down from 60 while showing the remaining
     * seconds on it.
     */
    private void countDownTime() {
        getValidCode.setTextColor(getResources().getColor(R.color.grey));
        getValidCode.setEnabled(false);
        // bindUntilEvent ends the countdown when the fragment's view is destroyed, so no further
        // ticks touch released views.
        RxCountDown.countdown(60)//倒计时60秒
                .compose(this.<Integer>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(final Integer integer) throws Exception {
                        KLog.e(integer);
                        // Posting runs the text change on the view's UI thread, whatever thread
                        // the countdown emits on.
                        getValidCode.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getValidCode != null) {
                                    getValidCode.setText("重新获取" + String.valueOf(integer) + "秒");
                                }
                            }
                        });
                        // At zero the button gets its main colour back and is re-enabled. Its
                        // label reset is posted after the "0秒" text, so the queue leaves "获取验证码"
                        // showing.
                        if (integer.equals(0)) {//倒计时完毕置为可用状态
                            if (getValidCode != null){
                            getValidCode.setTextColor(getResources().getColor(R.color.mainColor));
                            getValidCode.setEnabled(true);
                            getValidCode.post(new Runnable() {
                                @Override
                                public void run() {
                                    getValidCode.setText("获取验证码");
                                }
                            });
                            }
                        }
                    }
                });

    }
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // "ykt_user_phone" carries a String with the new phone, and "Country" carries a
        // BeanCountry; other keys are left to the superclass.
        if (TextUtils.equals(
                "ykt_user_phone",event.getKey())){
            phoneNumber.setText((String) event.getObj());
        } else if ("Country".equals(event.getKey())) {
            BeanCountry beanCountry= (BeanCountry) event.getObj();
            if (beanCountry!=null) {
                // Builds a label such as "(Name)+86" from the country's name and number, and that
                // number becomes the dial code for later requests.
                SpannableString spannableString = new SpannableString("(" + beanCountry.getName() + ")+" + beanCountry.getNumber() );
                tvSelectCountry.setText(spannableString);
                nationality = beanCountry.getNumber();
            }
        }
    }
}
