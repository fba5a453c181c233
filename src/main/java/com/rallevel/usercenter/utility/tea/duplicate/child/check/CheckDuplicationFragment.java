/*
 * Shows the details of one approval application and marks it as viewed. The application arrives as
 * a serialized fragment argument. When the page enters the loading state, its apply type chooses
 * which presenter request runs. Either success callback fills the shared text views and then calls
 * setStatus, which colors the status line and asks the presenter to record the view. When that
 * request succeeds, an event bus message tells listeners to refresh the duplicate list.
 */
package com.rallevel.usercenter.utility.tea.duplicate.child.check;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.rallevel.usercenter.utility.tea.duplicate.child.DuplicateBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

public class CheckDuplicationFragment extends BaseMvpFragment<CheckDuplicationPresenter> implements CheckDuplicationContract.View {

    @BindView(R2.id.approval_title)
    TextView approvalTitle;
    @BindView(R2.id.approval_course)
    TextView approvalCourse;
    @BindView(R2.id.approval_time)
    TextView approvalTime;
    @BindView(R2.id.approval_reason)
    TextView approvalReason;
    @BindView(R2.id.approval_change)
    TextView approvalChange;
    @BindView(R2.id.approval_status)
    TextView approvalStatus;
    @BindView(R2.id.et_reject)
    TextView tvReject;
    @BindView(R2.id.tv_change)
    TextView tvChange;
    @BindView(R2.id.ll_reject_reason)
    LinearLayout llRejectReason;

    /**
     * Set only from the fragment arguments under ApplyListBean.TAG. setCurrentPage and setStatus
     * both read its id, so the arguments must carry it before the page loads.
     */
    private DuplicateBean.ApplyListBean applyBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            applyBean = (DuplicateBean.ApplyListBean) getArguments().getSerializable(DuplicateBean.ApplyListBean.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_duplication_check;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("审批信息");
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new CheckDuplicationPresenter();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        switch (type) {
            // Only the loading state triggers work. An apply type other than 1 or 2 sends no
            // request, so no details are filled in and the application is not marked as viewed.
            case loading:
                // 1: quit class request, 2: personal info change request
                if (applyBean.getApplyType() == 1){
                    mPresenter.getQuitClassById(applyBean.getApplyId());
                }else if (applyBean.getApplyType() == 2){
                    mPresenter.getEditInfoDetail(applyBean.getApplyId());
                }
                break;

        }
    }

    @Override
    public void getQuitClassByIdSuccess(ApprovalDetailBean bean) {
        // Quit-class applications have no change list, so the change text and its label are
        // hidden. The course line joins course and class name with two dashes: Math and Class 3
        // become 'Math--Class 3'.
        final ApprovalDetailBean.QuitClassInfoBean quitClassInfoBean = bean.getQuitClassInfo();
        approvalTitle.setText(quitClassInfoBean.getQuitName());
        approvalCourse.setText(quitClassInfoBean.getCourseOpenName()+"--"+quitClassInfoBean.getOpenClassName());
        approvalTime.setText(quitClassInfoBean.getDatecreated());
        approvalReason.setText(quitClassInfoBean.getReason());
        approvalChange.setVisibility(View.GONE);
        tvChange.setVisibility(View.GONE);
        setStatus(quitClassInfoBean.getState(),quitClassInfoBean.getRemark());
    }

    @Override
    public void getEditInfoDetailSuccess(PersonEditDetailBean bean) {
        approvalTitle.setText(bean.getEditName());
        approvalCourse.setText(bean.getCourseClass());
        approvalTime.setText(bean.getDatecreated());
        approvalReason.setText(bean.getReason());
        // Joins the modified entries one per line, with no break after the last one. Entries A, B,
        // C become three lines, and an empty list gives empty text.
        StringBuilder changeSb = new StringBuilder();
        for (int i = 0; i < bean.getModifiedList().size() ; i++) {
            changeSb.append(bean.getModifiedList().get(i));
            if (i != bean.getModifiedList().size() - 1){
                changeSb.append("\n");
            }
        }
        approvalChange.setVisibility(View.VISIBLE);
        tvChange.setVisibility(View.VISIBLE);
        approvalChange.setText(changeSb.toString());
        setStatus(bean.getState(),bean.getRemark());
    }

    @Override
    public void setViewerTeaSee(BeanBase object) {
        // The key 'refresh_duplicate_list' is what a subscriber must match to reload the list. The
        // response object itself is not read.
        MessageEvent event = new MessageEvent();
        event.setKey("refresh_duplicate_list");
        EventBus.getDefault().post(event);
    }

    /**
     * Colors and labels the status line by state code, and hides the line for any code outside 1
     * to 3. The reject-reason row is shown only for state 3 with a non-empty remark. It always
     * ends with the mark-as-viewed request, so each successful detail load sends exactly one.
     */
    private void setStatus(int approvalState, String remark ){
        //1:审批中,2:审批通过,3:未通过
        if (approvalState == 1){
            approvalStatus.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            approvalStatus.setText("等待审批");
        }else if(approvalState == 2){
            approvalStatus.setTextColor(mContext.getResources().getColor(R.color.approval_success));
            approvalStatus.setText("审批通过");
        }else if(approvalState == 3){
            approvalStatus.setTextColor(mContext.getResources().getColor(R.color.approval_failed));
            approvalStatus.setText("审批未通过");
            if (!TextUtils.isEmpty(remark)){
                tvReject.setText(remark);
                llRejectReason.setVisibility(View.VISIBLE);
            }
        }else {
            approvalStatus.setVisibility(View.GONE);
        }
        //设置已查看
        mPresenter.setViewerTeaSee(applyBean.getApplyId());
    }
}
