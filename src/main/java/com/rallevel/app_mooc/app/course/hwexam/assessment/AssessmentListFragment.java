/*
 * Shows the assessment list as a vertical swipe-to-refresh list. initView links the refresh
 * gesture to setCurrentPage, sets a linear layout manager, and installs an anonymous string
 * adapter. That adapter inflates rows from the item layout but does not fill them from data. No
 * data is passed to the adapter here, so the list starts empty, and the row click listener has an
 * empty body. setCurrentPage clears the spinner first, then turns it on only for loading; unlike
 * the homework list, there is no page counter.
 */
package com.rallevel.app_mooc.app.course.hwexam.assessment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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

public class AssessmentListFragment extends BaseMvpFragment<AssessmentListPresenter> implements AssessmentListContract.View {


    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    /**
     * Declared with the raw BaseAdapter type and created in initView.
     */
    private BaseAdapter mAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setLayout() {
        return R.layout.mooc_fragment_assessment_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AssessmentListPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // convert leaves each row untouched, so a row shows only the static content of its layout.
        mAdapter = new BaseAdapter<String, BaseViewHolder>(R.layout.mooc_fragment_assessment_list_item) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {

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
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Skips the call when the views are not bound.
        if (refresh == null) {
            return;
        }
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                break;
            default:
                break;
        }
    }
}
