/*
 * Lists each student's submission state and score for one homework, lets the teacher sort by
 * either column, and opens a student's answer history on tap. The BeanWrongData given to
 * newInstance supplies the course, class and homework ids for both the data request and the
 * navigation. All loading goes through setCurrentPage. The lazy fetchData and pull-to-refresh both
 * ask the presenter for the analysis, and getHkDataAnalysisSuccess resets the sort headers and
 * replaces the list. Header taps sort the adapter's data in place and flip a direction flag for
 * that column.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisContract;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisPresenter;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.history.HistoryListFragment;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class HwAnswerHistoryFragment extends BaseMvpLazyFragment<HkDataAnalysisPresenter> implements HkDataAnalysisContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    HwAnswerHistoryAdapter mAdapter;
    /**
     * Read from the arguments in onCreate; both loading and item taps dereference it.
     */
    BeanWrongData beanWrongData;
    /**
     * true，升序。
     * false，反序。
     */
    private boolean isAscScore = true;
    /**
     * Like isAscScore, while this is true the next tap sorts descending and shows ↓. Each tap
     * flips it, and a fresh load sets both flags back to true.
     */
    private boolean isAscStatus = true;

    public static HwAnswerHistoryFragment newInstance(BeanWrongData beanWrongData){
        HwAnswerHistoryFragment alarmFragment = new HwAnswerHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BeanWrongData",beanWrongData);
        alarmFragment.setArguments(bundle);
        return alarmFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on the key written by newInstance; a fragment created without arguments gets
        // null from getArguments() and throws here.
        beanWrongData = this.getArguments().getParcelable("BeanWrongData");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HkDataAnalysisPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_hw_history;
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setCurrentPage(PageType.loading);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HwAnswerHistoryAdapter(R.layout.web_fragment_hw_history_item, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        // One homework object is shared by every item tap; each tap overwrites the student and
        // homework ids before the object goes into the bundle.
        BeanZjyHomeworkBase.BeanHomework mHomework = new BeanZjyHomeworkBase.BeanHomework();
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // Positions index the adapter's current data, which sort reorders in place, so the
                // tapped position matches the student shown there.
                HkDataAnalysisBean.StuListBean hkHistoryBean = mAdapter.getData().get(position);
                int mStatus = hkHistoryBean.getHkState();
                mHomework.setStuId(hkHistoryBean.getStuId());
                mHomework.setOpenClassId(beanWrongData.getOpenClassId());
                mHomework.setCourseOpenId(beanWrongData.getCourseOpenId());
                mHomework.setHomeworkId(beanWrongData.getId());
                mHomework.setHomeworkTermTimeId(beanWrongData.getHomeworkTermTimeId());
                // The state and the record-list flag travel with the homework to
                // HistoryListFragment, which is opened in a container activity by its canonical
                // class name.
                Bundle resultBundle = new Bundle();
                resultBundle.putParcelable(HistoryListFragment.class.getSimpleName(), mHomework);
                resultBundle.putInt("mStatus", mStatus);
                resultBundle.putBoolean("isIntoRecordList", true);
                startContainerActivity(HistoryListFragment.class.getCanonicalName(), resultBundle);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Loading can be requested before the views are bound or after they are cleared; without
        // this check the refresh calls would throw.
        if(refresh==null)
            return;
        // Every page type first stops the spinner; only loading turns it back on and issues the
        // request, so other types leave it stopped.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                // The last argument, 4, is passed to the presenter as given.
                mPresenter.getHkDataAnalysis(beanWrongData.getCourseOpenId(),beanWrongData.getOpenClassId(),beanWrongData.getId(),4);
                break;
        }
    }

    @OnClick({R.id.tv_score, R.id.tv_status})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.tv_score){
            // For example, the first tap finds the flag true, labels the header "得分↓" and sorts
            // the highest score first. The flag then becomes false, so the second tap sorts the
            // lowest first and shows ↑.
            if (isAscScore){
                tvScore.setText("得分↓");
            }else {
                tvScore.setText("得分↑");
            }
            mAdapter.sort(mAdapter.getData(),"得分",isAscScore);
            // The flag is flipped only after the sort, so it always describes what the next tap
            // will do.
            isAscScore = !isAscScore;
        }else if (view.getId() == R.id.tv_status){
            if (isAscStatus){
                tvStatus.setText("状态↓");
            }else {
                tvStatus.setText("状态↑");
            }
            mAdapter.sort(mAdapter.getData(),"状态",isAscStatus);
            isAscStatus = !isAscStatus;
        }
    }

    @Override
    public void getHkDataAnalysisSuccess(HkDataAnalysisBean bean) {
        // New data arrives unsorted, so both flags and both header arrows return to their starting
        // state before the list is replaced.
        isAscScore = true;
        isAscStatus = true;
        tvScore.setText("得分↑");
        tvStatus.setText("状态↑");
        mAdapter.setNewData(bean.getStuList());
    }
}
