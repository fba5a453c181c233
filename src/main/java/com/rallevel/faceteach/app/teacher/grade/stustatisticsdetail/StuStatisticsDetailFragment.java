/*
 * Shows a teacher one student's per-item score details for a course and class. onCreate reads the
 * course, class and student ids and a state from the arguments, and the state picks the toolbar
 * title. A pull-to-refresh, or any call to setCurrentPage with loading, starts the spinner and
 * asks the presenter for data. The presenter reports back through
 * getStuScoreDetailStatisticsOnlineExamSuccess, which swaps the adapter's rows. The state value is
 * passed through unchanged as the request's last parameter.
 */
package com.rallevel.faceteach.app.teacher.grade.stustatisticsdetail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class StuStatisticsDetailFragment extends BaseMvpFragment<StuStatisticsDetailPresenter> implements StuStatisticsDetailContract.View{
    private String mCourseOpenId;
    private String mOpenClassId;
    private String stuId;
    private int state;

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    private StuStatisticsDetailAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, because getArguments() is used
        // here without a null check.
        mCourseOpenId = getArguments().getString("mCourseOpenId");
        mOpenClassId = getArguments().getString("mOpenClassId");
        stuId = getArguments().getString("stuId");
        // If "state" is missing it defaults to 3, which also selects the homework title in
        // initTopView.
        state = getArguments().getInt("state", 3);
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // A state of 3 shows "作业详情" (homework details); any other value shows "考试详情" (exam
        // details).
        if(state == 3){
            mToolbarTitle.setText("作业详情");
        }else {
            mToolbarTitle.setText("考试详情");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_stu_statistics_detail_new;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuStatisticsDetailPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The swipe gesture goes through setCurrentPage, so a manual refresh and a
                    // first load follow the same request path.
                    setCurrentPage(PageType.loading);
                }
         });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; rows arrive only through setNewData when the response
        // comes back.
        adapter = new StuStatisticsDetailAdapter(R.layout.item_stu_detail_homework_tea,null);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        rvList.addItemDecoration(decoration);
        rvList.setAdapter(adapter);
        // The empty layout is shown inside the RecyclerView while the adapter holds no rows,
        // including before the first response.
        adapter.setEmptyView(R.layout.empty_view,rvList);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The bound views are null before binding and after unbinding, so an early or late call
        // returns here instead of throwing.
        if(refresh == null){
            return;
        }
        // The spinner is stopped first so any page type other than loading leaves it off; the
        // loading case turns it back on before requesting.
        refresh.setRefreshing(false);
        switch (pageType){
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getStuScoreDetailStatisticsOnlineExam(mCourseOpenId,mOpenClassId,stuId,state);
                break;
        }
    }

    @Override
    public void getStuScoreDetailStatisticsOnlineExamSuccess(StuStatisticsDetailBean statisticsDetailBean) {
        // The response's list replaces the whole adapter contents rather than being appended.
        adapter.setNewData(statisticsDetailBean.getData());
    }
}
