/*
 * Shows the approval flow of one quit-class request. The page holds the student's avatar and
 * submission time, the auditor's avatar and name, a state label, the number of copied viewers and
 * a sideways list of those viewers. It reads the request id from its arguments, asks
 * ApprovalDetailPresenter for the record when the page enters the loading state, and fills the
 * views and the list adapter in getQuitClassByIdSuccess. The adapter is built in initView without
 * data and gets its rows only when a reply arrives.
 */
package com.rallevel.usercenter.utility.stu.drop.detail;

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
import com.rallevel.usercenter.utility.bean.ApprovalDetailBean;
import com.rallevel.usercenter.utility.bean.ViewerTeaListBean;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class ApprovalDetailFragment extends BaseMvpFragment<ApprovalDetailPresenter> implements ApprovalDetailContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    /**
     * List adapter for the viewer rows; it is created empty in initView and its data is replaced
     * by setNewData on each successful load.
     */
    private BaseAdapter<ViewerTeaListBean, BaseViewHolder> adapter;

    @BindView(R2.id.image_head)
    CircleProgressBar imageHead;

    @BindView(R2.id.approval_time)
    TextView approvalTime;

    @BindView(R2.id.image_teacher_head)
    CircleProgressBar imageTeacherHead;

    @BindView(R2.id.approval_status)
    TextView approvalStatus;

    @BindView(R2.id.first_teacher_name)
    TextView firstTeacherName;

    @BindView(R2.id.send_teacher_number)
    TextView sendTeacherNumber;

    @BindView(R2.id.approval_msg_status)
    TextView approvalMsgStatus;

    /**
     * Id of the request to load, read from the arguments under "quitClassId"; it stays null when
     * no arguments were given.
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
        return R.layout.usercenter_fragment_approval;
    }

    @Override
    public void initTopView(View parentView) {
        super.initTopView(parentView);
        mToolbarTitle.setText("审批流程");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ApprovalDetailPresenter();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal orientation lays the viewer entries out in one row that scrolls sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(manager);

        // Starts without a data list; the rows arrive later through setNewData in
        // getQuitClassByIdSuccess.
        adapter = new BaseAdapter<ViewerTeaListBean, BaseViewHolder>(R.layout.usercenter_fragment_ask_drop_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, ViewerTeaListBean item) {
                // Each row loads the viewer's avatar URL into teacher_head through the shared
                // Picasso instance, logs the viewer's name and shows that name in teacher_name.
                Rpicasso.getPicasso(mContext).load(item.getViewerAvatorUrl()).into((ImageView) helper.getView(R.id.teacher_head));
                KLog.e(item.getViewerTeaName());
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
        // Only the loading state starts a request; every other page type is ignored.
        switch (pageType){
            case loading:
                mPresenter.getQuitClassById(quitClassId);
                break;
        }
    }

    @Override
    public void getQuitClassByIdSuccess(ApprovalDetailBean beanBase) {
        // Picasso loads images asynchronously, so the text views below can be filled before the
        // avatars appear.
        Rpicasso.getPicasso(mContext).load(beanBase.getStuAvatorUrl()).into(imageHead);
        approvalTime.setText(beanBase.getQuitClassInfo().getDatecreated());

        // Auditor info is used without a null check, so the reply must include it.
        Rpicasso.getPicasso(mContext).load(beanBase.getAuditorInfo().getAuditorAvatorUrl()).into(imageTeacherHead);
        firstTeacherName.setText(beanBase.getAuditorInfo().getAuditorName());

        // The viewer count is placed between two fixed text parts; a count of 3, for example,
        // gives the fixed prefix, then "3", then the fixed suffix.
        sendTeacherNumber.setText("已抄送" + beanBase.getViewerTeaCount() + "人");

        // States 1, 2 and 3 each get their own label text and color resource; any other state
        // leaves the label as the layout defined it.
        switch (beanBase.getQuitClassInfo().getState()){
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

        // Replaces the adapter's whole list with the viewers from this reply.
        adapter.setNewData(beanBase.getViewerTeaList());
    }
}
