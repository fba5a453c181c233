/*
 * Shows a form for completing the user's profile: school name, display name and user name come
 * from GlobalVariables, while employee number, phone, email and QQ are prefilled from an
 * IsOpenZjyBean in the launching intent, when one is present. Tapping the phone row opens
 * BindPhoneFragment in a container, and the phone chosen there returns as a MessageEvent keyed
 * "ykt_user_phone" that replaces the shown phone. Confirm checks the required fields, then passes
 * all five values to OpenZjyPresenter. The activity closes only after the presenter reports
 * success.
 */
package com.rallevel.usercenter.app.openzjy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.pwdregister.bindphone.BindPhoneFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.commonInterface.isOpenZjy.IsOpenZjyBean;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

@Route(path = "/user_center/OpenZjyActivity")
public class OpenZjyActivity extends BaseMvpActivity<OpenZjyPresenter> implements OpenZjyContract.View {
    @BindView(R2.id.tv_real_school_name)
    TextView tvRealSchoolName;//学校实名
    @BindView(R2.id.user_name)
    TextView userName;//用户名
    @BindView(R2.id.user_no)
    EditText employeeNumber;//工号
    @BindView(R2.id.display_name)
    TextView displayName;//姓名
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_email)
    EditText tvEmail;
    @BindView(R2.id.tv_qq)
    EditText tvQq;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;

    /**
     * Prefill data from the intent; null when the extra is absent, so initView guards every read
     * of it.
     */
    private IsOpenZjyBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_activity_openzjy);
        // Read before binding; only initView uses it, and that runs after ButterKnife.bind.
        bean = getIntent().getParcelableExtra(IsOpenZjyBean.TAG);
        // Must precede initView, which writes to the bound fields and would hit null views
        // otherwise.
        ButterKnife.bind(this);
        initTopView();
        initView();
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OpenZjyPresenter();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("开通职教云");
    }

    @Override
    public void initView() {
        // Highlights the name and phone views with a hint overlay asking the user to check those
        // values before submitting.
        initGuide();
        tvRealSchoolName.setText(GlobalVariables.getSchoolName());
        displayName.setText(GlobalVariables.getDisplayName());
        userName.setText(GlobalVariables.getUserName());
        // Without a bean the employee number, phone, email and QQ start empty, so the user must
        // type the required employee number and pick a phone.
        if (bean != null) {
            employeeNumber.setText(bean.getEmployeeNumber());
            tvPhone.setText(bean.getUserMobile());
            tvEmail.setText(bean.getUserEmail());
            tvQq.setText(bean.getUserQQ());
        }
    }

    private void initGuide() {
        NewbieGuide.with(this)
                .setLabel("OpenZJy")
                .addGuidePage(GuidePage.newInstance()
                                .addHighLight(displayName)
                                .addHighLight(tvPhone)
                                .setLayoutRes(R.layout.guide_hint_common)
                                .setOnLayoutInflatedListener((view, controller1) -> {
                                    TextView textView = view.findViewById(R.id.textView);
                                    textView.setText("请确定姓名、手机号等参数正确");
                                })
                )
                .show();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:

                break;
        }
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @OnClick({R2.id.rl_phone, R2.id.btn_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Annotations use R2 ids, but the runtime comparison uses R ids, the values the views
        // actually carry.
        if (id == R.id.rl_phone) {
            Bundle bundle = new Bundle();
            // Hands the phone-binding screen a type of "1" and the trimmed user name; its result
            // comes back through onEventMainThread.
            bundle.putString("type", "1");
            bundle.putString("ykt_user_name", userName.getText().toString().trim());
            startContainerActivity(BindPhoneFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.btn_confirm) {
            String employeeNo = employeeNumber.getText().toString().trim();
            String realName = displayName.getText().toString().trim();
            String phone = tvPhone.getText().toString().trim();
            String email = tvEmail.getText().toString().trim();
            String qq = tvQq.getText().toString().trim();
            // Checks run in order and stop at the first empty field, so only one message shows;
            // for example an employee number of "  " trims to "" and shows the employee-number
            // prompt even if name and phone are also empty. Email and QQ are optional and may be
            // sent as empty strings.
            if (TextUtils.isEmpty(employeeNo)) {
                showMessage("请输入工号");
                return;
            }
            if (TextUtils.isEmpty(realName)) {
                showMessage("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                showMessage("请输入手机号");
                return;
            }
            mPresenter.teaPerfectUserInfo(employeeNo, realName, phone, email, qq);
        }
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // TextUtils.equals is null-safe, so events with a null key are ignored here.
        if (TextUtils.equals("ykt_user_phone", messageEvent.getKey())) {
            // The cast assumes this key always carries a String; any other type would throw
            // ClassCastException.
            String phone = (String) messageEvent.getObj();
            tvPhone.setText(phone);
        }
    }

    @Override
    public void teaPerfectUserInfoSuccess(BeanBase data) {
        // Only reached for a success response; failures stay on this screen with a toast from the
        // presenter.
        finish();
    }
}
