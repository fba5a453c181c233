/*
 * Second reset step, opened from the start page when the server answers code 2. The user types a
 * display name and a user name, and the presenter checks them against the mobile. On a match the
 * page opens the final reset page. The mobile and SMS code arrive as arguments and are passed on
 * unchanged. An exit-page event closes the hosting activity.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordSameName;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.app.repassword.ResetPasswordEnd.ResetPasswordEndFragment;
import com.rallevel.usercenter.app.repassword.ResetPasswordStart.ResetPasswordStartBean;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class ResetPasswordSameNameFragment extends BaseMvpFragment<ResetPasswordSameNamePresenter> implements ResetPasswordSameNameContract.View {


    @BindView(R.id.display_name_same)
    AppCompatEditText mDisplayNameSame;
    @BindView(R.id.user_name_same)
    AppCompatEditText mUserNameSame;

    /**
     * Both stay null when the fragment has no arguments; the presenter call and the next page
     * receive them as they are.
     */
    private String mobile;
    private String verifyCode;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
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
        return R.layout.usercenter_fragment_change_pwd_new_check;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ResetPasswordSameNamePresenter();
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.next_text)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_text) {
            checkMessage();
        }
    }

    /**
     * Checks the fields in order and shows only the first missing one. Both values are trimmed, so
     * a field of spaces counts as empty. The request is sent only when both fields hold text.
     */
    public void checkMessage() {
        if (TextUtils.isEmpty(mDisplayNameSame.getText().toString().trim())) {
            showMessage("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mUserNameSame.getText().toString().trim())) {
            showMessage("请输入用户名");
            return;
        }
        mPresenter.checkSameMobileUser(mobile, mDisplayNameSame.getText().toString().trim(), mUserNameSame.getText().toString().trim());
    }

    @Override
    public void setCurrentPage(PageType pageType) {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void checkSameMobileUserSuccess(ResetPasswordStartBean resetPasswordStartBean) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", resetPasswordStartBean.getUserId());
        bundle.putString("userName", resetPasswordStartBean.getUserName());
        bundle.putString("mobile", mobile);
        bundle.putString("verifyCode", verifyCode);
        startContainerActivity(ResetPasswordEndFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void onEventMainThread(com.seltavex.libraryframework.bus.event.MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // Finishes the hosting activity when the exit-page event arrives, as the start page does.
        if ("ykt_exit_page".equals(messageEvent.getKey())) {
            getActivity().finish();
        }
    }
}
