/*
 * Lists finished downloads. initView builds the adapter with no data and then calls loadFinished.
 * loadFinished is also the pull-to-refresh handler: it replaces the whole list with the finished
 * records and stops the refresh spinner.
 */
package com.rallevel.usercenter.app.download;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.usercenter.R;
import com.rallevel.usercenter.R2;
import com.seltavex.libraryframework.base.BaseFragment;

/**
 * 我的下载: the downloads that have finished (the cloud micro-lessons saved through OkDownload),
 * read from its download records. Pull to refresh reads them again.
 */
public class MyDownloadFragment extends BaseFragment {

    /**
     * These fields are filled by the generated MyDownloadFragment_ViewBinding when the view is
     * bound and cleared again by unbind.
     */
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    private BaseAdapter<DownloadTask, BaseViewHolder> mAdapter;

    public static MyDownloadFragment newInstance() {
        MyDownloadFragment fragment = new MyDownloadFragment();
        // An empty argument bundle, because this screen takes no arguments.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // mToolbarTitle comes from BaseFragment, and super.initTopView runs first.
        mToolbarTitle.setText("我的下载");
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(this::loadFinished);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data and gets its rows from loadFinished below.
        mAdapter = new BaseAdapter<DownloadTask, BaseViewHolder>(R.layout.usercenter_item_my_download, null) {
            @Override
            protected void convert(BaseViewHolder helper, DownloadTask item) {
                // The row shows the file name from the task's progress record.
                helper.setText(R.id.tv_file_name, item.progress.fileName);
                // The label is fixed, because only finished downloads reach this list.
                helper.setText(R.id.tv_download_status, "已下载");
            }
        };
        rvList.setAdapter(mAdapter);
        // The empty view is set after the adapter is attached to rvList, and it shows while there
        // are no finished downloads.
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        // The first load runs here, with no pull gesture.
        loadFinished();
    }

    private void loadFinished() {
        // The finished records are read from OkGo's download database and wrapped as DownloadTask
        // objects by OkDownload.restore. This runs on the calling thread.
        mAdapter.setNewData(OkDownload.restore(DownloadManager.getInstance().getFinished()));
        // This stops the spinner for both the pull gesture and the first load.
        refresh.setRefreshing(false);
    }
}
