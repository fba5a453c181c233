/*
 * Shows students and their scores for one homework, filtered by a score band, with the ids read
 * from the fragment arguments. The six band buttons set nowCkickId and reload through
 * setCurrentPage, which always asks for "getScore" with flag false. The student-number and score
 * headers each toggle their own flag and send a new request with the current band. initTriangle
 * runs before every click to reset both header labels, so only the tapped header keeps a changed
 * arrow. Results arrive in getStuSocreStatByHkSuccess.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.gradedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class HwGradeDetailFragment extends BaseMvpFragment<HwGradeDetailPresenter> implements IHwGradeDetailContract.View {


    @BindView(R2.id.lv_statistics)
    RecyclerView mLvStatistics;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private HwGradeDetailAdapter mAdapter;
    // selected score band: 0 = all, 1..5 = band buttons
    private int nowCkickId = 0;
    @BindView(R2.id.stu_num)
    TextView mStuNum;
    @BindView(R2.id.final_score)
    TextView mFinalScore;
    private String courseOpenId;
    private String openClassId;
    private String homeWorkId;

    /**
     * When true, initTriangle resets both sort flags to true and clears this flag.
     */
    private boolean isChangeState = false;
    /**
     * The student-number flag starts true and the score flag starts false; false is the flag
     * setCurrentPage sends with "getScore".
     */
    private boolean mTvStuNumAsc = true;
    private boolean mTvScoreAsc = false;
    /**
     * Stores the last response whose student list was not null.
     */
    private HwGradeDetail mHwGradeDetail;
    private String sortType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() must not be null. A missing key leaves that id null in every request.
        courseOpenId = arguments.getString("ykt_course_open_id");
        openClassId = arguments.getString("ykt_open_class_id");
        homeWorkId = arguments.getString("homeWorkId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HwGradeDetailPresenter();
    }


    @Override
    protected int setLayout() {
        return R.layout.web_fragment_datastatistics_gradedetail;
    }

    @Override
    public void initView() {
        // The toolbar title is set here in initView.
        mToolbarTitle.setText("成绩分段统计");
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mLvStatistics.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mLvStatistics.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new HwGradeDetailAdapter(R.layout.web_fragment_datastatistics_gradeitem, null);
        mLvStatistics.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mLvStatistics);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }


    @OnClick({R2.id.all, R2.id.one, R2.id.two, R2.id.three, R2.id.four, R2.id.five, R2.id.stu_num, R2.id.final_score})

    public void onViewClicked(View view) {
        int id = view.getId();
        // Both header labels are reset before branching, so a band tap also clears any arrow shown
        // on a header.
        initTriangle();
        // Band taps reload through setCurrentPage, which returns to score sort with flag false
        // whatever header was tapped before. mTvScoreAsc is not changed, so the next score tap
        // still toggles from its old value.
        if (id == R.id.all) {
            nowCkickId = 0;
            setCurrentPage(PageType.loading);
        } else if (id == R.id.one) {
            nowCkickId = 1;
            setCurrentPage(PageType.loading);
        } else if (id == R.id.two) {
            nowCkickId = 2;
            setCurrentPage(PageType.loading);
        } else if (id == R.id.three) {
            nowCkickId = 3;
            setCurrentPage(PageType.loading);
        } else if (id == R.id.four) {
            nowCkickId = 4;
            setCurrentPage(PageType.loading);
        } else if (id == R.id.five) {
            nowCkickId = 5;
            setCurrentPage(PageType.loading);
        } else if (id == R.id.stu_num) {
            // Both branches set mTvScoreAsc to false. The next score tap therefore shows "得分↑" and
            // sends true.
            if (mTvStuNumAsc) {
                mStuNum.setText("学号↓");
                mTvScoreAsc = false;
            } else {
                mStuNum.setText("学号↑");
                mTvScoreAsc = false;
            }
            sortType = "stuNo";
            mTvStuNumAsc = !mTvStuNumAsc;
            // The request keeps the current nowCkickId, so the new order applies within the
            // selected band.
            mPresenter.getStuSocreStatByHk(courseOpenId, openClassId,homeWorkId, nowCkickId, sortType, mTvStuNumAsc);
        } else if (id == R.id.final_score) {
            // Both branches set mTvStuNumAsc to true. The next student-number tap therefore shows
            // "学号↓" and sends false.
            if (mTvScoreAsc) {
                mFinalScore.setText("得分↓");
                mTvStuNumAsc = true;
            } else {
                mFinalScore.setText("得分↑");
                mTvStuNumAsc = true;
            }
            sortType = "getScore";
            mTvScoreAsc = !mTvScoreAsc;
            // Example: with the flag false, a tap shows "得分↑", flips the flag to true and sends
            // true.
            mPresenter.getStuSocreStatByHk(courseOpenId, openClassId,homeWorkId, nowCkickId, sortType, mTvScoreAsc);
        }
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null before binding and after unbind, so the call is ignored then.
        if (mRefresh == null) return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                // The default load is always by score with flag false, for the band in nowCkickId.
                mPresenter.getStuSocreStatByHk(courseOpenId, openClassId, homeWorkId, nowCkickId, "getScore", false);
                break;
        }
    }

    @Override
    public void getStuSocreStatByHkSuccess(HwGradeDetail hwGradeDetail) {
        // A null list keeps the previous rows and response.
        if (hwGradeDetail.getHkStuList() != null) {
            mHwGradeDetail = hwGradeDetail;
            mAdapter.setNewData(hwGradeDetail.getHkStuList());
        }
    }

    /**
     * Restores both header labels to their starting text. When isChangeState is set, it also puts
     * both sort flags back to true.
     */
    private void initTriangle() {
        mFinalScore.setText("得分 ↓");
        mStuNum.setText("学号 ↑");
        if (isChangeState) {
            mTvStuNumAsc = true;
            mTvScoreAsc = true;
            isChangeState = false;
        }
    }
}
