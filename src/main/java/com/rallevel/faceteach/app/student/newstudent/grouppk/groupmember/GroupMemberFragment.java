/*
 * Shows the students of one group and lets the current student join or leave that group. onCreate
 * reads the activity and group beans from the arguments. initView sets up the join button and the
 * list, and a pull-to-refresh calls setCurrentPage(loading), which asks the presenter for the
 * member list. Presenter callbacks either fill the adapter or, after a join or leave, flip the
 * group's isJoinGroup flag and the button label and then reload. The last loaded GroupStuBean is
 * kept because leaving needs its group-student id.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk.groupmember;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupStuBean;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.JsonObject;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class GroupMemberFragment extends BaseMvpFragment<GroupMemberPresenter> implements GroupMemberContract.View {

    /**
     * Button labels: OUT is shown while groupBean's isJoinGroup is 1, and ADD otherwise.
     */
    private static String ADD = "加入该组";
    private static String OUT = "退出该组";

    @BindView(com.rallevel.faceteach.R.id.rv_list)
    RecyclerView rvList;
    @BindView(com.rallevel.faceteach.R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_join)
    TextView tvJoin;

    private BeanStuClassActivityBase.BeanStuClassActivity activity;
    private GroupPkBean.GroupListBean groupBean;
    private GroupMemberAdapter adapter;
    /**
     * Last successful member-list response. It is null until one arrives, and onViewClicked will
     * not send a leave request while it is null.
     */
    private GroupStuBean groupStuBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both beans must be in the arguments, because initTopView, initView, setCurrentPage and
        // onViewClicked use them without null checks.
        if (getArguments() != null) {
            activity = getArguments().getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
            groupBean = getArguments().getParcelable(GroupPkBean.GroupListBean.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_group_member;
    }

    @Override
    public void initTopView(android.view.View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText(groupBean.getGroupName());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupMemberPresenter();
    }

    @Override
    public void initView() {
        // When the activity's state is 3 the join/leave button is hidden; otherwise its label
        // follows the current membership flag.
        if (activity.getState() == 3) {
            tvJoin.setVisibility(android.view.View.GONE);
        } else {
            tvJoin.setVisibility(android.view.View.VISIBLE);
            if (groupBean.getIsJoinGroup() == 1) {
                tvJoin.setText(OUT);
            } else {
                tvJoin.setText(ADD);
            }
        }

        adapter = new GroupMemberAdapter(R.layout.item_group_stu_list_stu, null);
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull gesture goes through setCurrentPage, so the spinner and the request are handled
        // in one place.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Skips calls that arrive after unbind, which sets this field back to null.
        if (refresh == null) return;
        // The spinner is stopped first and turned back on only for loading, so any other page type
        // just ends the refresh.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getFaceGroupStuList(activity.getId(), groupBean.getId());
                break;
        }
    }

    @Override
    public void getFaceGroupStuListSuccess(GroupStuBean groupStuBean) {
        this.groupStuBean = groupStuBean;
        adapter.setNewData(groupStuBean.getGroupStuList());
    }

    @Override
    public void delFaceGroupStuSuccess(String msg) {
        showToast(msg);
        // The membership flag is updated locally from the reply, and the list is reloaded so the
        // member rows show the change.
        tvJoin.setText(ADD);
        groupBean.setIsJoinGroup(0);
        setCurrentPage(PageType.loading);
    }

    @Override
    public void addFaceGroupStuSuccess(String msg) {
        showToast(msg);
        tvJoin.setText(OUT);
        groupBean.setIsJoinGroup(1);
        setCurrentPage(PageType.loading);
    }

    @OnClick(R.id.tv_join)
    public void onViewClicked() {
        // Taps that CommonUtil.isNotFastClick rejects as too quick are dropped.
        if (!CommonUtil.isNotFastClick()) return;
        if (groupBean.getIsJoinGroup() == 1) {
            if (groupBean == null) return;
            if (groupStuBean == null) {
                showMessage("暂无网络");
                return;
            }
            mPresenter.delFaceGroupStu(groupBean.getId(), groupStuBean.getGroupStuId());
        } else {
            // Joining sends a one-element list that describes the current user. stuList.toString()
            // gives "[" plus that object's string form plus "]". If a put throws, the list stays
            // empty and "[]" is sent.
            List<JsonObject> stuList = new ArrayList<>();
            try {
                JsonObject jsonObject = new JsonObject();
                jsonObject.put("StuId", Constant.getUserId());
                jsonObject.put("StuName", GlobalVariables.getDisplayName());
                jsonObject.put("StuNo", GlobalVariables.getUserName());
                jsonObject.put("OpenClassId", activity.getOpenClassId());
                stuList.add(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.addFaceGroupStu(activity.getId(), groupBean.getId(),
                    stuList.toString(), groupBean.getIsJoinGroup());
        }
    }
}
