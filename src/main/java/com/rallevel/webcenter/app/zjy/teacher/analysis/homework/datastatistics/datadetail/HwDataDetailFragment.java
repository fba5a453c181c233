/*
 * Shows a refreshable list of students for one course, class and homework, loaded through the
 * presenter's getHkUnpaidStuList. The three ids are read from the fragment arguments in onCreate.
 * Pull-to-refresh and the loading page state both go through setCurrentPage, which shows the
 * spinner and asks for column "stuNo" with flag true. The result arrives in
 * getHkUnpaidStuListSuccess and replaces the adapter's rows. Tapping the student-number header
 * flips mTvStuNumAsc, changes the header arrow, and sends a new request with the new flag; the
 * adapter's own sort method is not used.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.datadetail;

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

public class HwDataDetailFragment extends BaseMvpFragment<HwDataDetailPresenter> implements IHwDataDetailContract.View {


    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R2.id.stu_num)
    TextView mStuNum;
    private HwDataDetailAdapter mAdapter;
    private String courseOpenId;
    private String openClassId;
    private String homeWorkId;
    /**
     * When this is true, the next header tap first resets mTvStuNumAsc to true and then clears
     * this flag.
     */
    private boolean isChangeState = false;
    /**
     * Holds the sort flag before the next tap toggles it. It starts true, the same flag
     * setCurrentPage sends.
     */
    private boolean mTvStuNumAsc = true;
    /**
     * Stores the last response whose student list was not null.
     */
    private HwDataDetail mHwDataDetail;
    private String sortType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() must not be null here. A missing key makes getString return null, and
        // that null id is passed on to every request.
        courseOpenId = arguments.getString("ykt_course_open_id");
        openClassId = arguments.getString("ykt_open_class_id");
        homeWorkId = arguments.getString("homeWorkId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HwDataDetailPresenter();
    }


    @Override
    protected int setLayout() {
        return R.layout.web_fragment_hwdatadetail;
    }

    @Override
    public void initTopView(View v) {
        super.initTopView(v);
        mToolbarTitle.setText("未提交学生");
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.mainColor));
        // The refresh gesture goes through setCurrentPage, so it uses the same default sort as the
        // first load.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mRvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data; getHkUnpaidStuListSuccess supplies the rows. An
        // empty-state layout is registered for the list.
        mAdapter = new HwDataDetailAdapter(R.layout.web_fragment_hwdatastatistics_dataitem, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }



    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null before binding and after unbind, so a call in either state does
        // nothing.
        if (mRefresh == null) return;
        // The spinner is cleared first, so any page type other than loading leaves it off; loading
        // turns it back on.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getHkUnpaidStuList(courseOpenId, openClassId, homeWorkId, "stuNo", true);
                break;
        }

    }

    @Override
    public void getHkUnpaidStuListSuccess(HwDataDetail hwDataDetail) {
        // A null list leaves both the shown rows and mHwDataDetail as they were.
        if (hwDataDetail.getUnpaidStuList() != null) {
            mHwDataDetail = hwDataDetail;
            mAdapter.setNewData(hwDataDetail.getUnpaidStuList());
        }
    }

    @OnClick({R2.id.stu_num})
    public void onViewClicked() {
        mStuNum.setText("学号 ↑");
        if (isChangeState) {
            mTvStuNumAsc = true;
            isChangeState = false;
        }
        // The arrow reflects the flag before it is toggled. The first tap (flag true) shows "学号↓"
        // and sends false; the second tap shows "学号↑" and sends true.
        if (mTvStuNumAsc) {
            mStuNum.setText("学号↓");
        } else {
            mStuNum.setText("学号↑");
        }
        sortType = "stuNo";
        mTvStuNumAsc = !mTvStuNumAsc;
        // This request does not turn on the refresh spinner, unlike setCurrentPage.
        mPresenter.getHkUnpaidStuList(courseOpenId, openClassId, homeWorkId, sortType, mTvStuNumAsc);

    }
}
