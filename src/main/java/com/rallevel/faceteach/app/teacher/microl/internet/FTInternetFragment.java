/*
 * Lists the teacher's cloud micro lessons page by page, with pull-to-refresh and load-more. The
 * lazy fetchData and a refresh both go through setCurrentPage(loading), which requests the page in
 * currentPage. On success, getTeaMicroLessonListSuccess replaces the list for page 1 and appends
 * for later pages, then advances currentPage. Load-more asks for currentPage directly. A second,
 * choose-micro-lesson presenter is also attached to this fragment as its view.
 */
package com.rallevel.faceteach.app.teacher.microl.internet;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.microl.chooseMicrol.ChooseMicrolAdapter;
import com.rallevel.faceteach.app.teacher.microl.chooseMicrol.ChooseMicrolContract;
import com.rallevel.faceteach.app.teacher.microl.chooseMicrol.ChooseMicrolPresenter;
import com.seltavex.compentservice.commonInterface.internetmicrol.InternetContract;
import com.seltavex.compentservice.commonInterface.internetmicrol.InternetMicrolBean;
import com.seltavex.compentservice.commonInterface.internetmicrol.InternetPresenter;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class FTInternetFragment extends BaseMvpLazyFragment<InternetPresenter> implements InternetContract.View, ChooseMicrolContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * This is the next page to request, starting at 1. It is advanced after each successful page
     * and reset to 1 on refresh.
     */
    private int currentPage = 1;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.add_microl_lesson)
    TextView addMicrolLesson;
    private ChooseMicrolAdapter adapter;
    private ChooseMicrolPresenter microlPresenter;

    public static FTInternetFragment newInstance() {
        Bundle args = new Bundle();
        FTInternetFragment fragment = new FTInternetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_choose_microl;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InternetPresenter();
        // This presenter is wired by hand, given the context and attached to this fragment, while
        // mPresenter is only constructed here.
        microlPresenter = new ChooseMicrolPresenter();
        microlPresenter.setContext(mContext);
        microlPresenter.takeView(this);
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        //设置刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next success replace the list instead of appending to
                // it.
                currentPage = 1;
                setCurrentPage(PageType.loading);
            }
        });
        // The adapter starts with no data, so the empty view shows until the first page arrives.
        adapter = new ChooseMicrolAdapter(R.layout.faceteach_microl_item, null);
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
        adapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // currentPage already points past the last loaded page, so load-more asks for the
                // following page without adding one.
                mPresenter.getTeaMicroLessonList(currentPage);
            }
        }, rvList);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Callbacks can arrive before the views are bound or after they are unbound, when refresh
        // is null.
        if (refresh == null) {
            return;
        }

        // The spinner is cleared for every state and turned back on only while loading. A failure
        // also ends a pending load-more.
        refresh.setRefreshing(false);
        switch (currentPage) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getTeaMicroLessonList(this.currentPage);
                break;
            case error:
            case noNetwork:
            case timeOutError:
                // A failed load-more marks its row failed; tapping it asks for the same page again.
                if (adapter.isLoading()) {
                    adapter.loadMoreFail();
                }
                break;
        }
    }

    @Override
    public void deleteMicroLessonSuccess(String s) {

    }

    @Override
    public void getTeaMicroLessonListSuccess(InternetMicrolBean bean) {
        // A refresh resets currentPage to 1, so its result replaces the rows. Any later page is
        // added below the existing ones.
        if (currentPage == 1) {
            adapter.setNewData(bean.getDocList());
        } else {
            adapter.addData(bean.getDocList());
        }

        // Ending the current load-more and re-enabling it lets the next scroll to the bottom
        // request another page.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
        // A full page is taken to be exactly 10 items. For example, 7 items or a null list ends
        // load-more, while 10 keeps it open.
        if (bean.getDocList() == null || bean.getDocList().size() != 10) {
            adapter.loadMoreEnd();
        }
        // The counter advances even on a short page. Load-more is then ended, so the value matters
        // only until the next refresh resets it.
        this.currentPage++;
    }


    @OnClick(R.id.add_microl_lesson)
    public void onViewClicked() {
        for (InternetMicrolBean.DocListBean bean : adapter.getData()) {
            bean.isChoose();
        }
    }
}
