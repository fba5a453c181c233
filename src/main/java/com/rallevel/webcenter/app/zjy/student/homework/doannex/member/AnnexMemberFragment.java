/*
 * Shows the members of the student's group as a pull-to-refresh list of names. The course and
 * class ids arrive as fragment arguments. A refresh gesture or a loading page state makes
 * setCurrentPage call the presenter, and the presenter's success callback replaces the adapter's
 * data.
 */
package com.rallevel.webcenter.app.zjy.student.homework.doannex.member;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.homework.groupreview.bean.BeanGroupMemberBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class AnnexMemberFragment extends BaseMvpFragment<AnnexMemberPresenter> implements AnnexMemberContract.View {


    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    /**
     * Both ids stay null when the fragment was created without arguments, and are then sent to the
     * presenter as null.
     */
    private String courseOpenId;
    private String openClassId;
    private BaseAdapter<BeanGroupMemberBase.BeanGroupMember,BaseViewHolder> mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            courseOpenId = getArguments().getString("ykt_course_open_id");
            openClassId = getArguments().getString("ykt_open_class_id");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_head;
    }

    @Override
    public void initTopView(android.view.View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("小组成员");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AnnexMemberPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull goes through the loading page state, so a swipe and any other switch to
                // loading run the same request path.
                setCurrentPage(PageType.loading);
            }
        });
        // Each row binds only the member's stuName into textViewCustom.
        mAdapter = new BaseAdapter<BeanGroupMemberBase.BeanGroupMember, BaseViewHolder>(R.layout.common_textview_left) {
            @Override
            protected void convert(BaseViewHolder helper, BeanGroupMemberBase.BeanGroupMember item) {
                helper.setText(R.id.textViewCustom,item.getStuName());
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,rvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Returns when the refresh view is not bound, since every branch touches it. The spinner
        // is stopped first, so any state other than loading just ends a refresh; loading turns it
        // back on and starts the request.
        if(refresh == null) return;
        refresh.setRefreshing(false);
        switch (currentPage){
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getGroupStuByGroupId(courseOpenId,openClassId);
                break;
        }
    }

    @Override
    public void getGroupStuByGroupIdSuccess(BeanGroupMemberBase bean) {
        // The list is replaced, not appended, with the reply's getGroupStuList.
        mAdapter.setNewData(bean.getGroupStuList());
    }
}
