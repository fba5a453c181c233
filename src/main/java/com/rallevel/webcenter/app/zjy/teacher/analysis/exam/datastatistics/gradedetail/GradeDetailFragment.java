/*
 * Lists per-student exam scores, filtered by a band and sortable by student number or score.
 * onCreate reads the course, class and exam ids from the arguments. The band buttons store a band
 * in nowCkickId and reload through setCurrentPage(loading), which always sorts by "getScore"
 * descending. Each of the two headers toggles its own direction flag, resets the other header's
 * flag and calls the presenter directly with the current band. Every response lands in
 * getStuSocreStatisticsSuccess, which replaces the adapter rows.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.gradedetail;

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

public class GradeDetailFragment extends BaseMvpFragment<GradeDetailPresenter> implements IGradeDetailContract.View {


    @BindView(R2.id.lv_statistics)
    RecyclerView mLvStatistics;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    @BindView(R2.id.stu_num)
    TextView mStuNum;
    @BindView(R2.id.final_score)
    TextView mFinalScore;

    private GradeDetailAdapter mAdapter;

    private boolean isChangeState=false;

    /**
     * The band is sent with every request: 0 for all, and 1 to 5 for the buttons one to five.
     * Header sorts keep the last chosen band.
     */
    private int nowCkickId=0;

    private GradeDetail mGradeDetail;
    private String courseOpenId;
    private String openClassId;
    private String examId;

    /**
     * The initial values fix the direction of the first click on each header: descending by
     * student number and ascending by score.
     */
    private boolean mTvStuNumAsc = true;
    private boolean mTvScoreAsc = false;

    private String sortType;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, getArguments() returns null and this throws, so the fragment must be
        // created with these three keys set.
        courseOpenId=getArguments().getString("ykt_course_open_id");
        openClassId=getArguments().getString("ykt_open_class_id");
        examId=getArguments().getString("examId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new GradeDetailPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_datastatistics_gradedetail;
    }

    @Override
    public void initView() {

        // The title view comes from BaseMvpFragment, not from this class.
        mToolbarTitle.setText("成绩分段统计");

        mRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mLvStatistics.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mLvStatistics.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));

        mAdapter = new GradeDetailAdapter(R.layout.web_fragment_datastatistics_gradeitem, null);
        mLvStatistics.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,mLvStatistics);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        if (mRefresh == null) return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                // Reloads keep the current band but reset the ordering to score descending, which
                // matches the "得分 ↓" label that initTriangle sets.
                mPresenter.getStuSocreStatistics( courseOpenId, openClassId, examId,nowCkickId,"getScore",false);
                break;

        }
    }



    @Override
    public void getStuSocreStatisticsSuccess(GradeDetail entity) {
        // A null list keeps the previous rows; an empty list clears them.
        if(entity.getOnlineexamStuList()!=null){
            mGradeDetail=entity;
            mAdapter.setNewData(entity.getOnlineexamStuList());
        }
    }

    @OnClick({


            R2.id.one,
            R2.id.two,
            R2.id.three,
            R2.id.four,
            R2.id.five,
            R2.id.all,
            R2.id.stu_num,
            R2.id.final_score
    })
    public void onViewClicked (View view) {
        int id=view.getId();
        // Both header labels are reset on every click. Band clicks keep these defaults, and header
        // clicks overwrite their own label below.
        initTriangle();
         if(id==R.id.all){
            nowCkickId=0;
            setCurrentPage(PageType.loading);
         }else if( id==R.id.one){
             nowCkickId=1;
             setCurrentPage(PageType.loading);
         }else if(  id==R.id.two){
             nowCkickId=2;
             setCurrentPage(PageType.loading);
         }else if( id==R.id.three){
             nowCkickId=3;
             setCurrentPage(PageType.loading);
         }else if( id==R.id.four){
             nowCkickId=4;
             setCurrentPage(PageType.loading);
         }else if( id==R.id.five){
             nowCkickId=5;
             setCurrentPage(PageType.loading);
         }else if( id==R.id.stu_num){
             // Traced from the start: mTvStuNumAsc is true, so the label reads "学号↓", the score
             // flag returns to false, this flag flips to false and the request is descending. The
             // next click shows "学号↑" and asks for ascending.
             if(mTvStuNumAsc){
                 mStuNum.setText("学号↓");
                 mTvScoreAsc=false;

             }else{
                 mStuNum.setText("学号↑");
                 mTvScoreAsc=false;

             }
             sortType="stuNo";

             mTvStuNumAsc=!mTvStuNumAsc;

             mPresenter.getStuSocreStatistics(courseOpenId, openClassId, examId,nowCkickId,sortType,mTvStuNumAsc);

         }else if( id==R.id.final_score){
             // Traced from the start: mTvScoreAsc is false, so the label reads "得分↑", the flag
             // flips to true and the request is ascending. A second click shows "得分↓" and asks for
             // descending.
             if(mTvScoreAsc){
                 mFinalScore.setText("得分↓");
                 mTvStuNumAsc=true;
             }else{
                 mFinalScore.setText("得分↑");
                 mTvStuNumAsc=true;
             }
             sortType="getScore";

             mTvScoreAsc=!mTvScoreAsc;

             mPresenter.getStuSocreStatistics(courseOpenId, openClassId, examId,nowCkickId,sortType,mTvScoreAsc);

         }

    }

    private void initTriangle() {
        mFinalScore.setText("得分 ↓");
        mStuNum.setText("学号 ↑");
        if(isChangeState){
            mTvStuNumAsc=true;
            mTvScoreAsc=true;
            isChangeState=false;
        }

    }
}
