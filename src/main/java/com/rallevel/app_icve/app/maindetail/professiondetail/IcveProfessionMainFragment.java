/*
 * Lists the courses of one profession in pages, with pull to refresh and load more. The profession
 * id and name come from the arguments. Every fetch goes through loadPage, which sends the id as a
 * filter to the shared course search presenter. setCurrentPage(loading) restarts from page 1, and
 * reaching the end of the list raises mCurrentPage. getAllCourseSuccess then either replaces the
 * list or extends it, depending on that page. Tapping a course opens its detail in a container
 * activity.
 */
package com.rallevel.app_icve.app.maindetail.professiondetail;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.rallevel.app_icve.app.maindetail.searchcourse.IcveSearchCourseAdapter;
import com.rallevel.app_icve.app.maindetail.searchcourse.IcveSearchCourseContract;
import com.rallevel.app_icve.app.maindetail.searchcourse.IcveSearchCoursePresenter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * The courses of one profession (ykt_id, titled ykt_cell_name). A course opens its detail.
 */
public class IcveProfessionMainFragment extends BaseMvpFragment<IcveSearchCoursePresenter> implements IcveSearchCourseContract.View {
    /**
     * Courses, not micro-courses.
     */
    private static final int COURSE_TYPE = 1;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private IcveSearchCourseAdapter mAdapter;
    private String mProjectId;
    private String mProjectName;
    /**
     * One-based. Each refresh resets it to 1, and it is raised by one before each load-more
     * request.
     */
    private int mCurrentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProjectId = getArguments().getString("ykt_id");
            mProjectName = getArguments().getString("ykt_cell_name");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveSearchCoursePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_recyclerview_refresh;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText(mProjectName);
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling to refresh takes the same path as the first load, so it also resets the page to
        // 1.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new IcveSearchCourseAdapter(R.layout.icve_item_all_course, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored while refreshing, since the list may be replaced under the tapped
            // position.
            if (!CommonUtil.isNotFastClick() || mRefresh.isRefreshing()) {
                return;
            }
            BeanIcveAllCourseBase.BeanIcveAllCourse item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // COURSE_TYPE is passed along with the course so the detail opens it as a course.
            startContainerActivity(IcveCourseDetailFragment.class.getCanonicalName(),
                    IcveCourseDetailFragment.arguments(item, COURSE_TYPE));
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request. For example, after page 1 has loaded, the
            // next scroll to the end asks for page 2.
            mCurrentPage++;
            loadPage();
        }, mRvList);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    /**
     * The profession goes out as the projectId filter of the course listing.
     */
    private void loadPage() {
        // mProjectId fills the fourth parameter, named sort, which goes out as projectId. The
        // empty strings send a blank keyword and a blank school, and 0 is the project type.
        mPresenter.getAllCourse(0, COURSE_TYPE, "", mProjectId, "", mCurrentPage);
    }

    @Override
    public void getAllCourseSuccess(BeanIcveAllCourseBase bean) {
        // Page 1 replaces the list, so a refresh drops earlier pages. A later page with a null
        // list adds nothing.
        if (mCurrentPage == 1) {
            mAdapter.setNewData(bean.getList());
        } else if (bean.getList() != null) {
            mAdapter.addData(bean.getList());
        }
        mAdapter.loadMoreComplete();
        // Load more stays on only while pages come back full. For example, with pageSize 10, a
        // page of 10 keeps it on, and a page of 7 or a null list turns it off.
        mAdapter.setEnableLoadMore(bean.getList() != null && bean.getList().size() >= bean.getPageSize());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // This can be called when the views are not bound; with no mRefresh, nothing is done.
        if (mRefresh == null) {
            return;
        }
        // Every state first stops the spinner; only loading turns it back on.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                loadPage();
                break;
            case noData:
                // noData marks the end of loading more.
                mAdapter.loadMoreEnd(true);
                break;
            default:
                break;
        }
    }
}
