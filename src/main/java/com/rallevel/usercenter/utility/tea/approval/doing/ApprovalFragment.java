/*
 * Shows a paged, searchable list of applies to approve and opens ApprovalAskFragment for a tapped
 * row. Every reload goes through setCurrentPage, which resets the page to 1 and asks the
 * presenter. Pull-to-refresh, each edit of the filter and a "refresh_approval_list" bus event all
 * trigger a reload, while scrolling to the end asks for the next page. The presenter answers in
 * getStuApplyByAuditorTeaSuccess, which replaces or appends rows and decides whether load-more
 * stays on. The type argument and the filter text go with every request.
 */
package com.rallevel.usercenter.utility.tea.approval.doing;

import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.tea.approval.detail.ApprovalAskFragment;
import com.rallevel.usercenter.utility.tea.duplicate.child.DuplicateBean;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * <p>
 * 进行审批（列表）
 */

public class ApprovalFragment extends BaseMvpFragment<ApprovalPresenter> implements ApprovalContract.View {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.filter_edit)
    EditText filterEdit;
    private ApprovalAdapter mAdapter;

    /**
     * Starts at 1. It holds the last page requested; load-more advances it.
     */
    private int currentPage = 1;
    /**
     * Sent as stype on every request. It stays 1 only when the fragment has no arguments;
     * newInstance always supplies one.
     */
    private int type = 1;
    /**
     * Student-name filter sent with each request. It is null until the user first edits the filter
     * box.
     */
    private String editStr;

    /**
     * The "type" key written here must match the key onCreate reads back.
     */
    public static ApprovalFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        ApprovalFragment fragment = new ApprovalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_approval_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ApprovalPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mAdapter = new ApprovalAdapter(R.layout.usercenter_fragment_approval_list_item, null);
        rvList.setAdapter(mAdapter);
        // Pre-increment: with currentPage at 1, the first load-more requests page 2. Nothing here
        // steps currentPage back, so it keeps the advanced value even if that request yields no
        // success callback.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getStuApplyByAuditorTea(type, ++currentPage, editStr), rvList);

        mAdapter.setEmptyView(R.layout.empty_view, rvList);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes the adapter's data. The tapped bean goes whole, as a Serializable
            // under ApplyListBean.TAG, to ApprovalAskFragment in a container activity.
            DuplicateBean.ApplyListBean applyListBean = mAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable(DuplicateBean.ApplyListBean.TAG, applyListBean);
            startContainerActivity(ApprovalAskFragment.class.getCanonicalName(), bundle);
        });

        filterEdit.setHint("请输入学生姓名查询");
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit restarts from page 1 with the new text, including clearing the field,
                // which sends an empty string.
                editStr = s.toString();
                setCurrentPage(PageType.loading);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // refresh is a bound view, so the call returns early while it is not bound, for example
        // when a bus event arrives at that point.
        if (refresh == null)
            return;
        // The spinner is stopped first. Only loading turns it back on, resets the page and
        // fetches, so any other page type just stops the spinner.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                // The reset must come before the request below, because the presenter echoes this
                // page back and page 1 is what makes the success callback replace the rows.
                currentPage = 1;
                refresh.setRefreshing(true);
                mPresenter.getStuApplyByAuditorTea(type, currentPage, editStr);
                break;
        }
    }

    @Override
    public void getStuApplyByAuditorTeaSuccess(DuplicateBean data, int curPage) {
        // Page 1 replaces the list and later pages append. Load-more stays on only for a full page
        // of 10: 10 rows enable it, 7 rows disable it. curPage is the page this answer's request
        // asked for: a load-more may have advanced currentPage while a page-1 request was out.
        if (curPage == 1) {
            mAdapter.setNewData(data.getApplyList());
        } else {
            mAdapter.addData(data.getApplyList());
        }
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(data.getApplyList().size() == 10);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // The base class handles the event first. Only this key triggers a reload, and all other
        // keys are ignored here.
        if ("refresh_approval_list".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }
}
