/*
 * Shows a paged, pull-to-refresh list of a student's courses for one pass state read from the
 * arguments. A loading page resets currentPage to 1 and asks the presenter for that page, and
 * load-more asks for the current currentPage. Each success replaces the rows on page 1 or appends
 * them otherwise, then advances currentPage. A reply that does not hold exactly 10 rows ends
 * load-more. Item taps open course detail only when the pass state is 0.
 */
package com.rallevel.app_zjy.app.main.student;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_zjy.R;
import com.rallevel.app_zjy.R2;
import com.rallevel.app_zjy.app.classes.detail.StudentClassDetailActivity;
import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class LearnFragment extends BaseMvpLazyFragment<LearnPresenter> implements LearnContract.View {
    public static final String TAG = "LearnFragment";

    /**
     * Argument key under which newInstance stores the pass state and onCreate reads it back.
     */
    public final static String IS_PASS = "ykt_pass";
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    private int mIsPass;//0 未修完 1已修完
    private LearnAdapter mAdapter;

    /**
     * The 1-based page the next request will ask for; loading sets it to 1 and each successful
     * reply adds one.
     */
    private int currentPage = 1;

    public static LearnFragment newInstance(int isPass) {
        LearnFragment fragment = new LearnFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(IS_PASS, isPass);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments mIsPass keeps its default of 0.
            mIsPass = arguments.getInt(IS_PASS);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void fetchData() {
        // Only login role 0 starts the first load here; role 1 loads from onResume instead.
        if (GlobalVariables.getLoginRole() == 0) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new LearnPresenter();
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new LearnAdapter(R.layout.zjy_item_stu_course, null);
        mRvList.setAdapter(mAdapter);

        // A tap during a refresh is ignored, so a row whose data is being replaced is not opened.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mIsPass== 0){
                if (mRefresh.isRefreshing()) return;
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanStuCourseBase.BeanStuCourse.TAG, mAdapter.getItem(position));
                startActivity(StudentClassDetailActivity.class, bundle);
            } else {
                showMessage("已修课程暂时无法查看！");
            }


        });

        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After the first successful page, currentPage is already 2, so this requests the
                // next unseen page.
                mPresenter.getCourseList_new(mIsPass, currentPage);
            }
        }, mRvList);

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Role 1 reloads on every resume while the adapter holds no rows, and leaves a filled list
        // as it is.
        if (GlobalVariables.getLoginRole() == 1 && mAdapter.getData().size() == 0) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Before the views are bound mRefresh is null, so calls made that early do nothing.
        if (mRefresh == null) return;
        // The spinner is cleared first for every state; only loading turns it back on.
        mRefresh.setRefreshing(false);
        switch (currentPage) {
            case loading:
                this.currentPage = 1;
                mRefresh.setRefreshing(true);
                mPresenter.getCourseList_new(mIsPass, this.currentPage);
                break;
            case noData:
                // Marks load-more finished so the adapter stops requesting further pages.
                mAdapter.loadMoreEnd();
                break;
            default:
                break;
        }
    }

    @Override
    public void getCourseListSuccess(BeanStuCourseBase beanStuCourseBase) {
        // Trace: loading sets page 1, and a reply of 10 rows replaces the data and makes
        // currentPage 2. Load-more then asks for page 2; 7 rows are appended, paging ends, and
        // currentPage becomes 3.
        if (currentPage == 1) {
            mAdapter.setNewData(beanStuCourseBase.getDataList());
        } else {
            mAdapter.addData(beanStuCourseBase.getDataList());
        }

        mAdapter.loadMoreComplete();
        // Load-more is switched on after every reply, before the size check below decides whether
        // to end it.
        mAdapter.setEnableLoadMore(true);

        // Null, empty, or any count other than 10 ends paging, so a longer page also stops further
        // requests.
        if (beanStuCourseBase.getDataList() == null || beanStuCourseBase.getDataList().size() == 0 ||
                beanStuCourseBase.getDataList().size() != 10) {//不够十条也应该不去服务器继续获取更多了
            setCurrentPage(PageType.noData);
        }


        // The page counter advances even when paging ended; the next loading resets it to 1.
        currentPage++;
    }
}
