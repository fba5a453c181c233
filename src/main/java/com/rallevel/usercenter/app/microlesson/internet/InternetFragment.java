/*
 * Shows the user's cloud-stored micro-lessons in a pull-to-refresh list that loads one page at a
 * time through InternetPresenter. Every reload goes through setCurrentPage(loading), which resets
 * to page 1 and asks the presenter for data. The presenter answers in
 * getTeaMicroLessonListSuccess, which replaces the list or appends to it. currentPage is the state
 * shared by the load-more listener, setCurrentPage and that callback. Deleting a lesson, or an
 * event bus message with the refresh key, triggers the same reload. The fragment also registers
 * with the OkDownload singleton for its all-tasks-ended callback.
 */
package com.rallevel.usercenter.app.microlesson.internet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.app.microlesson.local.ScrollListener;
import com.seltavex.compentservice.commonInterface.internetmicrol.InternetContract;
import com.seltavex.compentservice.commonInterface.internetmicrol.InternetMicrolBean;
import com.seltavex.compentservice.commonInterface.internetmicrol.InternetPresenter;
import com.seltavex.compentservice.utils.shared.UmengShareUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 描述 :网络录课
 */

public class InternetFragment extends BaseMvpFragment<InternetPresenter> implements InternetContract.View, XExecutor.OnAllTaskEndListener {
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    /**
     * Created in initView with no data; it holds DocListBean rows filled in by the presenter
     * callbacks.
     */
    private InternetAdapter mAdapter;
    private OkDownload okDownload;
    /**
     * The 1-based page most recently requested; the success callback reads it to choose between
     * replacing and appending.
     */
    private int currentPage = 1;

    public static InternetFragment newInstance() {
        // The arguments bundle is empty; the factory only gives callers one place to create the
        // fragment.
        Bundle args = new Bundle();
        InternetFragment fragment = new InternetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OkDownload is a process-wide singleton, so the pool size set next applies to every
        // download, not just this screen.
        okDownload = OkDownload.getInstance();
        // 设置线程数量
        okDownload.getThreadPool().setCorePoolSize(3);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new InternetPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initView() {
        // Removing before adding keeps a second initView run from registering the fragment twice
        // on the shared instance.
        okDownload.removeOnAllTaskEndListener(this);
        okDownload.addOnAllTaskEndListener(this);
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull gesture takes the same path as any other reload, so the page is reset to 1.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mAdapter = new InternetAdapter(R.layout.usercenter_microl_local_item, null, mContext);
        mAdapter.updateData(InternetAdapter.TYPE_ING);
        rvList.setAdapter(mAdapter);
        // The empty layout is shown whenever the adapter holds no rows, including before the first
        // page arrives.
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, so the cast assumes every row is a
                // DocListBean.
                InternetMicrolBean.DocListBean bean = (InternetMicrolBean.DocListBean) adapter.getData().get(position);
                bean.getDocUrl();
                String videoCover = bean.getPreviewUrl();
                bean.getDownloadUrl();
                String thumbnail = bean.getThumbnail();
                // The branch is chosen by the clicked child's id; delete only opens a confirmation
                // here, and the request is sent from the dialog's confirm button.
                if (view.getId() == R.id.share) {
                    UmengShareUtils umengShareUtils = new UmengShareUtils();
                    umengShareUtils.shared(getActivity(), thumbnail, videoCover, bean.getDocTitle(), "云课堂智慧职教");
                } else if (view.getId() == R.id.download) {
                } else if (view.getId() == R.id.delete) {
                    SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("即将从云端删除微课\n" + "《" + bean.getDocTitle() + "》")
                            .setConfirmText("删除")
                            .setCancelText("取消")
                            .setConfirmClickListener(sweetAlertDialog -> {
                                // Deletion is by docId; on success deleteMicroLessonSuccess
                                // reloads the list from page 1.
                                mPresenter.deleteMicroLesson(bean.getDocId());
                                sweetAlertDialog.dismiss();
                            })
                            .setCancelClickListener(SweetAlertDialog::dismiss);
                    dialog.show();
                }
                // This runs after every child click, right after any dialog is shown, not once a
                // deletion finishes.
                adapter.notifyDataSetChanged();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            InternetMicrolBean.DocListBean docListBean = (InternetMicrolBean.DocListBean) adapter.getData().get(position);
            // Tapping a row opens this route and passes the document URL under the key "ykt_url".
            ARouter.getInstance().build("/resource_center/ResActivity")
                    .withString("ykt_url", docListBean.getDocUrl())
                    .navigation();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is advanced before the request; a failed load-more steps it back (see
            // setCurrentPage).
            currentPage++;
            mPresenter.getTeaMicroLessonList(currentPage);
        }, rvList);

        mAdapter.setScrollListener(new ScrollListener() {
            @Override
            public void scrollToBottom() {
                // The scroll is not done here; the handler below does it after a 100 ms delay.
                handler.sendEmptyMessageDelayed(0,100);
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Either can be null if the message arrives after the views are gone or before
            // initView has run, so the scroll is skipped.
            if (rvList == null || mAdapter == null) {
                return;
            }
            // Scrolls to the last row's index; with 5 rows that is position 4.
            rvList.smoothScrollToPosition(mAdapter.getData().size() - 1);
        }
    };


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // refresh is null when the views are not bound, so calls that arrive then are ignored.
        if (refresh == null) {
            return;
        }
        // The spinner is cleared for every type; only loading turns it back on, and a failure also
        // ends a pending load-more.
        refresh.setRefreshing(false);
        switch (type) {
            case loading:
                // Resetting to 1 makes the success callback replace the list instead of appending
                // to it.
                currentPage = 1;
                refresh.setRefreshing(true);
                mPresenter.getTeaMicroLessonList(currentPage);
                break;
            case error:
            case noNetwork:
            case timeOutError:
                // A failed load-more marks its row failed; tapping it asks for the same page again.
                if (mAdapter.isLoading()) {
                    currentPage--;
                    mAdapter.loadMoreFail();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getTeaMicroLessonListSuccess(InternetMicrolBean RetBean) {
        // Page 1 replaces all rows; any later page is appended to what is already shown.
        if (currentPage == 1) {
            mAdapter.setNewData(RetBean.getDocList());
        } else {
            mAdapter.addData(RetBean.getDocList());
        }
        // Ends the pending load-more state before deciding whether more pages remain.
        mAdapter.loadMoreComplete();
        // Load-more stays on while loaded < totalCount; with totalCount 20 it turns off once
        // 20 items are loaded.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() < RetBean.getPagination().getTotalCount());
    }

    @Override
    public void deleteMicroLessonSuccess(String msg) {
        // The message is not shown; a full reload from page 1 brings the list in line with the
        // server.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The singleton outlives the fragment, so the listener must be removed here or the
        // fragment stays registered.
        okDownload.removeOnAllTaskEndListener(this);
        mAdapter.unRegister();
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Only this key triggers a reload; other events are left to the superclass.
        if (TextUtils.equals("refresh_internt_microl", event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public void onAllTaskEnd() {
        // The callback only writes a log entry.
        KLog.e("onAllTaskEnd");
    }
}
