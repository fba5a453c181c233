/*
 * Shows the student's personal-info change records as a paged, pull-to-refresh list. A reload
 * resets currentPage to 1 and asks the presenter for that page. Each success replaces the rows
 * (page 1) or appends them, advances currentPage, and keeps load-more enabled only when a full
 * page of 10 arrived. Tapping a row opens the approval-flow screen for pending records or the
 * result screen otherwise. The recall button asks for confirmation before revoking and then
 * reloads from page 1, and an event-bus message keyed "refresh_drop_course" also triggers a
 * reload.
 */
package com.rallevel.usercenter.utility.stu.person.record;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.bean.PersonEditBean;
import com.rallevel.usercenter.utility.stu.person.record.detail.PersonalRecordAgreeFragment;
import com.rallevel.usercenter.utility.stu.person.record.detail.PersonalRecordDetailFragment;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 描述: 个人信息修改记录
 */

public class ChangeRecordFragment extends BaseMvpFragment<ChangeRecordPresenter> implements ChangeRecordContract.View {
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    private ChangeRecordAdapter mAdapter;

    /**
     * Page to request next. A value of 1 means the result replaces the list instead of being
     * appended, and each successful load increments it.
     */
    private int currentPage = 1;

    public static ChangeRecordFragment newInstance() {

        Bundle args = new Bundle();

        ChangeRecordFragment fragment = new ChangeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_refresh;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ChangeRecordPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pull-to-refresh goes through setCurrentPage(loading), so it shares the reset-to-page-1
        // path with every other reload.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data, and rows arrive only through setNewData or addData in
        // the success callback.
        mAdapter = new ChangeRecordAdapter(R.layout.usercenter_fragment_drop_record_item, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,rvList);
        // Routing by state: 4 only shows a toast, 1 opens PersonalRecordDetailFragment, and every
        // other state opens PersonalRecordAgreeFragment. Both screens get the record's editId
        // under the key "editId", which they read in onCreate.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PersonEditBean.EditInfoListBean bean = mAdapter.getData().get(position);
            if(bean.getState() == 4){
                showMessage("您的个人信息申请已撤销!");
            }else{
                if(bean.getState() == 1){
                    Bundle bundle = new Bundle();
                    bundle.putString("editId",bean.getEditId());
                    startContainerActivity(PersonalRecordDetailFragment.class.getCanonicalName(),bundle);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("editId",bean.getEditId());
                    startContainerActivity(PersonalRecordAgreeFragment.class.getCanonicalName(),bundle);
                }

            }
        });
        // Load-more calls the same fetch with currentPage as the previous success already advanced
        // it, so the next page is requested.
        mAdapter.setOnLoadMoreListener(this::getStuEditInfoList,rvList);
        // The record is captured when the button is tapped, and its editId is revoked only if the
        // user confirms the dialog.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PersonEditBean.EditInfoListBean bean = mAdapter.getData().get(position);
            if(view.getId() == R.id.recall){
                new SweetAlertDialog(mContext,SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("您是否要撤回该个人信息申请?")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            // On confirm the revoke is sent only when a presenter exists, and the
                            // dialog is dismissed either way.
                            if(mPresenter!=null){
                                mPresenter.revokeStuEditInfo(bean.getEditId());
                            }
                            sweetAlertDialog.dismissWithAnimation();
                        }).show();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // refresh is null when the views are not bound. Returning early skips both the spinner and
        // the load.
        if (refresh == null) {
            return;
        }
        // The spinner is stopped first, and only the loading case turns it back on while the
        // request runs.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                currentPage = 1;
                getStuEditInfoList();
                break;
            default:
                break;
        }
    }
    private void getStuEditInfoList(){
        mPresenter.getStuEditInfoList(currentPage);
    }

    @Override
    public void getStuEditInfoListSuccess(PersonEditBean data) {
        // Trace: a first load of 10 rows replaces the list, leaves load-more on and moves
        // currentPage to 2. A next page of 4 rows is appended, turns load-more off and moves
        // currentPage to 3.
        if(currentPage == 1){
            mAdapter.setNewData(data.getEditInfoList());
        }else {
            mAdapter.addData(data.getEditInfoList());
        }
        mAdapter.loadMoreComplete();
        // A page shorter than 10 rows is treated as the last page, so load-more stops.
        mAdapter.setEnableLoadMore(data.getEditInfoList().size() == 10);
        currentPage ++ ;
    }

    @Override
    public void revokeStuEditInfoSuccess(BeanBase data) {
        showMessage(data.getMsg());
        // Reloads from page 1 so the revoked record's new state shows.
        setCurrentPage(PageType.loading);
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        if("refresh_drop_course".equals(messageEvent.getKey())){
            setCurrentPage(PageType.loading);
        }
    }
}
