/*
 * Shows the last step of a password reset: the user types a new password twice, and the screen
 * checks both entries before handing them to ResetPasswordEndPresenter. The user id, name, mobile
 * number and verify code it sends along come from the fragment arguments. Two eye icons switch
 * each field between masked and plain text, and each field is tracked by its own boolean flag. On
 * success the fragment posts an exit event on the default EventBus, shows a toast and finishes its
 * activity.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordEnd;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.setting.util.ValueFilterListener;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码-输入新密码
 */

public class ResetPasswordEndFragment extends BaseMvpFragment<ResetPasswordEndPresenter> implements ResetPasswordEndContract.View{

    @BindView(R2.id.et_new_password)
    AppCompatEditText mEtNewPassword;
    @BindView(R2.id.et_confirm_password)
    AppCompatEditText mEtConfirmPassword;
    /**
     * 当前用户的userId
     */
    private String userId;
    @BindView(R2.id.show_ueserName)
    TextView mShowUeserName;//显示姓名
    private String userName;//姓名
    private String mobile;//手机号
    private String verifyCode;//验证码

    @BindView(R2.id.iv_new_pwd)
    ImageView ivNewPwd;
    @BindView(R2.id.iv_confirm_pwd)
    ImageView ivConfirmPwd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four values stay null, and they are later passed to the presenter
        // as null.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
            userName = getArguments().getString("userName");
            mobile = getArguments().getString("mobile");
            verifyCode = getArguments().getString("verifyCode");

        }
    }

    @Override
    public void initTopView(android.view.View view) {
        super.initTopView(view);
        mToolbarTitle.setText("重置密码");
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_change_pwd_new_repassword_end;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ResetPasswordEndPresenter();
    }

    @Override
    public void initView() {
        mShowUeserName.setText(userName);
        //限定特殊符号
        mEtNewPassword.setKeyListener(new ValueFilterListener());
        mEtConfirmPassword.setKeyListener(new ValueFilterListener());
    }

    /**
     * The annotation uses R2 ids, but the body compares against R ids, because R ids in a library
     * module are not compile-time constants; the runtime comparisons must keep using R.
     */
    @OnClick({R2.id.sumbit_new_password,R2.id.iv_new_pwd,R2.id.iv_confirm_pwd})
    public void onViewClicked(android.view.View view) {
        int id = view.getId();
        if (id == R.id.sumbit_new_password) {
            checkMessage();
        } else if (id == R.id.iv_new_pwd) {
            // The flag starts false, so the first tap takes the else branch and applies the
            // masking method with the eyelash icon, and only the second tap reveals the text.
            // Every tap flips the flag, and the confirm field below follows the same pattern with
            // its own flag.
            if (showNewPwd){
                //点击显示密码后的效果
                ivNewPwd.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eye));
                mEtNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the current text.
                mEtNewPassword.setSelection(mEtNewPassword.getText().toString().length());
                showNewPwd = !showNewPwd;
            }else {
                //点击隐藏密码的效果
                ivNewPwd.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eyelash));
                mEtNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtNewPassword.setSelection(mEtNewPassword.getText().toString().length());
                showNewPwd = !showNewPwd;
            }
        } else if (id == R.id.iv_confirm_pwd) {
            if (showConfirmPwd){
                //点击显示密码后的效果
                ivConfirmPwd.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eye));
                mEtConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtConfirmPassword.setSelection(mEtConfirmPassword.getText().toString().length());
                showConfirmPwd = !showConfirmPwd;
            }else {
                //点击隐藏密码的效果
                ivConfirmPwd.setImageDrawable(getResources().getDrawable(R.drawable.ic_svg_cipher_eyelash));
                mEtConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtConfirmPassword.setSelection(mEtConfirmPassword.getText().toString().length());
                showConfirmPwd = !showConfirmPwd;
            }
        }
        }

    /**
     * 输入密码的判断
     */
    public void checkMessage() {

        // The checks run in a fixed order and stop at the first failure: empty new password, then
        // format, then empty confirmation, then equality. For example, a badly formed new password
        // reports the format error even when the confirmation is empty.
        if (TextUtils.isEmpty(mEtNewPassword.getText().toString().trim())) {
            showMessage("请先输入新密码");
            return;
        }
        if (!CommonUtil.isMatcherFinded(mEtNewPassword.getText().toString().trim())) {
            showToast("密码格式错误");
            return;
        }
        if (TextUtils.isEmpty(mEtConfirmPassword.getText().toString().trim())) {
            showMessage("请验证密码");
            return;
        }
        // Both entries are trimmed before they are compared, and the trimmed text is what gets
        // sent, so 'abc123 ' and 'abc123' match and 'abc123' is submitted.
        if (mEtNewPassword.getText().toString().trim().equals(mEtConfirmPassword.getText().toString().trim())) {
            mPresenter.checkNewPassword(userId, mEtNewPassword.getText().toString().trim(),userName,mobile,verifyCode);
        } else {
            showMessage("两次密码不相同,请重新填写密码");
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void showMessage(String message) {
        // Every view message becomes a toast, so messages from the presenter and from the local
        // checks look the same.
        showToast(message);
    }

    @Override
    public void checkNewPasswordSuccess() {

        // The exit event is posted before this activity finishes. Which screens react to the key
        // is decided by their own EventBus subscribers.
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_exit_page");
        EventBus.getDefault().post(event);

        showMessage("密码重置成功！");
        getActivity().finish();
    }

    /**
     * True means the next tap reveals the text. Both flags are read and flipped only by
     * onViewClicked.
     */
    boolean showNewPwd = false;
    boolean showConfirmPwd = false;

}
