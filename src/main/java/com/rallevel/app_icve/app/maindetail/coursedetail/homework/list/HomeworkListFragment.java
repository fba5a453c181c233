/*
 * Shows a course's assignments in a paged, pull-to-refresh list and opens the matching screen when
 * an item is tapped. The first lazy fetch, a pull to refresh and an "ykt_exit_page" bus event all
 * go through setCurrentPage(loading), which resets page to firstPage and requests it; reaching the
 * list's end increments page and requests the next one. The presenter answers through
 * getAssignmentListSuccess, which replaces or appends rows depending on page and then keeps
 * load-more on only while fewer rows than the server's total are shown. Both paths share the page
 * field, so its value when a reply arrives decides between replace and append.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomeworkPreviewFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework.DoHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview.IcvePreviewHomeworkActivity;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class HomeworkListFragment extends BaseMvpLazyFragment<HomeworkListPresenter> implements HomeworkListContract.View {
    private String courseId = "";
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    private HomeworkListAdapter mAdapter;
    private int firstPage = 1;
    /**
     * Shared by refresh and load-more; getAssignmentListSuccess reads it to tell a first page from
     * a later one.
     */
    private int page = firstPage;
    private int pageSize = 10;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments bundle that newInstance sets; getArguments() returns null for a
        // fragment created without one.
        courseId = getArguments().getString("courseId");
    }

    @Override
    protected void initPresenter() {
        mPresenter =new HomeworkListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_recyclerview_refresh;
    }

    @Override
    public void fetchData() {
        // The first fetch reuses the refresh path, so the spinner shows and paging restarts at
        // firstPage.
        setCurrentPage(PageType.loading);
    }

    public static HomeworkListFragment newInstance(String courseId) {
        HomeworkListFragment fragment = new HomeworkListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new HomeworkListAdapter(R.layout.icve_item_homework_list,null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that isNotFastClick rejects are ignored, so a quick double tap does not open
            // two screens.
            if (!CommonUtil.isNotFastClick()) return;
            ListIcveBean.ResultBean item = mAdapter.getData().get(position);
            // Not started only shows a message. Ended opens a preview: the preview activity for
            // any type other than 2, the annex preview fragment for type 2. In progress opens the
            // answering screen when status is 0 or -1 and a preview otherwise. Type 2 screens get
            // only the assignment id; the others also get the title.
            if ("未开始".equals(item.getAssignmentStatus())){
                showMessage("当前不在作答时间范围内");
            }else if ("已结束".equals(item.getAssignmentStatus())){
                if (item.getAssignmentType() != 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("assignmentId", item.getAssignmentId());
                    bundle.putString("title", item.getAssignmentName());
                    startActivity(IcvePreviewHomeworkActivity.class,bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("assignmentId", item.getAssignmentId());
                    startContainerActivity(AnnexHomeworkPreviewFragment.class.getCanonicalName(),bundle);
                }
            }else if ("进行中".equals(item.getAssignmentStatus())){
                //0未提交 1提交未批阅 2批阅完成 3未发布
                if (item.getStatus() == 0 || item.getStatus() == -1) {
                    if (item.getAssignmentType() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("assignmentId", item.getAssignmentId());
                        startContainerActivity(AnnexHomeworkFragment.class.getCanonicalName(),bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("assignmentId", item.getAssignmentId());
                        bundle.putString("title", item.getAssignmentName());
                        startContainerActivity(DoHomeworkFragment.class.getCanonicalName(),bundle);
                    }

                } else {
                    if (item.getAssignmentType() != 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("assignmentId", item.getAssignmentId());
                        bundle.putString("title", item.getAssignmentName());
                        startActivity(IcvePreviewHomeworkActivity.class,bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("assignmentId", item.getAssignmentId());
                        startContainerActivity(AnnexHomeworkPreviewFragment.class.getCanonicalName(),bundle);
                    }
                }
            }

        });
        mAdapter.setOnLoadMoreListener(() -> {
            // page is advanced before the request is sent; if that request brings no success
            // reply, page stays advanced and the next load-more asks for the page after it.
            page++;
            mPresenter.getAssignmentList(courseId,page,pageSize);
        }, mRvList);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }
    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
    @Override
    public void setCurrentPage(PageType page) {
        // Views may not be bound yet when this runs; in that case the request is skipped too.
        if (mRefresh == null) return;
        // The spinner is stopped first, so any PageType other than loading ends a refresh; the
        // loading case turns it back on.
        mRefresh.setRefreshing(false);
        switch (page) {
            case loading:
                mRefresh.setRefreshing(true);
                // Resetting page here makes the coming reply replace the list instead of appending
                // to it.
                this.page = firstPage;
                mPresenter.getAssignmentList(courseId,this.page,pageSize);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public void getAssignmentListSuccess(ListIcveBean bean) {
        // For example, after a refresh page is 1 and the list is replaced; after two load-mores
        // page is 3 and the results are appended, while an empty page adds nothing.
        if (page == firstPage) {
            mAdapter.setNewData(bean.getResult());
        } else {
            if (bean.getResult().size() > 0) {
                mAdapter.addData(bean.getResult());
            }
        }
        mAdapter.loadMoreComplete();
        // With a total of 23 and pageSize 10, load-more stays on at 10 and 20 rows and turns off
        // at 23.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() < bean.getPagination().getTotalCount());
    }
    @Override
    public void onEventMainThread(MessageEvent message) {
        super.onEventMainThread(message);
        // Any other key is handled only by the superclass handler.
        if (TextUtils.equals(message.getKey(), "ykt_exit_page")){
            setCurrentPage(PageType.loading);
        }
    }
}
