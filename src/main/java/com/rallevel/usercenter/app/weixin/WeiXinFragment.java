/*
 * Shows a screen with one unbind control that asks for confirmation in a warning dialog and then
 * passes the stored user id to the presenter. The presenter answers through
 * unBindingWeixinSuccess, which toasts and closes the host activity, or through showMessage for a
 * non-success reply. onCreate reads the user id before any click can reach the presenter.
 */
package com.rallevel.usercenter.app.weixin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class WeiXinFragment extends BaseMvpFragment<WeiXinPresenter> implements WeiXinContract.View {
    @BindView(R2.id.unbinding)
    TextView unBinding;
    private String userID;

    public static WeiXinFragment newInstance() {
        return new WeiXinFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read once per fragment creation, so a later change to the local user is not
        // seen until the fragment is recreated.
        userID = GlobalVariables.getLocalUserInfo().getUserId();
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_unbindingweixin;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WeiXinPresenter();
    }


    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("");
        mRightButton.setVisibility(View.INVISIBLE);
        mTvBack.setText("关闭");
    }

    @Override
    public void initView() {
        unBinding.setOnClickListener(v -> new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确认解绑")
                .setContentText("确认该账号解绑微信？")
                .showCancelButton(true)
                .setConfirmText(mContext.getString(R.string.confirm))
                .setCancelText(mContext.getString(R.string.cancel))
                .setConfirmClickListener(sDialog -> {
                    // The request is sent before the dialog closes, and the result arrives later
                    // through the view callbacks.
                    mPresenter.unbindingWeiXin(userID);
                    sDialog.dismiss();
                })
                .setCancelClickListener(Dialog::dismiss)
                .show());

    }

    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void unBindingWeixinSuccess() {
        showToast("解绑成功");
        // This finishes the whole host activity, not just this fragment, so the user leaves the
        // screen after a successful unbind.
        getActivity().finish();
    }
}
