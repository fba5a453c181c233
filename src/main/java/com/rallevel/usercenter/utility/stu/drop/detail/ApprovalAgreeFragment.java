/*
 * Shows the result page of one quit-class request. It reads the request id from its arguments,
 * asks ApprovalDetailPresenter to load that request when the page enters the loading state, and
 * fills its bound views from the reply. The status image and the remark row depend on the request
 * state: states 2 and 3 each set an image, and any other state leaves the image and remark views
 * as the layout defines them.
 */
package com.rallevel.usercenter.utility.stu.drop.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class ApprovalAgreeFragment extends BaseMvpFragment<ApprovalDetailPresenter> implements ApprovalDetailContract.View {

    @BindView(R2.id.approval_title)
    TextView approvalTitle;

    @BindView(R2.id.approval_course)
    TextView approvalCourse;

    @BindView(R2.id.approval_time)
    TextView approvalTime;

    @BindView(R2.id.approval_reason)
    TextView approvalReason;

    @BindView(R2.id.approval_status)
    ImageView approvalStatus;

    @BindView(R2.id.tv_remake)
    TextView tvRemake;

    @BindView(R2.id.approval_remake)
    TextView approvalRemake;

    /**
     * Id of the request to show, read from the arguments under "quitClassId"; it stays null when
     * no arguments were given and is then passed on to the presenter as null.
     */
    private String quitClassId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            quitClassId = getArguments().getString("quitClassId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_approval_agree;
    }

    @Override
    public void initTopView(View parentView) {
        super.initTopView(parentView);
        mToolbarTitle.setText("详情");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ApprovalDetailPresenter();
    }

    @Override
    public void initView() {
        approvalStatus.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Only the loading state starts a request; every other page type is ignored here.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType){
            case loading:
                mPresenter.getQuitClassById(quitClassId);
                break;
        }
    }

    @Override
    public void getQuitClassByIdSuccess(ApprovalDetailBean beanBase) {
        // The reply is expected to carry the quit-class info, since it is used below without a
        // null check.
        ApprovalDetailBean.QuitClassInfoBean bean = beanBase.getQuitClassInfo();
        // State 2 shows the agree graphic and hides both the remark label and the remark text.
        if (bean.getState() == 2){
            approvalStatus.setBackgroundResource(R.drawable.ic_svg_agree);
            tvRemake.setVisibility(View.GONE);
            approvalRemake.setVisibility(View.GONE);
        }else if (bean.getState() == 3){
            approvalStatus.setBackgroundResource(R.drawable.ic_svg_refuse);
            if (!TextUtils.isEmpty(bean.getRemark())){
                tvRemake.setVisibility(View.VISIBLE);
                approvalRemake.setVisibility(View.VISIBLE);
                approvalRemake.setText(bean.getRemark());
            }
        }

        approvalTitle.setText(bean.getQuitName());
        // Course and class names are joined with "--", so "Math" and "Class 1" give "Math--Class
        // 1"; a null name is rendered as "null" by string concatenation.
        approvalCourse.setText(bean.getCourseOpenName() + "--" + bean.getOpenClassName());
        approvalTime.setText(bean.getApprovalTime());
        approvalReason.setText(bean.getReason());
    }
}
