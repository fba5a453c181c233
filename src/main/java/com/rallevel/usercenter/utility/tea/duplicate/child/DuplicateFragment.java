/*
 * Shows a paged, searchable list of applies copied to the teacher, split by viewed state, and
 * opens CheckDuplicationFragment for a tapped row. Pull-to-refresh, each filter edit and a
 * "refresh_duplicate_list" bus event all go through setCurrentPage, which resets to page 1 and
 * requests. Load-more advances the page instead. Every request goes through
 * getStuApplyByViewerTea, which reads currentPage, isSee and etText when called, so those fields
 * must be set first. Rows are drawn by ApprovalAdapter with the same layouts as the approval list.
 */
package com.rallevel.usercenter.utility.tea.duplicate.child;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.rallevel.usercenter.utility.tea.approval.doing.ApprovalAdapter;
import com.rallevel.usercenter.utility.tea.duplicate.child.check.CheckDuplicationFragment;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class DuplicateFragment extends BaseMvpFragment<DuplicatePresenter> implements DuplicateContract.View {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.filter_edit)
    EditText filterEdit;

    private ApprovalAdapter mAdapter;

    /**
     * Stays 0 until the first load sets it to 1. After that it holds the last page requested.
     */
    private int currentPage;
    /**
     * Sent as pageType on every request. It is 0 or 1 from the container, or 0 when there are no
     * arguments.
     */
    private int isSee;
    /**
     * Search key for the student name. It is null until the first edit of the filter box.
     */
    private String etText;

    /**
     * The "isSee" key written here must match the key onCreate reads back.
     */
    public static DuplicateFragment newInstance(int isSee) {

        Bundle args = new Bundle();
        args.putInt("isSee", isSee);
        DuplicateFragment fragment = new DuplicateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isSee = getArguments().getInt("isSee");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.usercenter_fragment_approval_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DuplicatePresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mAdapter = new ApprovalAdapter(R.layout.usercenter_fragment_approval_list_item, null);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // The tapped row's bean goes whole, as a Serializable under ApplyListBean.TAG, to
                // CheckDuplicationFragment in a container activity.
                DuplicateBean.ApplyListBean applyListBean = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable(DuplicateBean.ApplyListBean.TAG, applyListBean);
                startContainerActivity(CheckDuplicationFragment.class.getCanonicalName(), bundle);
            }
        });
        // Load-more advances currentPage and requests it. After a full first page it asks for
        // page 2.
        mAdapter.setOnLoadMoreListener(() -> {
            currentPage++;
            getStuApplyByViewerTea();
        }, rvList);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        
        filterEdit.setHint("请输入学生姓名查询");
        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit reloads from page 1 with the new key. Clearing the field sends an
                // empty string, not null.
                etText = s.toString();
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
        // The spinner is stopped first. Only loading turns it back on, so any other page type just
        // stops it.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                // The reset must come before the fetch, since getStuApplyByViewerTea reads
                // currentPage when it is called and page 1 makes the success callback replace the
                // rows.
                currentPage = 1;
                getStuApplyByViewerTea();
                break;
        }
    }

    /**
     * Single request point for both reload and load-more. It always sends the current filter text
     * and viewed state along with the page.
     */
    private void getStuApplyByViewerTea() {
        mPresenter.getStuApplyByViewerTea(isSee, currentPage, etText);
    }

    @Override
    public void getStuApplyByViewerTeaSuccess(DuplicateBean data, int pageIndex) {
        // Page 1 replaces the list and later pages append. Load-more stays on only for a full page
        // of 10 rows; 7 rows turn it off. pageIndex is the page this answer's request asked for:
        // a load-more may have advanced currentPage while a page-1 request was out.
        if (pageIndex == 1) {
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
        // The base class handles the event first. Only this key reloads the list, and other keys
        // are ignored here.
        if ("refresh_duplicate_list".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }
}
