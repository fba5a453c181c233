/*
 * Shows a student the groups of one class activity and opens a member screen when a group is
 * tapped. The activity arrives as a fragment argument in onCreate, and the title, the request and
 * the tap handler all read it later. Every resume and every pull-to-refresh goes through
 * setCurrentPage(loading), which turns the spinner on and asks the presenter for data. The
 * presenter answers through getFaceGroupListSuccess, which replaces the list.
 */
package com.rallevel.faceteach.app.student.newstudent.grouppk;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.grouppk.bean.GroupPkBean;
import com.rallevel.faceteach.app.student.newstudent.grouppk.groupmember.GroupMemberFragment;
import com.rallevel.faceteach.bean.BeanStuClassActivityBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class GroupPkFragment extends BaseMvpFragment<GroupPkPresenter> implements GroupPkContract.View{

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private GroupPkAdapter adapter;

    private BeanStuClassActivityBase.BeanStuClassActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must pass the activity under its TAG key, because initTopView, setCurrentPage
        // and the click handler all read it.
        if(getArguments()!=null){
            activity = getArguments().getParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG);
        }
    }

    @Override
    public void initTopView(android.view.View view) {
        super.initTopView(view);
        mToolbarTitle.setText(activity.getTitle());
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_head;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GroupPkPresenter();
    }

    @Override
    public void initView() {

        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh goes through the same loading path as onResume, so both send the same
        // request with the same ids.
        refresh.setOnRefreshListener(()->{
            setCurrentPage(PageType.loading);
        });

        // The adapter starts with no data, and rows arrive later through getFaceGroupListSuccess.
        adapter = new GroupPkAdapter(R.layout.item_group_list_stu, null);
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            GroupPkBean.GroupListBean groupListBean = (GroupPkBean.GroupListBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            // The activity and the tapped group are both handed on to the member screen, which is
            // opened by class name inside a container activity.
            bundle.putParcelable(BeanStuClassActivityBase.BeanStuClassActivity.TAG, activity);
            bundle.putParcelable(GroupPkBean.GroupListBean.TAG, groupListBean);
            startContainerActivity(GroupMemberFragment.class.getCanonicalName(), bundle);
        });

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload runs on every resume, so coming back from the member screen shows current
        // counts and join state.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Does nothing when the views are not bound, so no request is sent then.
        if (refresh == null) return;
        // The spinner is switched off first, so any type other than loading leaves it stopped.
        // Only loading turns it back on and starts a request.
        refresh.setRefreshing(false);
        switch (type) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getFaceGroupList(activity.getId(), GlobalVariables.getLocalUserInfo().getUserId());
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean autoLoading() {
        // Returns false, so the first load is left to onResume.
        return false;
    }

    @Override
    public void getFaceGroupListSuccess(GroupPkBean groupPkBean) {
        // Replaces the whole list with the new groups rather than appending to it.
        adapter.setNewData(groupPkBean.getGroupList());
    }

}
