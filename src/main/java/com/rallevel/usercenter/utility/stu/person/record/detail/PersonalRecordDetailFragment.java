/*
 * Shows the approval flow of a pending change request. It displays the student's avatar and submit
 * time, the auditor's avatar and name with a coloured status, a count of copied teachers, and a
 * horizontal list of those viewer teachers. editId comes from the arguments in onCreate, and
 * entering the loading state asks PersonalRecordDetailPresenter for the record.
 * getEditInfoDetailSuccess then fills the header views and replaces the list contents, loading
 * images through Rpicasso.
 */
package com.rallevel.usercenter.utility.stu.person.record.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.bean.PersonEditDetailBean;
import com.rallevel.usercenter.utility.bean.ViewerTeaListBean;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class PersonalRecordDetailFragment extends BaseMvpFragment<PersonalRecordDetailPresenter> implements PersonalRecordDetailContract.View {

    @BindView(R2.id.image_head)
    CircleProgressBar imageHead;
    @BindView(R2.id.approval_time)
    TextView approvalTime;
    @BindView(R2.id.image_teacher_head)
    CircleProgressBar imageTeacherHead;
    @BindView(R2.id.first_teacher_name)
    TextView firstTeacherName;
    @BindView(R2.id.approval_status)
    TextView approvalStatus;
    @BindView(R2.id.send_teacher_number)
    TextView sendTeacherNumber;
    @BindView(R2.id.approval_msg_status)
    TextView approvalMsgStatus;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    /**
     * Built in initView as an anonymous adapter. Each row shows one viewer teacher's avatar and
     * name.
     */
    private BaseAdapter<ViewerTeaListBean, BaseViewHolder> adapter;

    /**
     * Stays null without arguments, and it is sent to the presenter as it is.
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
        return R.layout.usercenter_fragment_approval;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("审批流程");

    }

    @Override
    protected void initPresenter() {
        mPresenter = new PersonalRecordDetailPresenter();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the copied teachers out side by side in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager);
        // Starts empty until setNewData in the success callback supplies the viewer list.
        adapter = new BaseAdapter<ViewerTeaListBean, BaseViewHolder>(R.layout.usercenter_fragment_ask_drop_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, ViewerTeaListBean item) {
                // The avatar loads into the row's teacher_head view, and the cast requires that id
                // to be an ImageView.
                Rpicasso.getPicasso(mContext).load(item.getViewerAvatorUrl())
                        .into((ImageView) helper.getView(R.id.teacher_head));
                helper.setText(R.id.teacher_name, item.getViewerTeaName());
            }
        };
        rvList.setAdapter(adapter);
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
        Rpicasso.getPicasso(mContext).load(data.getStuAvatorUrl()).into(imageHead);
        approvalTime.setText(data.getDatecreated());
        // getAuditorInfo is used without a check, so the response must carry auditor info.
        Rpicasso.getPicasso(mContext).load(data.getAuditorInfo().getAuditorAvatorUrl()).into(imageTeacherHead);
        firstTeacherName.setText(data.getAuditorInfo().getAuditorName());
        // The count is placed into fixed text, so a count of 3 shows "已抄送3人".
        sendTeacherNumber.setText("已抄送" + data.getViewerTeaCount() + "人");
        // State 1 uses the main colour, 2 the success colour and 3 the failure colour. Other
        // states leave the status text as the layout set it.
        switch (data.getState()){
            case 1:
                approvalStatus.setText("(审批中)");
                approvalStatus.setTextColor(mContext.getResources().getColor(R.color.mainColor));
                break;
            case 2:
                approvalStatus.setText("(审批通过)");
                approvalStatus.setTextColor(mContext.getResources().getColor(R.color.approval_success));
                break;
            case 3:
                approvalStatus.setText("(审批未通过)");
                approvalStatus.setTextColor(mContext.getResources().getColor(R.color.approval_failed));
                break;
        }
        adapter.setNewData(data.getViewerTeaList());
    }
}
