/*
 * Shows a list in a RecyclerView through a ChooseMicrolAdapter that starts with no items, so its
 * empty-view layout is what appears until data is added. initPresenter creates two presenters. One
 * is the list presenter kept in mPresenter. The other is an OSS upload presenter that reports back
 * to this fragment through the OssUploadWDContract.IView callbacks. The views used in initView
 * come from the ButterKnife binding in FTLocalFragment_ViewBinding, so that binding has to run
 * before initView touches rvList.
 */
package com.rallevel.faceteach.app.teacher.microl.local;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.uploadoss.OssUploadWDContract;
import com.prinono.widget.uploadoss.OssUploadWDPresenter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.microl.chooseMicrol.ChooseMicrolAdapter;
import com.rallevel.faceteach.app.teacher.microl.chooseMicrol.ChooseMicrolContract;
import com.rallevel.faceteach.app.teacher.microl.chooseMicrol.ChooseMicrolPresenter;
import com.seltavex.compentservice.upload.BeanUploadedValue;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 本地课程列表
 */
public class FTLocalFragment extends BaseMvpFragment<ChooseMicrolPresenter>
        implements ChooseMicrolContract.View,OssUploadWDContract.IView{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.add_microl_lesson)
    TextView addMicrolLesson;
    private ChooseMicrolAdapter adapter;
    private OssUploadWDPresenter ossPresenter;

    /**
     * Builds the fragment with an empty argument Bundle, so no data is passed in through
     * arguments.
     */
    public static FTLocalFragment newInstance(){
        Bundle args = new Bundle();
        FTLocalFragment fragment = new FTLocalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_choose_microl;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new ChooseMicrolPresenter();

        // takeView(this) registers this fragment as the upload view, so upload start, progress,
        // success, error and cancel events arrive in the methods below.
        ossPresenter=new OssUploadWDPresenter();
        ossPresenter.takeView(this);
        // mContext is passed as it stands when initPresenter runs, so the context must already be
        // set by then.
        ossPresenter.setContext(mContext);
    }

    @Override
    public void initView() {
        // Passing null as the data list makes the adapter start empty.
        adapter = new ChooseMicrolAdapter(R.layout.faceteach_microl_item,null);
        rvList.setAdapter(adapter);
        // The empty layout is inflated with rvList as parent and stays visible while the adapter
        // holds no rows.
        adapter.setEmptyView(R.layout.empty_view,rvList);
    }


    @Override
    public void setCurrentPage(PageType pageType) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void uploadError(String msg) {

    }

    @Override
    public void uploadStart() {

    }

    @Override
    public void uploading(int progress) {

    }

    @Override
    public void uploadSuccess(BeanUploadedValue value, int currPosition, int sumSize) {

    }

    @Override
    public void uploadAllSuccess(String result) {

    }

    @Override
    public void uploadCancelSuccess() {

    }

    @OnClick(R.id.add_microl_lesson)
    public void onViewClicked() {
    }
}
