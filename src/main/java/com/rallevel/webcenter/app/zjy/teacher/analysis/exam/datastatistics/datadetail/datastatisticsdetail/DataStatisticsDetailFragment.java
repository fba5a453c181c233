/*
 * Shows the students returned for one exam in a striped list, with pull-to-refresh and a
 * student-number sort header. newInstance stores the course, class and exam ids as arguments,
 * onCreate reads them back, and initView wires the list and the refresh gesture. A pull, or
 * setCurrentPage(loading), asks the presenter for the list sorted by "stuNo" ascending. Header
 * clicks flip mTvStuNumAsc and request with that direction instead. Either way the presenter
 * answers through getExamUnpaidStuListSuccess, which swaps the adapter data.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.datastatisticsdetail;

import android.os.Bundle;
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

public class DataStatisticsDetailFragment extends BaseMvpFragment<DataStatisticsDetailPresenter> implements IDataStatisticsDetailContract.View {


    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;


    @BindView(R2.id.stu_num)
    TextView mStuNum;


    private DataStatisticsDetailAdapter mAdapter;

    private boolean isChangeState=false;


    private DataStatisticsDetail mDataStatisticsDetail;
    private String courseOpenId;
    private String openClassId;
    private String examId;

    private boolean mTvStuNumAsc = true;

    private String sortType;


    /**
     * The keys written here must match the ones onCreate reads; a mismatch leaves the ids null in
     * every request.
     */
    public static DataStatisticsDetailFragment newInstance(String courseOpenId,String openClassId,String examId) {
        DataStatisticsDetailFragment fragment = new DataStatisticsDetailFragment();
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id",courseOpenId);
        args.putString("ykt_open_class_id",openClassId);
        args.putString("examId",examId);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments from newInstance; a fragment created without them gets null from
        // getArguments(), and this line throws.
        courseOpenId=getArguments().getString("ykt_course_open_id");
        openClassId=getArguments().getString("ykt_open_class_id");
        examId=getArguments().getString("examId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DataStatisticsDetailPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_datadetail_refresh;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.mainColor));
        // A pull always reloads with the default sort, whatever the header currently shows.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mRvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvList.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));

        // The adapter starts with no data, so the empty view is shown until the first response.
        mAdapter = new DataStatisticsDetailAdapter(R.layout.web_fragment_datastatistics_dataitem, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,mRvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns quietly once the views are unbound, because the refresh layout is null then.
        if (mRefresh == null) return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
            mRefresh.setRefreshing(true);
            mPresenter.getExamUnpaidStuList( courseOpenId, openClassId, examId,"stuNo",true);
            break;

        }
    }



    @Override
    public void getExamUnpaidStuListSuccess(DataStatisticsDetail entity) {
        // A null list leaves the previous rows in place; an empty list replaces them.
        if(entity.getUnpaidStuList()!=null){
            mDataStatisticsDetail=entity;
            mAdapter.setNewData(entity.getUnpaidStuList());
        }
    }


    @OnClick({
            R2.id.stu_num
    })
    public void onViewClicked ( ) {
        mStuNum.setText("学号 ↑");
        if(isChangeState){
            mTvStuNumAsc=true;
            isChangeState=false;
        }

        // Traced from the start: mTvStuNumAsc is true, so the label becomes "学号↓", the flag flips
        // to false and the request asks for descending order. The next click shows "学号↑" and
        // requests ascending.
        if(mTvStuNumAsc){
            mStuNum.setText("学号↓");

        }else{
            mStuNum.setText("学号↑");
        }
        sortType="stuNo";
        mTvStuNumAsc=!mTvStuNumAsc;
        mPresenter.getExamUnpaidStuList(courseOpenId, openClassId, examId, sortType,mTvStuNumAsc);

    }
}
