/*
 * Lists the student's drop-class requests with pull-to-refresh and paged loading, and lets the
 * user open a request's detail screen or revoke a pending request. setCurrentPage(loading) resets
 * the page counter to 1 and asks the presenter for data. getStuQuitClassListSuccess then replaces
 * or appends rows and advances the counter, so currentPage holds the next page to request. A
 * successful revoke and a "refresh_drop_course" bus event both reload from page 1. The presenter
 * is created in initPresenter, and every list request goes through it.
 */
package com.rallevel.usercenter.utility.stu.drop.record;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.bean.DropCourseBean;
import com.rallevel.usercenter.utility.stu.drop.detail.ApprovalAgreeFragment;
import com.rallevel.usercenter.utility.stu.drop.detail.ApprovalDetailFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class DropRecordFragment extends BaseMvpFragment<DropRecordPresenter> implements DropRecordContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;

    private DropRecordAdapter mAdapter;

    /**
     * Next page to request, counting from 1. It is reset to 1 on each refresh and incremented
     * after every successful load.
     */
    private int currentPage = 1;


    public static DropRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        DropRecordFragment fragment = new DropRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_refresh;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DropRecordPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        // The adapter starts with no data; rows arrive only through getStuQuitClassListSuccess.
        mAdapter = new DropRecordAdapter(R.layout.usercenter_fragment_drop_record_item, null);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // Tapping a row branches on the request's state. State 4 only shows a toast, state 1 opens
        // ApprovalDetailFragment, and any other state opens ApprovalAgreeFragment. Both screens
        // receive the request id under "quitClassId".
        mAdapter.setOnItemClickListener((adapter1, view, position) -> {
            DropCourseBean.QuitClassListBean quitClassListBean = mAdapter.getData().get(position);
            if (quitClassListBean.getState() == 4) {
                showMessage("您的退课申请已撤销!");
            } else if (quitClassListBean.getState() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("quitClassId", quitClassListBean.getQuitClassId());
                startContainerActivity(ApprovalDetailFragment.class.getCanonicalName(), bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("quitClassId", quitClassListBean.getQuitClassId());
                startContainerActivity(ApprovalAgreeFragment.class.getCanonicalName(), bundle);
            }
        });
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        // Scrolling to the end calls getStuQuitClassList with the current counter, so it loads the
        // page that the last success advanced the counter to.
        mAdapter.setOnLoadMoreListener(this::getStuQuitClassList, rvList);
        // The id check means only the recall view opens the confirmation dialog.
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            DropCourseBean.QuitClassListBean quitClassListBean = mAdapter.getData().get(position);
            if (view.getId() == R.id.recall) {
                SweetAlertDialog dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("您是否要撤回该退课申请?")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The revoke is sent only after the user confirms. Its success
                                // reaches revokeStuQuitClassSuccess, which reloads from page 1.
                                // The dialog is dismissed in either case.
                                if (mPresenter != null) {
                                    mPresenter.revokeStuQuitClass(quitClassListBean.getQuitClassId());
                                }
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType page) {
        // refresh is null when views are not bound, and nothing is loaded then.
        if (refresh == null)
            return;
        // The spinner is cleared for every page type. Only loading turns it back on and fetches
        // page 1.
        refresh.setRefreshing(false);
        switch (page) {
            case loading:
                currentPage = 1;
                refresh.setRefreshing(true);
                getStuQuitClassList();
                break;
            default:
                break;
        }
    }

    private void getStuQuitClassList() {
        mPresenter.getStuQuitClassList(currentPage);
    }

    @Override
    public void getStuQuitClassListSuccess(DropCourseBean bean) {
        // Page 1 replaces the whole list, so a refresh discards earlier pages; later pages are
        // appended.
        if (currentPage == 1) {
            mAdapter.setNewData(bean.getQuitClassList());
        } else {
            mAdapter.addData(bean.getQuitClassList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays enabled only when a full page of 10 came back. For example, 10 rows keep
        // it on and the next scroll requests page 2, while 7 rows end paging.
        mAdapter.setEnableLoadMore(bean.getQuitClassList().size() == 10);
        currentPage++;
    }

    @Override
    public void revokeStuQuitClassSuccess(BeanBase bean) {
        showMessage(bean.getMsg());
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A bus event with this key reloads the list from page 1; other keys are left to the base
        // class.
        if ("refresh_drop_course".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }
}
