/*
 * Shows a course's exams in a pull-to-refresh list that loads in pages. The first lazy fetch, a
 * pull to refresh and the "ykt_exit_page" event all go through setCurrentPage(loading). That call
 * resets page to firstPage and asks the presenter for it. Load-more raises page and requests the
 * next one. The presenter answers through getExamListSuccess, which replaces the rows for the
 * first page and appends them otherwise. Tapping a row routes by exam status and submission status
 * to the answering screen, the preview screen or a toast.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.DoIcveExamActivity;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam.IcvePreviewExamActivity;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class ExamListFragment extends BaseMvpLazyFragment<ExamListPresenter> implements ExamListContract.View {
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private ExamListAdapter mAdapter;
    private String courseId = "";
    private int firstPage = 1;
    /**
     * page is shared by the load-more listener and getExamListSuccess. The success callback reads
     * it to choose between replace and append, so it must match the page of the latest request.
     */
    private int page = firstPage;
    private int pageSize = 10;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment expects to be built through newInstance so that its arguments carry
        // courseId.
        courseId = getArguments().getString("courseId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ExamListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_recyclerview_refresh;

    }

    @Override
    public void fetchData() {
        // The lazy first load uses the same path as pull to refresh: it resets to page one and
        // shows the spinner.
        setCurrentPage(PageType.loading);

    }

    public static ExamListFragment newInstance(String courseId) {
        ExamListFragment fragment = new ExamListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {

        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.mainColor));

        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ExamListAdapter(R.layout.icve_item_exam_list, null);
        mRvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps that CommonUtil.isNotFastClick rejects are ignored.
            if (!CommonUtil.isNotFastClick()){
                return;
            }
            ListIcveBean.ResultBean item = mAdapter.getData().get(position);
            if (item !=null){
                //进行中
                if ("进行中".equals(item.getExamStatus())){
                    // For an exam "进行中", status 0 or -1 opens DoIcveExamActivity with examId, and
                    // status 2 opens IcvePreviewExamActivity. Statuses 1 and 3 only show a toast.
                    if (item.getStatus()==0||item.getStatus()==-1){
                        //0等于没做 -1等于未提交  那么都可以做试卷
                        Bundle bundle = new Bundle();
                        bundle.putString("examId",item.getExamId());
                        startActivity(DoIcveExamActivity.class,bundle);
                    }else if (item.getStatus()==1){
                        //1等于已经提交了 没批改
                        showMessage("试卷仍在批阅中，敬请期待");
                    }else if (item.getStatus()==2){
                        //2 已经出了成绩
                        Bundle bundle = new Bundle();
                        bundle.putString("examId",item.getExamId());
                        startActivity(IcvePreviewExamActivity.class,bundle);
                    }else if (item.getStatus()==3){
                        showMessage("还未到成绩发布时间，敬请期待");
                    }
                }else if ("未开始".equals(item.getExamStatus())){
                    showMessage("当前不在作答时间范围内");
                }else if ("进行中".equals(item.getExamStatus()) ||"已结束".equals(item.getExamStatus())){
                    // For an ended exam, status 0 or -1 gets the out-of-time toast. Any other
                    // status opens the preview with examId.
                    if (item.getStatus() == -1 || item.getStatus() == 0){
                        showMessage("当前不在作答时间范围内");
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("examId",item.getExamId());
                        startActivity(IcvePreviewExamActivity.class,bundle);
                    }
                }else{
                    // An exam status outside the three known strings only logs an error, and the
                    // tap does nothing.
                    KLog.e("数据异常");
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so the next page is fetched, for example from
                // 1 to 2 with pageSize 10.
                page += 1;
                mPresenter.getExamList(courseId, page, pageSize);
            }
        }, mRvList);
        // The empty view appears when the adapter holds no rows, including after a first page with
        // no results.
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // mRefresh is null when views are not bound, so an event arriving then does nothing.
        if (mRefresh == null) {
            return;
        }
        // The spinner is cleared for every page type and turned back on only for loading.
        mRefresh.setRefreshing(false);
        switch (type) {
            case loading:
                mRefresh.setRefreshing(true);
                // Resetting page here makes the next success replace the rows. For example, after
                // three loaded pages a refresh shows only the new first ten.
                page = firstPage;
                mPresenter.getExamList(courseId, page, pageSize);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getExamListSuccess(ListIcveBean bean) {

        if (page == firstPage) {
            mAdapter.setNewData(bean.getResult());
        } else {
            // An empty later page adds nothing, and the size check below then decides whether
            // loading more stays on.
            if (bean.getResult().size() > 0) {
                mAdapter.addData(bean.getResult());
            }
        }
        mAdapter.loadMoreComplete();
        // Loading more stays enabled while the shown count is below totalCount. With
        // totalCount 25, 20 rows gives 20 < 25, so it stays on. At 25 rows it turns off.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() < bean.getPagination().getTotalCount());
    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // This event reloads from page one, so rows show fresh statuses.
        if (TextUtils.equals(event.getKey(), "ykt_exit_page")) {
            setCurrentPage(PageType.loading);
        }
    }
}
