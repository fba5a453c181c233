/*
 * Settings screen built on the MVP base. The fragment creates SettingPresenter and forwards a tap
 * on the cancellation row to getUserStatus. When the answer has code 1, it packs the bean into a
 * Bundle and opens one of two screens in a container activity. Messages from the presenter become
 * toasts, and nothing loads when the screen opens.
 */
package com.rallevel.usercenter.app.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.cancellation.CancellationFragment;
import com.rallevel.usercenter.app.cancellation.status.CancellationStatusFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 设置. Account cancellation is reached from here: the account's status is asked for on each tap,
 * and a pending cancellation opens its status screen (to withdraw it), otherwise the request
 * screen opens. Both get the status bean under UserStatusBean.TAG.
 */
public class SettingFragment extends BaseMvpFragment<SettingPresenter> implements SettingContract.View {

    @BindView(R2.id.rl_cancellation)
    RelativeLayout rlCancellation;

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_setting;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("设置");
    }

    @Override
    protected void initPresenter() {
        // onViewClicked uses mPresenter without a null check, so it must exist before the first
        // tap.
        mPresenter = new SettingPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    protected boolean autoLoading() {
        // Nothing is loaded until an entry is tapped.
        return false;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @OnClick(R2.id.rl_cancellation)
    public void onViewClicked(View view) {
        // A tap that comes too soon after the previous one is ignored, so a burst of taps sends
        // only one request.
        if (!CommonUtil.isNotFastClick()) return;
        if (view.getId() == R.id.rl_cancellation) {
            mPresenter.getUserStatus();
        }
    }

    @Override
    public void getUserStatusSuccess(UserStatusBean bean) {
        Bundle bundle = new Bundle();
        // Both target screens read the bean from this same key, so it is put in before the branch.
        bundle.putSerializable(UserStatusBean.TAG, bean);
        if (bean.isLogout()) {
            startContainerActivity(CancellationStatusFragment.class.getCanonicalName(), bundle);
        } else {
            startContainerActivity(CancellationFragment.class.getCanonicalName(), bundle);
        }
    }
}
