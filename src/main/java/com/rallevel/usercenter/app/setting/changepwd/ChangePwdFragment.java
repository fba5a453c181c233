/*
 * Collects the current password and a new password entered twice, checks them locally in
 * checkFormat, and only then asks ChangePwdPresenter to send the change. The isShow and pwdMsg
 * values travel from newInstance through the argument bundle into onCreate, and initView uses them
 * to decide whether to show a guide overlay holding pwdMsg. On success, changePwdSuccess stores
 * the new password in the local user info, clears the too-simple flag, posts a changePwdSuccess
 * event on EventBus and closes the host activity.
 */
package com.rallevel.usercenter.app.setting.changepwd;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.repassword.ResetPasswordStart.ResetPasswordStartFragment;
import com.rallevel.usercenter.app.setting.util.ValueFilterListener;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

public class ChangePwdFragment extends BaseMvpFragment<ChangePwdPresenter> implements ChangePwdContract.IView {

    @BindView(R2.id.et_current_pwd)
    EditText mEtCurrentPwd;
    @BindView(R2.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R2.id.et_re_pwd)
    EditText mEtRePwd;
    @BindView(R2.id.cb_show_pwd)
    CheckBox mCbShowPwd;

    private boolean isShow=false;
    private String pwdMsg="";

    /**
     * The values go into the argument bundle so they are restored with the fragment; onCreate
     * reads them back under the same keys.
     */
    public static ChangePwdFragment newInstance(boolean isShow,String pwdMsg) {
        Bundle args = new Bundle();
        ChangePwdFragment fragment = new ChangePwdFragment();
        args.putBoolean("isShow",isShow);
        args.putString("pwdMsg",pwdMsg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay: isShow false and pwdMsg empty.
        if(getArguments()!=null){
            isShow=getArguments().getBoolean("isShow",false);
            pwdMsg=getArguments().getString("pwdMsg");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChangePwdPresenter();
    }

    @Override
    public void setCurrentPage(PageType type) {

    }

    @Override
    public void initTopView(View topView) {
        super.initTopView(topView);
        mToolbarTitle.setText("修改密码");
    }

    @Override
    public void initView() {
        if(isShow){
            initGuide();
        }
        // All three fields switch together: checked shows the characters as typed, unchecked masks
        // them again.
        mCbShowPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mEtCurrentPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtRePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEtCurrentPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtRePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

        // Only the two new-password fields get the restricted key listener; the current password
        // can still be typed with any character.
        mEtNewPwd.setKeyListener(new ValueFilterListener());
        mEtRePwd.setKeyListener(new ValueFilterListener());
    }

    /**
     * Runs the checks in order and stops at the first failure with a single toast: empty fields,
     * then the CommonUtil pattern check on each new entry, then equality, then spaces and length;
     * returns true only if every check passes.
     */
    private boolean checkFormat() {
        String currentPwd = mEtCurrentPwd.getText().toString().trim();
        String newPwd = mEtNewPwd.getText().toString().trim();
        String rePwd = mEtRePwd.getText().toString().trim();
        if (currentPwd.equals("") || newPwd.equals("") || rePwd.equals("")) {
            showToast("密码不能为空");
            return false;
        }
        if(!CommonUtil.isMatcherFinded(newPwd)){
            showToast("密码格式错误");
            return false;
        }
        if(!CommonUtil.isMatcherFinded(rePwd)){
            showToast("密码格式错误");
            return false;
        }
        if (!newPwd.equals(rePwd)) {
            showToast("两次输入的新密码不一致");
            return false;
        }
        // Values are already trimmed, so this catches spaces inside a password; an inner space in
        // any of the three fields is refused with the length message. Example: a new 'abc12345' (8
        // characters, no spaces) passes, 'abc1234' (7) is refused.
        if (!currentPwd.contains(" ") && !newPwd.contains(" ") && !rePwd.contains(" ")) {
            if(newPwd.length()<8){
                showToast("密码至少为8位");
                return false;
            }
        } else {
            showToast("密码至少为8位");
            return false;
        }
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_change_pwd;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @OnClick({R2.id.btn_confirm, R2.id.tv_forget})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_confirm) {
            // Values are read before validation and sent trimmed, matching exactly what
            // checkFormat tested.
            String currentPwd = mEtCurrentPwd.getText().toString().trim();
            String newPwd = mEtNewPwd.getText().toString().trim();
            if (!checkFormat()) {
                return;
            }
            if (mPresenter != null) {
                mPresenter.changePwd(currentPwd, newPwd);
            }
        } else if (i == R.id.tv_forget) {
            // Opens the reset-password flow in a container activity, identified by the fragment's
            // canonical class name.
            startContainerActivity(ResetPasswordStartFragment.class.getCanonicalName());
        }
    }

    @Override
    public void changePwdSuccess() {
        // The saved password comes from the new-password field, not from the presenter, so the
        // field must still hold the submitted value when this runs.
        UserEntity localUserInfo = GlobalVariables.getLocalUserInfo();
        localUserInfo.setPassword(mEtNewPwd.getText().toString().trim());
        GlobalVariables.setLocalUserInfo(localUserInfo);
        Constant.setTooSimple(false);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("changePwdSuccess");
        // Subscribers on the default bus can tell this event apart by its changePwdSuccess key.
        EventBus.getDefault().post(messageEvent);
        getActivity().finish();
    }

    private void initGuide() {
        // alwaysShow(true) shows the 'rePwd' guide each time this runs; once the hint layout is
        // inflated, its textView receives pwdMsg.
        NewbieGuide.with(this)
                .alwaysShow(true)
                .setLabel("rePwd")
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_hint_common)
                                .setOnLayoutInflatedListener((view, controller) -> {
                                    TextView textView=view.findViewById(R.id.textView);
                                    textView.setText(pwdMsg);
                                })
                ).show();
    }
}
