/*
 * Shows the current user's courses filtered by state, with pull-to-refresh and paging.
 * Pull-to-refresh and spinner changes go through setCurrentPage(loading), which resets to page 1
 * and asks MyCoursePresenter. Load-more advances mCurrentPage and asks for the next page. Answers
 * come back to onCourseSuccess, which reads mCurrentPage to decide whether to replace or append.
 */
package com.rallevel.app_mooc.app.main.mycourse;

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
import com.seltavex.compentservice.commonInterface.mooc.MyCourseContract;
import com.seltavex.compentservice.commonInterface.mooc.MyCoursePresenter;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

public class MyCourseFragment extends BaseMvpLazyFragment<MyCoursePresenter> implements MyCourseContract.View {

    @BindView(R2.id.sp_course_status)
    MaterialSpinner mSpCourseStatus;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    /**
     * The spinner position as a string, passed to the presenter as the state filter. It is "0"
     * until the spinner reports a choice.
     */
    public String mCurrentPosition="0";
    private int mCurrentPage=1;
    private MyCourseAdapter mAdapter;
    private boolean first=true;

    public static MyCourseFragment newInstance() {
        Bundle args = new Bundle();
        MyCourseFragment fragment = new MyCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_my_course;
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter=new MyCourseAdapter(R.layout.mooc_item_main_course,null);
        mRvList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position>=mAdapter.getData().size())return;
            BeanCourse beanCourse = mAdapter.getData().get(position);
            // A course whose finished flag is "2" only shows a toast saying it opens soon.
            // getIsFinished must not be null here.
            if (beanCourse.getIsFinished().equals("2")){
                showMessage("该课程即将开放，敬请期待");
            }else {
                //防止刷新的时候进入详情
                if (mRefresh.isRefreshing())return;
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra(BeanCourse.TAG, beanCourse);
                // The first extra is true here, whereas the all-courses screen passes false.
                intent.putExtra("ykt_course_state",true);
                intent.putExtra("ykt_crate_course_state",false);
                startActivity(intent);
            }
        });

        String[] types = getResources().getStringArray(R.array.mooc_course_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, R.layout.common_textview,types);
        mSpCourseStatus.setAdapter(adapter);
        mSpCourseStatus.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                mCurrentPosition= position+"";
                setCurrentPage(PageType.loading);
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request, so mCurrentPage is above 1 when the answer
            // arrives, and the answer is appended.
            mCurrentPage++;
            mPresenter.getMyCourseList(mCurrentPosition,mCurrentPage);
        },mRvList);
        mAdapter.setEmptyView(R.layout.empty_view,mRvList);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyCoursePresenter();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null after unbind, so late answers do nothing. The indicator is cleared
        // first, and only the loading case sets it again.
        if (mRefresh==null)return;
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage=1;
                mPresenter.getMyCourseList(mCurrentPosition,mCurrentPage);
                break;
            case noData:
                // Reached on an empty page. It passes true to loadMoreEnd, unlike the all-courses
                // screen.
                mAdapter.loadMoreEnd(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCourseSuccess(BaseBean<List<BeanCourse>> data) {
        // Reads the current field rather than the page a request was made for, so the choice
        // follows whichever request last set mCurrentPage.
        if (mCurrentPage==1){
            mAdapter.setNewData(data.getList());
        }else {
            mAdapter.addData(data.getList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays on while the total shown is at least one page size. With a page size of
        // 10, a first page of 4 items turns it off, and a first page of 10 keeps it on.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() >= data.getPagination().getPageSize() );
    }
}
