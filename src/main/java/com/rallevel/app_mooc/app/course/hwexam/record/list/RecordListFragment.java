/*
 * Shows a pull-to-refresh list of String rows, and the behavior present here is toggling the
 * refresh spinner. A swipe calls setCurrentPage with loading, which first clears the spinner and
 * then turns it back on. Every other page type leaves it off. Views are bound before initView
 * runs, which sets the spinner color, the vertical layout manager and the adapter.
 */
package com.rallevel.app_mooc.app.course.hwexam.record.list;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_mooc.R;
import com.rallevel.app_mooc.R2;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class RecordListFragment extends BaseMvpFragment<RecordListPresenter> implements RecordListContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;

    private BaseAdapter mAdapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    /**
     * Attaches an empty bundle; nothing in this class reads arguments back.
     */
    public static RecordListFragment newInstance() {
        Bundle bundle = new Bundle();
        RecordListFragment fragment = new RecordListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull only enters the loading state, so the spinner keeps turning until some other page
        // type is set.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row inflates the item layout and receives one String through convert.
        mAdapter = new BaseAdapter<String, BaseViewHolder>(R.layout.mooc_fragment_record_list_item) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {

            }
        };
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // The bound field is null before binding and after unbinding, so calls in those windows
        // are ignored.
        if (refresh == null) {
            return;
        }
        // Resetting first means only the loading case needs to act, and a repeated loading call
        // leaves the spinner on.
        refresh.setRefreshing(false);
        switch (currentPage) {
            case normal:
                break;
            case noNetwork:
                break;
            case loading:
                refresh.setRefreshing(true);
                break;
            case noData:
                break;
            case timeOutError:
                break;
        }
    }

}
