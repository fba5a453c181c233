/*
 * Shows a login form for one school chosen earlier, reading that school from the launch intent.
 * The school is sent to the presenter to fetch its logo and name for the header, and the form
 * collects account, password and role to build a JSON login request. The presenter answers through
 * getSchoolAuthInfoSuccess or schoolUserLoginSuccess. On login success the user is stored locally,
 * every activity is finished and the main screen is opened by route.
 */
package com.rallevel.usercenter.app.login.otherlogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.login.otherlogin.school.LoginSchoolBean;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.AppManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class OtherLoginActivity extends BaseMvpActivity<OtherLoginPresenter> implements OtherLoginContract.View {



    @BindView(R2.id.school_head)
    CircleProgressBar schoolHead;
    @BindView(R2.id.et_account)
    AppCompatEditText etAccount;
    @BindView(R2.id.et_pwd)
    AppCompatEditText etPwd;
    @BindView(R2.id.check_pwd)
    TextView checkPwd;
    @BindView(R2.id.radiogroup)
    RadioGroup radiogroup;

    /**
     * Starts false to match the masked password field. Each eye-icon click flips it.
     */
    private boolean showPwd = false;//密码是否可见
    /**
     * Taken from the launch intent. If it is absent, no school info request is made.
     */
    private LoginSchoolBean.SchoolListBean schoolListBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Must be read before the setCurrentPage(PageType.loading) call at the end of
            // onCreate, because that call uses it.
            schoolListBean = (LoginSchoolBean.SchoolListBean) getIntent().getSerializableExtra(LoginSchoolBean.SchoolListBean.TAG);
        }
        setContentView(R.layout.usercenter_fragment_other_login);
        // Binding must come before initView, which attaches a listener to the bound radiogroup
        // field.
        ButterKnife.bind(this);
        initView();
        initTopView();
        // Starts the school info request.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OtherLoginPresenter();
    }

    @Override
    public void initView() {
        // Only the student and teacher buttons change userType. Any other checked id leaves the
        // previous value.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.role_stu) {//学生登录
                    userType = 1;
                } else if (checkedId == R.id.role_teacher) {//教师登录
                    userType = 2;
                }
            }
        });
    }



    @Override
    protected boolean autoLoading(){
        return false;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading page type has an action. Every other type is ignored.
        switch (pageType) {
            case loading:
                if (schoolListBean != null){
                    mPresenter.getSchoolAuthInfo(schoolListBean.getId());
                }
                break;
        }
    }

    @OnClick({R2.id.clear, R2.id.check_pwd, R2.id.login})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.clear) {//清空账号
            etAccount.setText("");
        } else if (id == R.id.check_pwd) {//查看隐藏密码
            // When the password is hidden, HideReturnsTransformationMethod shows it as plain text
            // and the icon turns green. The else branch masks it again.
            if (!showPwd) {//隐藏，可见
                etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                checkPwd.setBackground(getResources().getDrawable(R.drawable.usercenter_check_pwd_green));
            } else {
                etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                checkPwd.setBackground(getResources().getDrawable(R.drawable.usercenter_check_pwd));
            }
            // Flipped after the change, so the next click reverses it.
            showPwd = !showPwd;
        } else if (id == R.id.login) {
            // Drops rapid repeat taps so a single login request is sent.
            if (CommonUtil.isNotFastClick()) {
                login();
            }
        }
    }

    /**
     * Stays 0 until a role button is checked, and 0 is then sent as-is.
     */
    private int userType;//用户角色 1：学生，2：教师
    private void login() {
        // Input is trimmed, so a whitespace-only account counts as empty and stops with a prompt.
        // Surrounding spaces in the password are also dropped before sending.
        String inputAccount = etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(inputAccount)) {
            showMessage("请输入账号");
            return;
        }
        String password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showMessage("请输入密码");
            return;
        }

        // For example, account "s01" with the student button checked gives userName "s01" and
        // userType 1, plus the school id and password, serialized as a string body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("schoolId",schoolListBean.getSchoolId());
        jsonObject.addProperty("userName",inputAccount);
        jsonObject.addProperty("userPwd",password);
        jsonObject.addProperty("userType",userType);
        mPresenter.schoolUserLogin(jsonObject.toString());
    }


    @Override
    public void getSchoolAuthInfoSuccess(OtherLoginBean otherLoginBean) {
        OtherLoginBean.SchoolInfoBean schoolInfoBean = otherLoginBean.getSchoolInfo();
        //学校头像，更新到界面
        Rpicasso.getPicasso(OtherLoginActivity.this).load(schoolInfoBean.getSchoolUrl()).into(schoolHead);
        // mToolTitle is not declared here; it comes from the base activity.
        mToolTitle.setText(schoolInfoBean.getSchoolName());
    }

    @Override
    public void schoolUserLoginSuccess(UserEntity userEntity) {
        //保存数据到本地
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                GlobalVariables.setLocalUserInfo(userEntity);
                emitter.onNext(1);
                emitter.onComplete();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Clears the whole activity stack, this screen included, so Back cannot return to
                // the login pages after navigating.
                AppManager.getAppManager().finishAllActivity();
                //跳转主页
                ARouter.getInstance()
                        .build("/main_app/MainActivity")
                        .navigation();
            }
        });
    }
}
