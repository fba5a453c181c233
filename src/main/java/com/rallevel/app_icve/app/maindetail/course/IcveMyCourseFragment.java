/*
 * Shows the user's own courses of one type as a paged, pull-to-refresh list. A loading page type
 * resets to page 1 and asks the presenter for courses, and scrolling to the end asks for the next
 * page. getMyCourseSuccess then replaces or appends rows. Tapping a row opens its detail with the
 * same type. The list uses the same adapter and row layout as the course listing.
 */
package com.rallevel.app_icve.app.maindetail.course;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.course.bean.BeanIcveMyCourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.rallevel.app_icve.app.maindetail.searchcourse.IcveSearchCourseAdapter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 我的课程 / 我的微课: the courses the user studies, of the type in ykt_COURSE_TYPE (1 course,
 * 2 micro-course). A course opens its detail.
 */
public class IcveMyCourseFragment extends BaseMvpFragment<IcveMyCoursePresenter> implements IcveMyCourseContract.View {
    /**
     * Argument key for the course type. It differs in case from the ykt_course_type key that the
     * listing and detail screens read.
     */
    public static final String COURSE_TYPE = "ykt_COURSE_TYPE";
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private IcveSearchCourseAdapter mAdapter;
    private int mCourseType = 1;
    /**
     * 1 means the next answer replaces the list. The load-more listener raises it before asking,
     * so later answers are appended.
     */
    private int mCurrentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseType = getArguments().getInt(COURSE_TYPE, 1);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveMyCoursePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_recyclerview_refresh;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText(mCourseType == 2 ? "我的微课" : "我的课程");
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new IcveSearchCourseAdapter(R.layout.icve_item_all_course, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Fast repeated taps, and taps during a refresh, are ignored.
            if (!CommonUtil.isNotFastClick() || mRefresh.isRefreshing()) {
                return;
            }
            BeanIcveAllCourseBase.BeanIcveAllCourse item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            startContainerActivity(IcveCourseDetailFragment.class.getCanonicalName(),
                    IcveCourseDetailFragment.arguments(item, mCourseType));
        });
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            mPresenter.getMyCourse(mCourseType, mCurrentPage);
        }, mRvList);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void getMyCourseSuccess(BeanIcveMyCourseBase bean) {
        if (mCurrentPage == 1) {
            // Page 1 replaces the rows even when the list is null, which clears them; later pages
            // append only a non-null list.
            mAdapter.setNewData(bean.getList());
        } else if (bean.getList() != null) {
            mAdapter.addData(bean.getList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays on only when a full page came back: 10 rows with pageSize 10 keep it on,
        // and 7 rows turn it off.
        mAdapter.setEnableLoadMore(bean.getList() != null && bean.getList().size() >= bean.getPageSize());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Nothing is done while the views are not bound.
        if (mRefresh == null) {
            return;
        }
        // The indicator stops for every page type and comes back only for loading.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                mPresenter.getMyCourse(mCourseType, mCurrentPage);
                break;
            case noData:
                mAdapter.loadMoreEnd(true);
                break;
            default:
                break;
        }
    }
}
