/*
 * Shows the outcome of a non-pending change request, identified by the editId passed in the
 * arguments. When the page enters the loading state, the shared detail presenter requests the
 * record. getEditInfoDetailSuccess then fills title, course class, time and reason, and picks an
 * approve or refuse icon from the state. The remark row shows only for a rejected record whose
 * remark is not empty.
 */
package com.rallevel.usercenter.utility.stu.person.record.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class PersonalRecordAgreeFragment extends BaseMvpFragment<PersonalRecordDetailPresenter> implements PersonalRecordDetailContract.View {
    @BindView(R2.id.approval_title)
    TextView approvalTitle;
    @BindView(R2.id.approval_status)
    ImageView approvalStatus;
    @BindView(R2.id.approval_course)
    TextView approvalCourse;
    @BindView(R2.id.approval_time)
    TextView approvalTime;
    @BindView(R2.id.approval_reason)
    TextView approvalReason;
    @BindView(R2.id.tv_remake)
    TextView tvRemake;
    @BindView(R2.id.approval_remake)
    TextView approvalRemake;

    /**
     * Read once in onCreate. It stays null if no arguments were passed, and it is handed to the
     * presenter as it is.
     */
    private String editId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            editId = getArguments().getString("editId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_approval_agree;
    }
    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("详情");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PersonalRecordDetailPresenter();
    }

    /**
     * Nothing to set up here, since every view is filled in getEditInfoDetailSuccess.
     */
    @Override
    public void initView() {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
               // Only the loading page type triggers a fetch, and other types do nothing.
               mPresenter.getEditInfoDetail(editId);
                break;
            default:
                break;
        }
    }

    @Override
    public void getEditInfoDetailSuccess(PersonEditDetailBean data) {
        // State 2 hides the remark label and text. State 3 shows them only when a remark exists,
        // and other states keep the layout's icon and visibility.
        if(data.getState() == 2){ //审批通过
            approvalStatus.setBackgroundResource(R.drawable.ic_svg_agree);
            tvRemake.setVisibility(View.GONE);
            approvalRemake.setVisibility(View.GONE);
        } else if (data.getState() == 3){ //未通过
            approvalStatus.setBackgroundResource(R.drawable.ic_svg_refuse);
            if(!TextUtils.isEmpty(data.getRemark())){
                tvRemake.setVisibility(View.VISIBLE);
                approvalRemake.setVisibility(View.VISIBLE);
                approvalRemake.setText(data.getRemark());
            }
        }
        // These four fields are set whatever the state is.
        approvalTitle.setText(data.getEditName());
        approvalCourse.setText(data.getCourseClass());
        approvalTime.setText(data.getDatecreated());
        approvalReason.setText(data.getReason());
    }
}
