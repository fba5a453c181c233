/*
 * Shows a paged, pull-to-refresh list of courses filtered by a status spinner. Every full reload
 * goes through setCurrentPage(loading), which resets the page to 1 and requests it with the
 * current spinner index. Load-more raises mCurrentPage and requests the next page. The presenter
 * answers through getMySetCourseListSuccess, which replaces or appends rows depending on
 * mCurrentPage, and calls setCurrentPage(noData) when a page comes back empty. Tapping a row opens
 * CourseDetailActivity with that item attached.
 */
package com.rallevel.app_mooc.app.main.mycratecourse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.rallevel.app_mooc.app.course.CourseDetailActivity;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

public class MyCrateCourseFragment extends BaseMvpLazyFragment<MyCrateCoursePresenter> implements MyCrateCourseContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.sp_course_status)
    MaterialSpinner mSpCourseStatus;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private MyCrateCourseAdapter mAdapter;
    /**
     * Index of the selected spinner entry, passed unchanged as the presenter's courseStatus
     * argument; 0 is the first array entry.
     */
    public int mCurrentPosition = 0;
    /**
     * Page number shared by the request and the response handler. It is 1 after every reload and
     * is raised before each load-more request. getMySetCourseListSuccess reads it to choose
     * between replacing and appending.
     */
    private int mCurrentPage = 1;
    private boolean first = true;


    public static MyCrateCourseFragment newInstance() {
        MyCrateCourseFragment fragment = new MyCrateCourseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyCrateCoursePresenter();
    }

    @Override
    public int setLayout() {
        return R.layout.mooc_fragment_my_course;
    }

    /**
     * The lazy fragment's first data load takes the same path as pull-to-refresh.
     */
    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mAdapter = new MyCrateCourseAdapter(R.layout.mooc_item_main_create_course, null);
        mRefresh.setOnRefreshListener(()-> setCurrentPage(PageType.loading));
        mRvList.setAdapter(mAdapter);
        // Taps during a refresh are dropped because the list is about to be replaced.
        // setMyCreated(true) is set on the adapter's own item before the item goes into the
        // intent, so the flag travels with it.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mRefresh.isRefreshing()) {
                return;
            }
            mAdapter.getItem(position).setMyCreated(true);
            Intent intent=new Intent(mContext, CourseDetailActivity.class);
            intent.putExtra(BeanCourse.TAG,mAdapter.getItem(position));
            intent.putExtra("ykt_course_state",true);
            intent.putExtra("ykt_crate_course_state",true);
            startActivity(intent);
        });
        final String[] stringArray = getResources().getStringArray(R.array.mooc_course_type);
        ArrayAdapter arrayAdapter=new ArrayAdapter(mContext,R.layout.common_textview, stringArray);
        mSpCourseStatus.setAdapter(arrayAdapter);
        // Changing the status keeps the new index and reloads the list from page 1.
        mSpCourseStatus.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mCurrentPosition = position;
                setCurrentPage(PageType.loading);
            }
        });
        // The counter is raised before the request, so the response handler sees a value above 1
        // and appends.
        mAdapter.setOnLoadMoreListener(()->{
            mCurrentPage++;
            mPresenter.getMySetCourseList(mCurrentPosition, mCurrentPage);
        },mRvList);
        mAdapter.setEmptyView(R.layout.empty_view,mRvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        if (mRefresh == null) {
            return;
        }
        mRefresh.setRefreshing(false);
        switch (currentPage) {
            case loading:
                mCurrentPage = 1;
                mRefresh.setRefreshing(true);
                mPresenter.getMySetCourseList(mCurrentPosition, mCurrentPage);
                break;
            case noData:
                mAdapter.loadMoreEnd(true);
                break;
        }
    }

    @Override
    public void getMySetCourseListSuccess(BaseBean<List<BeanCourse>> baseBean) {
        if (mCurrentPage == 1) {
            mAdapter.setNewData(baseBean.getList());
        } else {
            mAdapter.addData(baseBean.getList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays on only while the total row count is at least the page size. With page
        // size 10, a first page of 7 rows turns it off, while 10 rows followed by 4 more gives 14
        // and keeps it on.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() >= baseBean.getPagination().getPageSize());
    }
}
