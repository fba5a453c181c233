/*
 * Shows students of a group PK in one of three modes, chosen by the "location" argument: the
 * members of a group, selecting students to add, or students not yet in a group. Loading always
 * goes through setCurrentPage(loading), which is triggered on every onResume and on
 * pull-to-refresh and asks the presenter for the list. The bottom button acts by mode. In
 * group-member mode it opens this fragment again in selection mode. In selection mode it posts the
 * checked students and goes back. In ungrouped mode it groups students randomly. The "state"
 * argument hides the bottom bar when it is 3 and enables long-press deletion when it is 2. Each
 * success callback either reloads the list or leaves the screen.
 */
package com.rallevel.faceteach.app.teacher.grouppk.grouppk.stugrouplist;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupStuBean;
import com.rallevel.faceteach.widget.PpwDeleteConfirm;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.NetworkUtils;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

public class StuGroupListFragment extends BaseMvpFragment<StuGroupListPresenter> implements StuGroupListContract.View {

    /**
     * These three strings are the possible "location" values; they also serve as the toolbar title
     * and the adapter's row mode.
     */
    public static final String SELECT_MEMBER="选择成员";
    public static final String UN_GROUP_MEMBER="未分组成员";
    public static final String GROUP_MEMBER="小组成员";
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_add_member)
    TextView tvAddMember;

    /**
     * Replaced by the list from each load; addGroupMember reads the checked flags from it by
     * position.
     */
    private ArrayList<GroupStuBean.GroupStuListBean> mMemberList;
    private String pkId;
    private String groupId;
    private String location=GROUP_MEMBER;
    private StuGroupListAdapter mAdapter;
    /**
     * Read from the "state" argument, defaulting to 0. The value 3 hides the bottom bar and 2
     * enables long-press delete.
     */
    private  int state;
    @BindView(R.id.load_group)
    TextView loadGroup;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private PpwDeleteConfirm<GroupStuBean.GroupStuListBean> ppwDeleteActivity;
    /**
     * Deletes by the fragment's groupId and the row's getId(); cancelling does nothing.
     */
    private PpwDeleteConfirm.IConfirmDelete<GroupStuBean.GroupStuListBean> iConfirmDelete=new PpwDeleteConfirm.IConfirmDelete<GroupStuBean.GroupStuListBean>() {
        @Override
        public void confirmDelete(GroupStuBean.GroupStuListBean deleteBean) {
            mPresenter.delFaceGroupStu(groupId,deleteBean.getId());
        }

        @Override
        public void cancel() {

        }
    };

    /**
     * The bundle is empty, so pkId and groupId read as null, location falls back to GROUP_MEMBER
     * and state to 0 unless the caller sets the arguments.
     */
    public static StuGroupListFragment newInstance() {
        Bundle args = new Bundle();

        StuGroupListFragment fragment = new StuGroupListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pkId=getArguments().getString("PkId");
            groupId=getArguments().getString("groupId");
            // A missing location falls back to group-member mode and a missing state to 0.
            location=getArguments().getString("location",GROUP_MEMBER);
            state=getArguments().getInt("state",0);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_stu_grouplist;
    }

    @Override
    public void initTopView(android.view.View view) {
        super.initTopView(view);
        // The toolbar title is the location string itself.
        mToolbarTitle.setText(location);
    }

    @Override
    protected void initPresenter() {
        mPresenter=new StuGroupListPresenter();
    }

    @Override
    public void initView() {
        mMemberList=new ArrayList<>();
        // The import-class-groups button is hidden first and shown again only in ungrouped mode.
        loadGroup.setVisibility(android.view.View.GONE);
        if (GROUP_MEMBER.equals(location)){
            tvAddMember.setText("添加成员");
        }else if (SELECT_MEMBER.equals(location)){
            tvAddMember.setText("确定");
        }else if (UN_GROUP_MEMBER.equals(location)){
            tvAddMember.setText("一键分组");
            loadGroup.setVisibility(android.view.View.VISIBLE);
        }
        // With state 3 the whole bottom bar is hidden, so no add, confirm or group button can be
        // pressed.
        if (state==3){
            llBottom.setVisibility(android.view.View.GONE);
        }
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh uses the same loading path as onResume.
        refresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });
        // The adapter starts with no data; getFaceGroupStuListSuccess fills it.
        mAdapter = new StuGroupListAdapter(R.layout.faceteach_item_group_member_listview_tea,null);
        mAdapter.setLocation(location);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,rvList);
        // Row taps are handled only in selection mode, where they toggle the row's checkbox.
        if (location.equals(SELECT_MEMBER)){
            //设置checkbox点击事件
            mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseAdapter adapter, android.view.View view, int position) {
                    GroupStuBean.GroupStuListBean groupStuListBean = mAdapter.getData().get(position);
                    groupStuListBean.setChecked(!groupStuListBean.isChecked());
                    mAdapter.notifyDataSetChanged();
                    // Copies the new flag into mMemberList at the same index, which is what
                    // addGroupMember reads. This relies on both lists being filled from the same
                    // response in the same order.
                    mMemberList.get(position).setChecked(groupStuListBean.isChecked());
                }
            });
        }
        KLog.e("state="+state);
        // Long-press delete is offered only when state is 2.
        if (state==2){
            // 长按弹出删除确认
            mAdapter.setOnItemLongClickListener(new BaseAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseAdapter adapter, android.view.View view, int position) {
                    GroupStuBean.GroupStuListBean item = mAdapter.getData().get(position);

                    ppwDeleteActivity = new PpwDeleteConfirm<>(mContext, item, iConfirmDelete, "删除");
                    ppwDeleteActivity.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    // Returning true consumes the long press so that it does not also count as a
                    // click.
                    return true;
                }
            });
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // refresh is null before binding and after unbind, so a late call here does nothing.
        if (refresh==null){
            return;
        }
        // The spinner is stopped first; only the loading case restarts it, so any other PageType
        // just ends the refresh.
        refresh.setRefreshing(false);
        switch (currentPage){
            case loading:
                refresh.setRefreshing(true);
                // Only group-member mode sends the groupId; the other two modes send an empty
                // group id.
                if (GROUP_MEMBER.equals(location)) {
                    mPresenter.getFaceGroupStuList(pkId,groupId);
                } else {
                    mPresenter.getFaceGroupStuList(pkId,"");
                }
                break;
        }

    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user returns from the selection
        // screen.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @OnClick({R.id.tv_add_member,R.id.load_group})
    public void onViewClicked(android.view.View view) {
        // Every button action is blocked when there is no network, with only a toast shown.
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            showMessage("网络未连接");
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_add_member) {
            if (GROUP_MEMBER.equals(location)) {
                Bundle bundle=new Bundle();
                bundle.putString("PkId",pkId);
                bundle.putString("groupId",groupId);
                bundle.putString("location",SELECT_MEMBER);
                // Opens the same fragment in selection mode with the same PkId and groupId. No
                // state is passed, so there state is 0 and the bottom bar stays visible.
                startContainerActivity(StuGroupListFragment.class.getCanonicalName(),bundle);
            } else if (SELECT_MEMBER.equals(location)) {
                addGroupMember();
            }else if (UN_GROUP_MEMBER.equals(location)){
                randomGroup();
            }
        } else if (id == R.id.load_group) {
            // The import overwrites the activity's existing grouping, so it runs only after the
            // user confirms in this dialog.
            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("确定引入班级小组吗？")
                    .setContentText("引入班级小组后会覆盖该活动下原有的分组！")
                    .setConfirmClickListener(sDialog -> {
                        if (mPresenter != null) {
                            mPresenter.quoteClassGroupForStu(pkId);
                        }
                        // The dialog is dismissed whether or not the presenter was present.
                        sDialog.dismissWithAnimation();
                    })
                    .setCancelText("取消")
                    .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                    .show();
        }
    }

    private void randomGroup() {
        mPresenter.randomAddGroupStu(pkId);
    }

    private void addGroupMember() {
        // For example, with 2 of 5 rows checked the array holds 2 objects; with none checked, "[]"
        // is still sent.
        JsonArray jsonArray=new JsonArray();
        for (GroupStuBean.GroupStuListBean member :mMemberList) {
            if (! member.isChecked()){
                continue;
            }
            JsonObject object=new JsonObject();
            object.addProperty("StuId",member.getStuId());
            object.addProperty("StuName",member.getStuName());
            object.addProperty("StuNo",member.getStuNo());
            object.addProperty("OpenClassId",member.getOpenClassId());
            object.addProperty("AvatorUrl",member.getAvatorUrl());
            jsonArray.add(object);
        }
        KLog.e(jsonArray.toString());
        mPresenter.addFaceGroupStu(pkId,groupId,jsonArray.toString());

    }

    @Override
    public void getFaceGroupStuListSuccess(GroupStuBean bean) {
        // The old list is cleared and then the field is pointed at the new response list.
        mMemberList.clear();
        mMemberList = bean.getGroupStuList();
        mAdapter.setNewData(bean.getGroupStuList());

        JsonArray jsonArray=new JsonArray();
        try {
            for (GroupStuBean.GroupStuListBean joinStudentDto : mMemberList) {
                if (joinStudentDto != null) {
                    JsonObject object=new JsonObject();
                    object.addProperty("name",joinStudentDto.getStuName());
                    object.addProperty("avator",joinStudentDto.getAvatarUrl());
                    jsonArray.add(object);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void addFaceGroupStuSuccess() {
        // Leaves the selection screen through the host activity's back handling.
        requireActivity().onBackPressed();
    }

    @Override
    public void randomAddGroupStuSuccess() {
        // Random grouping changes membership, so the list is reloaded.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void delFaceGroupStuSuccess() {
        // Reloads so that the deleted student disappears from the list.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void quoteClassGroupForStuSuccess() {
        // After importing class groups, the whole host activity is closed instead of reloading.
        getActivity().finish();
    }
}
