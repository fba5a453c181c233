/*
 * Shows a searchable, paged list of courses of one course type, and opens a detail screen when a
 * row is tapped. Each edit of the filter box starts again from page 1, using the text as the
 * keyword. Pull-to-refresh clears the keyword and reloads page 1. Reaching the list end asks the
 * presenter for the page after the current one. The presenter answers through getAllCourseSuccess,
 * which uses the page number sent back to decide whether to replace or append. It also answers
 * through setCurrentPage(noData), which turns off further loading. The fields mCurrentPage and
 * mKeyWord are kept between these callbacks so load-more repeats the last search.
 */
package com.rallevel.app_icve.app.maindetail.searchcourse;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class IcveSearchCourseFragment extends BaseMvpFragment<IcveSearchCoursePresenter> implements IcveSearchCourseContract.View {
    /**
     * Bundle key for the course type. It is used both for this fragment's own arguments and for
     * the bundle handed to the detail fragment.
     */
    public static final String COURSE_TYPE = "ykt_course_type";
    @BindView(R.id.filter_edit)
    EditText mFilterEdit;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    public static final String TAG = IcveSearchCourseFragment.class.getSimpleName();
    private IcveSearchCourseAdapter mAdapter;
    private int mCourseType;
    /**
     * Page number of the last page that was shown, counted from 1. It is overwritten by the page
     * the server returns.
     */
    private int mCurrentPage = 1;
    private String mKeyWord = "";

    /**
     * The course type is stored in the arguments rather than a field, so it comes back when the
     * framework re-creates the fragment.
     */
    public static IcveSearchCourseFragment newInstance(int courseType) {
        IcveSearchCourseFragment fragment = new IcveSearchCourseFragment();
        Bundle args = new Bundle();
        args.putInt(COURSE_TYPE, courseType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // When no arguments were set, mCourseType keeps its default of 0.
        if (getArguments() != null) {
            mCourseType = arguments.getInt(COURSE_TYPE);
        }
    }

    @Override
    public void initView() {
        mFilterEdit.setHint("输入课程名称进行查询");
        mFilterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Fires on every character change. Resetting mCurrentPage to 1 makes the reply replace
            // the list instead of adding to it.
            @Override
            public void afterTextChanged(Editable editable) {
                mCurrentPage = 1;
                mKeyWord = editable.toString();
                mPresenter.getAllCourse(0, mCourseType, mKeyWord, "", "", mCurrentPage);
            }
        });
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mAdapter = new IcveSearchCourseAdapter(R.layout.icve_item_all_course, null);
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);
        // The chosen course's id goes under "ykt_id" and its type under COURSE_TYPE. A null item,
        // from a position with no data, opens nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            BeanIcveAllCourseBase.BeanIcveAllCourse item = mAdapter.getItem(position);
            if (item == null){
                return;
            }
            bundle.putInt(COURSE_TYPE,mCourseType);
            bundle.putString("ykt_id",item.getId());
            startContainerActivity(IcveCourseDetailFragment.class.getCanonicalName(),bundle);
        });
        // Asks for mCurrentPage + 1 but leaves mCurrentPage as it is. mCurrentPage is only moved
        // forward once getAllCourseSuccess receives the reply.
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getAllCourse(0, mCourseType, mKeyWord, "", "", mCurrentPage + 1);
        }, mRvList);
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("搜索");
    }

    @Override
    public void getAllCourseSuccess(BeanIcveAllCourseBase bean) {
        // A page of 1 means a fresh search or refresh, so the list is replaced. Any other page is
        // appended to the current data.
        mCurrentPage = bean.getPage();
        if (mCurrentPage == 1) {
            mAdapter.setNewData(bean.getList());
        } else {
            mAdapter.addData(bean.getList());
        }
        mAdapter.loadMoreComplete();
        // Compares the total number of rows now shown against the server's page size. For example,
        // with a page size of 10, a first page of 7 rows gives 7 < 10, so load-more is turned off.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() >= bean.getPageSize());
    }

    /**
     * Also called for failed replies. Finishing load-more here stops the footer spinner from
     * staying on. The null check covers a call that comes before initView has created the adapter.
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveSearchCoursePresenter();
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // mRefresh is null once the view bindings are cleared, so late presenter callbacks are
        // ignored.
        if (mRefresh == null){
            return;
        }
        // The spinner is stopped first for every page type. Only loading turns it back on, and
        // page types other than loading and noData do nothing more.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                // Clearing the filter box makes the refresh load the unfiltered list.
                mFilterEdit.setText("");
                mPresenter.getAllCourse(0, mCourseType, "", "", "", mCurrentPage);
                break;
            case noData:
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.icve_fragment_search_course;
    }
}
