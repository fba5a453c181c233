/*
 * Shows the cut-screen ranking for one exam as a sortable list. newInstance puts three ids into
 * the arguments, and onCreate reads them back; every request passes them to CSPresenter with a
 * sort field and a direction. A pull-to-refresh, or setCurrentPage(loading), resets both header
 * arrows to ascending and requests the list sorted by cutScreenCount. Tapping the student-number
 * or count header flips only that column's direction flag and requests again.
 * getCutScreenStuListSuccess receives each response and replaces the adapter's data.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.cutscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.bean.DetailBean;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class CSFragment extends BaseMvpFragment<CSPresenter> implements CSContract.View {

    @BindView(R.id.device)
    TextView device;
    @BindView(R.id.answer_time)
    TextView answerTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.stu_no)
    TextView stuNo;
    private CSAdapter mAdapter;
    /**
     * Each header keeps its own flag, so tapping one header leaves the other header's flag and
     * arrow as they were.
     */
    private boolean mTvStuNoAsc = true;//排序默认升序
    private boolean mTvCutScreen = true;//切屏次数默认升序
    private String courseOpenId;
    private String openClassId;
    private String examId;

    /**
     * These keys must match the ones onCreate reads, or the ids come back null.
     */
    public static CSFragment newInstance(String courseOpenId, String openClassId, String examId){
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_open_class_id", openClassId);
        bundle.putString("examId", examId);
        CSFragment fragment = new CSFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three ids stay null and are sent in the request as null.
        if (getArguments() != null) {
            courseOpenId = getArguments().getString("ykt_course_open_id");
            openClassId = getArguments().getString("ykt_open_class_id");
            examId = getArguments().getString("examId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_device;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("切屏分析");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CSPresenter();
    }

    @Override
    public void initView() {
        // This sets plain header text; the arrows appear only after setCurrentPage(loading) or a
        // header tap. The device header is hidden because this screen reuses the device layout but
        // has no device data.
        answerTime.setText("切屏次数");
        device.setVisibility(View.GONE);
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setCurrentPage(PageType.loading);
            }
        });
        // The adapter starts with no data; setEmptyView supplies the layout used while the list is
        // empty.
        mAdapter = new CSAdapter(R.layout.web_fragment_device_list_item, null);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The unbind of the view binding clears refresh, which is also null before binding, so a
        // call at those times does nothing.
        if (refresh == null) {
            return;
        }
        // Every page type stops the spinner first. Only loading turns it back on, resets both
        // flags and arrows to ascending, and requests sorting by cutScreenCount ascending.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                stuNo.setText("学号↑");
                answerTime.setText("切屏次数↑");
                mTvStuNoAsc = true;
                mTvCutScreen = true;
                getCutScreenStuList("cutScreenCount",true);
                break;
        }
    }

    @Override
    public void getCutScreenStuListSuccess(DetailBean bean) {
        // The whole list is replaced on each response, so rows appear in the order the server
        // returns them; nothing is sorted locally.
        mAdapter.setNewData(bean.getCutScreenStulist());
    }

    /**
     * On the first student-number tap mTvStuNoAsc is true. The header shows "学号↓", the flag
     * becomes false, and the request goes out with stuNo and asc false, which the presenter sends
     * as 0. The next tap reverses each step.
     */
    @OnClick({R.id.stu_no,  R.id.answer_time})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.stu_no) {//排序
            if (mTvStuNoAsc){
                stuNo.setText("学号↓");
            }else {
                stuNo.setText("学号↑");
            }
            mTvStuNoAsc=!mTvStuNoAsc;
            getCutScreenStuList("stuNo",mTvStuNoAsc);
        } else if (id == R.id.answer_time) {//切屏次数
            if (mTvCutScreen){
                answerTime.setText("切屏次数↓");
            }else {
                answerTime.setText("切屏次数↑");
            }
            mTvCutScreen =!mTvCutScreen;
            getCutScreenStuList("cutScreenCount",mTvCutScreen);
        }
    }

    /**
     * 获取切屏排行榜
     * @param sortField 排序字段
     * @param asc 排序方式
     */
    private void getCutScreenStuList(String sortField,boolean asc){
        // The presenter adds the user id to these values before sending the request.
        mPresenter.getCutScreenStuList(courseOpenId, openClassId,examId,sortField,asc);
    }
}
