/*
 * Shows a pending account cancellation and lets the user withdraw it. onCreate reads a
 * UserStatusBean from the arguments under UserStatusBean.TAG. initView fills the remaining days
 * and the creation date only if that bean is present. It always shows the display name and avatar
 * from GlobalVariables. Tapping tv_cancellation asks the presenter to call removeUserLogout. On
 * success the fragment leaves through the host activity's back handling.
 */
package com.rallevel.usercenter.app.cancellation.status;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.setting.UserStatusBean;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class CancellationStatusFragment extends BaseMvpFragment<CancellationStatusPresenter> implements CancellationStatusContract.View {


    @BindView(R2.id.user_head)
    CircleProgressBar userHead;
    @BindView(R2.id.display_name)
    TextView displayName;
    @BindView(R2.id.tips_txt)
    TextView tipsTxt;
    @BindView(R2.id.days)
    TextView days;
    @BindView(R2.id.tv_cancellation)
    TextView tvCancellation;
    private UserStatusBean statusBean;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments statusBean stays null, and initView then skips the countdown text.
        if (getArguments() != null) {
            statusBean = (UserStatusBean) getArguments().getSerializable(UserStatusBean.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_cancallation_status;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("账号注销");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CancellationStatusPresenter();
    }

    @Override
    public void initView() {
        if (statusBean != null) {
            // Concatenating with an empty string always yields text, so setText never receives a
            // bare int that it would treat as a resource id.
            days.setText(statusBean.getDaysRemaining() + "");
            tipsTxt.setText("您于" + statusBean.getDateCreated() + "注销该账号\n取消注销时间还剩");
        }
        displayName.setText(GlobalVariables.getDisplayName() + "  您好");
        // Picasso loads the avatar URL asynchronously into the circular view.
        Rpicasso.getPicasso(mContext).load(GlobalVariables.getUserAvatar()).into(userHead);
    }

    /**
     * Deliberately empty; this screen does not switch page states.
     */
    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void removeUserLogoutSuccess() {
        // Success closes this page by letting the activity handle back, returning to whatever
        // screen was below it.
        getActivity().onBackPressed();
    }

    @OnClick(R2.id.tv_cancellation)
    public void onViewClicked() {
        mPresenter.removeUserLogout();
    }
}
