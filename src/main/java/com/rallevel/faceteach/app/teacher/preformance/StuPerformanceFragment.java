/*
 * Shows a teacher each student's performance in one face-teach session and lets them rescore a
 * student. Pull-to-refresh and a successful save both call setCurrentPage(loading), which starts
 * the spinner and asks the presenter to fetch. The presenter answers in getStuPerformanceSuccess,
 * which stores the bean and hands its list to the adapter. Tapping a row opens a score popup whose
 * confirm button saves through the presenter, and the three header labels sort the stored list.
 */
package com.rallevel.faceteach.app.teacher.preformance;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class StuPerformanceFragment extends BaseMvpFragment<StuPerformancePresenter> implements StuPerformanceContract.View {
    @BindView(R.id.lv_stu_performance)
    RecyclerView mLvStuPerformance;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_stuId)
    TextView mTvStuId;
    @BindView(R.id.tv_join)
    TextView mTvJoin;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    /**
     * Set only from the arguments in onCreate; fetching and saving read its ids, so it must be
     * present before a refresh or a save.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;

    private String ToolbarTitle;

    StuPerformanceAdapter adapter;
    private StuPerformanceBean stuPerformanceBean = new StuPerformanceBean();

    /**
     * Each flag sets the direction of the next click on its header: true means that click sorts
     * descending, false ascending.
     */
    private boolean mTvStuIdAsc = true;
    private boolean mTvJoinAsc = true;
    private boolean mTvScoreAsc = true;
    private String sortType;
    /**
     * Set by a refresh so the next initTriangle call also resets all three direction flags;
     * initTriangle clears it again.
     */
    private boolean isChangeState = false;

    public static StuPerformanceFragment newInstance(BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach) {

        StuPerformanceFragment fragment = new StuPerformanceFragment();
        Bundle args = new Bundle();
        args.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, faceTeach);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_activity_stu_performance_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            // newInstance does not put this key, so the title is null for fragments made through
            // it.
            ToolbarTitle = getArguments().getString("ToolbarTitle");
        }
    }

    @Override
    public void initTopView(android.view.View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText(ToolbarTitle);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuPerformancePresenter();
    }

    @Override
    public void initView() {
        mLvStuPerformance.setLayoutManager(new LinearLayoutManager(mContext));
        mLvStuPerformance.setItemAnimator(new DefaultItemAnimator());
        swipe.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isChangeState = true;
                initTriangle();
                setCurrentPage(PageType.loading);
            }
        });
        adapter = new StuPerformanceAdapter(R.layout.faceteach_item_list_stu_performance_tea, null);
        mLvStuPerformance.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, mLvStuPerformance);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            private PpwMarkScore markScore;
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                StuPerformanceBean.ListBean item = (StuPerformanceBean.ListBean) adapter.getItem(position);

                // Each tap builds a new popup for the tapped item; the shared listener below casts
                // its obj argument to a row item.
                markScore = new PpwMarkScore(mContext, item, mOnClickListener);
                markScore.showAtLocation(mLvStuPerformance, Gravity.BOTTOM, 0, 0);

            }

            private PpwMarkScore.IBtnOnClickListener mOnClickListener = new PpwMarkScore.IBtnOnClickListener() {
                @Override
                public void onClickSetScore(String scorestr, Object obj) {
                    StuPerformanceBean.ListBean bean = (StuPerformanceBean.ListBean) obj;
                    // Integer.parseInt throws NumberFormatException when the entered text is not a
                    // whole number; a successful save ends in a full reload.
                    mPresenter.saveFaceTeachStuScore(mFaceInfo.getOpenClassIds(), mFaceInfo.getId(), bean.getStuId(), Integer.parseInt(scorestr));
                }
            };
        });
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Once the views are unbound swipe is null, so late callbacks return here without touching
        // released views.
        if (swipe == null) {
            return;
        }
        // Every page type first stops the spinner; only loading turns it back on and starts a
        // fetch keyed by the course open id and the face-teach id.
        swipe.setRefreshing(false);
        switch (currentPage) {
            case loading:
                swipe.setRefreshing(true);
                mPresenter.getStuPerformance(mFaceInfo.getCourseOpenId(), mFaceInfo.getId());
                break;
        }
    }


    @Override
    public void getStuPerformanceSuccess(StuPerformanceBean performance) {
        stuPerformanceBean = performance;
        // The whole bean is kept because the header sorts read its list later.
        adapter.setNewData(performance.getList());
    }

    @Override
    public void saveFaceTeachStuScoreSuccess(String msg) {
        // A saved score changes the totals, so the whole list is fetched again rather than patched
        // locally.
        setCurrentPage(PageType.loading);
    }

    @OnClick({R.id.tv_stuId, R.id.tv_join, R.id.tv_score})
    public void onViewClicked(View view) {
        // Header clicks do nothing while no list has been loaded.
        if (stuPerformanceBean.getList() == null) {
            return;
        }
        // Resets every label to its default form first, so afterwards only the clicked header
        // shows its chosen arrow.
        initTriangle();
        if (view.getId() == R.id.tv_stuId) {
            // Trace: with mTvStuIdAsc true the label gets the down arrow, the list sorts
            // descending and the flag becomes false; the next click shows the up arrow and sorts
            // ascending. The other two flags go back to true, so switching to another header
            // starts descending.
            if (mTvStuIdAsc) {
                mTvStuId.setText("学号↓");
                mTvJoinAsc = true;
                mTvScoreAsc = true;
            } else {
                mTvStuId.setText("学号↑");
                mTvJoinAsc = true;
                mTvScoreAsc = true;
            }
            sortType = "学号排序";
            adapter.sort(stuPerformanceBean.getList(), sortType, mTvStuIdAsc);
            mTvStuIdAsc = !mTvStuIdAsc;
        } else if (view.getId() == R.id.tv_join) {

            if (mTvJoinAsc) {
                mTvJoin.setText("参与↓");
                mTvStuIdAsc = true;
                mTvScoreAsc = true;
            } else {
                mTvJoin.setText("参与↑");
                mTvStuIdAsc = true;
                mTvScoreAsc = true;
            }
            sortType = "参与排序";
            adapter.sort(stuPerformanceBean.getList(), sortType, mTvJoinAsc);
            mTvJoinAsc = !mTvJoinAsc;
        } else if (view.getId() == R.id.tv_score) {

            if (mTvScoreAsc) {
                mTvScore.setText("得分↓");
                mTvJoinAsc = true;
                mTvStuIdAsc = true;
            } else {
                mTvScore.setText("得分↑");
                mTvJoinAsc = true;
                mTvStuIdAsc = true;
            }
            sortType = "得分排序";
            adapter.sort(stuPerformanceBean.getList(), sortType, mTvScoreAsc);
            mTvScoreAsc = !mTvScoreAsc;
        }
    }

    /**
     * Direction flags are reset only when a refresh set isChangeState, so ordinary header clicks
     * keep each header's toggle state.
     */
    private void initTriangle() {
        mTvScore.setText("得分 ↑");
        mTvJoin.setText("参与 ↑");
        mTvStuId.setText("学号 ↑");
        if (isChangeState) {
            mTvStuIdAsc = true;
            mTvJoinAsc = true;
            mTvScoreAsc = true;
            isChangeState = false;
        }
    }
}
