/*
 * Shows one student application so a teacher can approve or reject it. The application summary
 * arrives as a serializable argument in onCreate. When the base class sets the page to loading,
 * the application's type picks the request: 1 loads a quit-class record and 2 loads an info-edit
 * record. Either success callback fills the shared text views and ends in setStatus, which decides
 * whether the agree/reject buttons and the reason box show. Agree or reject submits status 2 or 3;
 * on success the page redraws with that status and posts a "refresh_approval_list" event on
 * EventBus.
 */
package com.rallevel.usercenter.utility.tea.approval.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.rallevel.usercenter.utility.tea.duplicate.child.DuplicateBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import org.greenrobot.eventbus.EventBus;

public class ApprovalAskFragment extends BaseMvpFragment<ApprovalAskPresenter> implements ApprovalAskContract.View {
    @BindView(R.id.approval_title)
    TextView approvalTitle;
    @BindView(R.id.approval_course)
    TextView approvalCourse;
    @BindView(R.id.approval_time)
    TextView approvalTime;
    @BindView(R.id.approval_reason)
    TextView approvalReason;
    @BindView(R.id.approval_change)
    TextView approvalChange;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.approval_status)
    TextView approvalStatus;
    @BindView(R.id.reject)
    TextView reject;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_reject)
    EditText etReject;
    @BindView(R.id.ll_reject_reason)
    LinearLayout llRejectReason;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;

    /**
     * Set once in onCreate from the argument stored under DuplicateBean.ApplyListBean.TAG; its id
     * and type drive every request this screen makes.
     */
    private DuplicateBean.ApplyListBean applyBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            applyBean = (DuplicateBean.ApplyListBean) getArguments().getSerializable(DuplicateBean.ApplyListBean.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_approval_ask;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("审批信息");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ApprovalAskPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Only the loading state triggers a request; an apply type other than 1 or 2 loads nothing
        // and leaves the fields empty.
        switch (currentPage) {
            case loading:
                if (applyBean.getApplyType() == 1) {
                    mPresenter.getQuitClassById(applyBean.getApplyId());
                } else if (applyBean.getApplyType() == 2) {
                    mPresenter.getEditInfoDetail(applyBean.getApplyId());
                }
                break;
        }
    }

    @OnClick({R.id.reject, R.id.agree})
    public void onViewClicked(View view) {
        // Reject maps to status 3 and agree to status 2, the same codes setStatus draws.
        int id = view.getId();
        if (id == R.id.reject) {
            checkStuApply(3);
        } else if (id == R.id.agree) {
            checkStuApply(2);
        }
    }

    /**
     * Holds the decision last submitted so checkStuApplySuccess can redraw with it, because the
     * success callback reads no status from the reply.
     */
    private int approStatus;

    private void checkStuApply(int approvalStatus) {
        this.approStatus = approvalStatus;
        // The rejection text is sent trimmed for both choices, so an agree also carries whatever
        // was typed in the box.
        mPresenter.checkStuApply(applyBean.getApplyId(), approvalStatus, applyBean.getApplyType(), etReject.getText().toString().trim());
    }

    @Override
    public void getQuitClassByIdSuccess(ApprovalDetailBean body) {
        ApprovalDetailBean.QuitClassInfoBean quitClassInfo = body.getQuitClassInfo();
        approvalTitle.setText(quitClassInfo.getQuitName());
        // The course line joins the course-open name and the class name with "--"; for example
        // "Math" and "Class 2" give "Math--Class 2".
        approvalCourse.setText(quitClassInfo.getCourseOpenName() + "--" + quitClassInfo.getOpenClassName());
        approvalTime.setText(quitClassInfo.getDatecreated());
        approvalReason.setText(quitClassInfo.getReason());
        // A quit request has no changed fields, so the change label and change list are hidden.
        approvalChange.setVisibility(View.GONE);
        tvChange.setVisibility(View.GONE);
        setStatus(quitClassInfo.getState(), quitClassInfo.getRemark());
    }

    @Override
    public void checkStuApplySuccess(BeanBase beanBase) {
        // Redraws locally from the submitted status and the text still in the box rather than
        // reloading; a rejection with text therefore shows that text as the reason.
        setStatus(approStatus, etReject.getText().toString().trim());
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("refresh_approval_list");
        EventBus.getDefault().post(messageEvent);

    }

    @Override
    public void getEditInfoDetailSuccess(PersonEditDetailBean bean) {
        approvalTitle.setText(bean.getEditName());
        approvalCourse.setText(bean.getCourseClass());
        approvalTime.setText(bean.getDatecreated());
        approvalReason.setText(bean.getReason());
        // Joins the modified entries with newlines but adds none after the last, so ["name",
        // "phone"] becomes "name\nphone" and an empty list gives an empty string.
        StringBuilder modify = new StringBuilder();
        for (int i = 0; i < bean.getModifiedList().size(); i++) {
            modify.append(bean.getModifiedList().get(i));
            if (i != bean.getModifiedList().size() - 1)
                modify.append("\n");
        }
        approvalChange.setVisibility(View.VISIBLE);
        tvChange.setVisibility(View.VISIBLE);
        approvalChange.setText(modify.toString());
        setStatus(bean.getState(), bean.getRemark());
    }

    // status: 1 pending, 2 approved, 3 rejected
    private void setStatus(int status, String rejectReason) {
        // Pending shows the buttons and the reason input; approved and rejected hide both, and
        // rejected also shows the reason when it is non-empty. Any other value hides the status
        // label as well.
        if (status == 1) {
            approvalStatus.setTextColor(mContext.getResources().getColor(R.color.mainColor));
            approvalStatus.setText("等待审批");
            llBottom.setVisibility(View.VISIBLE);
            llRejectReason.setVisibility(View.VISIBLE);
        } else if (status == 2) {
            approvalStatus.setTextColor(mContext.getResources().getColor(R.color.approval_success));
            approvalStatus.setText("审批通过");
            llBottom.setVisibility(View.GONE);
            llRejectReason.setVisibility(View.GONE);
        } else if (status == 3) {
            approvalStatus.setTextColor(mContext.getResources().getColor(R.color.approval_failed));
            approvalStatus.setText("审批未通过");
            llBottom.setVisibility(View.GONE);
            llRejectReason.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(rejectReason)) {
                llReason.setVisibility(View.VISIBLE);
                tvReject.setText(rejectReason);
            }
        } else {
            approvalStatus.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llRejectReason.setVisibility(View.GONE);
        }
    }
}
