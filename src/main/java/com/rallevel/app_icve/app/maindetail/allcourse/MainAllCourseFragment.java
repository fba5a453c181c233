/*
 * Shows a paged, pull-to-refresh list of courses of one type, narrowed by two spinners. The course
 * type comes from the arguments. The profession and school ids, the current page and the filter
 * choices live in fields that every request reads. A loading page type resets to page 1 and asks
 * the presenter for courses, and scrolling to the end asks for the next page. The presenter's
 * answers come back through getAllCourseSuccess, getFilterSuccess and setCurrentPage. Filter
 * choices are fetched once in initView and rebuilt into the spinners when they arrive.
 */
package com.rallevel.app_icve.app.maindetail.allcourse;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.spinner.MaterialSpinner;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveFilterBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.rallevel.app_icve.app.maindetail.searchcourse.IcveSearchCourseAdapter;
import com.rallevel.app_icve.app.maindetail.searchcourse.IcveSearchCourseFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部课程 / 全部微课 (ykt_course_type 1 or 2), filtered by profession and school; the search
 * button opens the search of the same type. A course opens its detail.
 */
public class MainAllCourseFragment extends BaseMvpFragment<MainAllCoursePresenter> implements MainAllCourseContract.View {
    /**
     * Filter types sent to the presenter and handed back in getFilterSuccess, where they pick the
     * list to fill.
     */
    public static final int FILTER_PROFESSION = 1;
    public static final int FILTER_SCHOOL = 2;
    @BindView(R.id.sp_profession)
    MaterialSpinner mSpProfession;
    @BindView(R.id.sp_school)
    MaterialSpinner mSpSchool;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private IcveSearchCourseAdapter mAdapter;
    /**
     * 1 is course and 2 is micro-course; the value goes with every request and to the detail and
     * search screens.
     */
    private int mCourseType = 1;
    /**
     * The page of the last request; 1 means the answer replaces the list rather than being
     * appended to it.
     */
    private int mCurrentPage = 1;
    /**
     * Stays empty while the first, all entry of the profession spinner is chosen, which leaves
     * that filter off.
     */
    private String mProjectId = "";
    private String mSchoolId = "";
    /**
     * Filter choices in spinner order, offset by one because spinner position 0 is the all entry.
     */
    private final List<BeanIcveFilterBase.BeanIcveFilter> mProfessions = new ArrayList<>();
    private final List<BeanIcveFilterBase.BeanIcveFilter> mSchools = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key here is ykt_course_type; a missing value keeps type 1.
            mCourseType = getArguments().getInt("ykt_course_type", 1);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainAllCoursePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_all_course;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText(mCourseType == 2 ? "全部微课" : "全部课程");
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new IcveSearchCourseAdapter(R.layout.icve_item_all_course, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that come too close together, or that come while a refresh is replacing the
            // list, are ignored.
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
        // The page is advanced before the request, so getAllCourseSuccess sees a page above 1 and
        // appends.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            mPresenter.getAllCourse(mCourseType, mProjectId, mSchoolId, mCurrentPage);
        }, mRvList);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        setFilter(mSpProfession, "全部专业", mProfessions);
        setFilter(mSpSchool, "全部学校", mSchools);
        mSpProfession.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (spinner, position, id, item) -> {
            // Position 0 is the all entry; position 3, for example, maps to mProfessions.get(2). A
            // new choice reloads the list from page 1.
            mProjectId = position == 0 ? "" : mProfessions.get(position - 1).getId();
            setCurrentPage(PageType.loading);
        });
        mSpSchool.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (spinner, position, id, item) -> {
            mSchoolId = position == 0 ? "" : mSchools.get(position - 1).getId();
            setCurrentPage(PageType.loading);
        });
        // Both lists are requested at once, and each answer fills its own list whichever arrives
        // first.
        mPresenter.getFilter(FILTER_PROFESSION);
        mPresenter.getFilter(FILTER_SCHOOL);
    }

    /**
     * The first choice of a filter takes it off.
     */
    private void setFilter(MaterialSpinner spinner, String all, List<BeanIcveFilterBase.BeanIcveFilter> choices) {
        // The names are rebuilt from scratch each time, so a later call replaces the old entries
        // instead of adding to them.
        List<String> names = new ArrayList<>();
        names.add(all);
        for (BeanIcveFilterBase.BeanIcveFilter choice : choices) {
            names.add(choice.getName());
        }
        spinner.setAdapter(new ArrayAdapter<>(mContext, R.layout.common_textview, names));
    }

    @Override
    public void getFilterSuccess(int filterType, BeanIcveFilterBase bean) {
        List<BeanIcveFilterBase.BeanIcveFilter> choices = filterType == FILTER_SCHOOL ? mSchools : mProfessions;
        // The list is cleared before filling so a repeated answer does not double the choices; a
        // null list leaves only the all entry.
        choices.clear();
        if (bean.getList() != null) {
            choices.addAll(bean.getList());
        }
        if (filterType == FILTER_SCHOOL) {
            setFilter(mSpSchool, "全部学校", mSchools);
        } else {
            setFilter(mSpProfession, "全部专业", mProfessions);
        }
    }

    @Override
    public void getAllCourseSuccess(BeanIcveAllCourseBase bean) {
        // Page 1 replaces the data even when the list is null, while later pages append only a
        // non-null list.
        if (mCurrentPage == 1) {
            mAdapter.setNewData(bean.getList());
        } else if (bean.getList() != null) {
            mAdapter.addData(bean.getList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays on only after a full page: with pageSize 10, 10 rows keep it on and 7
        // turn it off. For an empty answer the presenter then also calls setCurrentPage(noData).
        mAdapter.setEnableLoadMore(bean.getList() != null && bean.getList().size() >= bean.getPageSize());
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_search) {
            Bundle bundle = new Bundle();
            bundle.putInt(IcveSearchCourseFragment.COURSE_TYPE, mCourseType);
            startContainerActivity(IcveSearchCourseFragment.class.getCanonicalName(), bundle);
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null before the views are bound and after they are cleared, and nothing is
        // touched then.
        if (mRefresh == null) {
            return;
        }
        // Every page type first stops the refresh indicator, and only loading turns it back on.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                mPresenter.getAllCourse(mCourseType, mProjectId, mSchoolId, mCurrentPage);
                break;
            case noData:
                mAdapter.loadMoreEnd(true);
                break;
            default:
                break;
        }
    }
}
