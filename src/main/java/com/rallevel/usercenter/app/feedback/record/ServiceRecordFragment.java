/*
 * Shows the current user's feedback records in a pull-to-refresh list and opens a detail screen
 * when an entry is tapped. Every load goes through setCurrentPage(loading), which turns on the
 * spinner and asks the presenter for the list. The presenter then calls
 * getUserFeedbackListSuccess, which replaces the adapter's data. A load starts on the lazy first
 * fetch, on a pull, and on a refresh_service_record bus event.
 */
package com.rallevel.usercenter.app.feedback.record;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.app.feedback.record.detail.QuestionDetailFragment;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 实时记录
 */
public class ServiceRecordFragment extends BaseMvpLazyFragment<ServiceRecordPresenter> implements ServiceRecordContract.View {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private ServiceRecordAdapter adapter;

    /**
     * The arguments are an empty Bundle, because the fragment takes no input.
     */
    public static ServiceRecordFragment newInstance() {
        Bundle args = new Bundle();
        ServiceRecordFragment fragment = new ServiceRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ServiceRecordPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull does not refresh in place. It restarts the same loading path as the first fetch.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        // The adapter starts with null data, and setEmptyView supplies the layout shown while the
        // list is empty.
        adapter = new ServiceRecordAdapter(R.layout.usercenter_service_record_item, null);
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taps that arrive too soon after the previous one are ignored, so a single entry is
            // not opened twice.
            if (!CommonUtil.isNotFastClick()){
                return;
            }
            Bundle bundle = new Bundle();
            ServiceRecordBean.FeedbackListBean data = adapter.getData().get(position);
            // The entry travels as a Parcelable under FeedbackListBean.TAG, so reading it back
            // needs the same key.
            bundle.putParcelable(ServiceRecordBean.FeedbackListBean.TAG, data);
            startContainerActivity(QuestionDetailFragment.class.getCanonicalName(), bundle);
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Binding may not have happened yet or may already be cleared, and in that case the call
        // does nothing.
        if (refresh == null) {
            return;
        }
        // The spinner is cleared first. Only the loading case turns it back on and starts a
        // request, and every other page type just stops it.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getUserFeedbackList();
                break;
            default:
        }
    }

    @Override
    public void getUserFeedbackListSuccess(ServiceRecordBean serviceRecordBean) {
        adapter.setNewData(serviceRecordBean.getFeedbackList());
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        if ("refresh_service_record".equals(messageEvent.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }
}
