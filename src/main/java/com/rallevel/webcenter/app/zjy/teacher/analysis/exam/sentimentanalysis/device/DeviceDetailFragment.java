/*
 * Shows each student's answer device and answer time for one exam, sortable by student number,
 * device or answer time. onCreate reads the three ids that newInstance stored, and every request
 * passes them to DeviceDetailPresenter. Loading, by pull-to-refresh or setCurrentPage(loading),
 * resets all three header arrows and flags to ascending and requests sorting by useTime ascending.
 * A header tap flips only that column's flag and requests again by its field.
 * getStuListByAnswerTimeSuccess replaces the adapter's data with each response.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.device;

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

public class DeviceDetailFragment extends BaseMvpFragment<DeviceDetailPresenter> implements DeviceDetailContract.View {


    @BindView(R.id.answer_time)
    TextView answerTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.stu_no)
    TextView stuNo;
    @BindView(R.id.device)
    TextView device;
    private DeviceDetailAdapter mAdapter;
    /**
     * The three flags change independently. After a tap or a load, each header's arrow matches its
     * own flag: ↓ for false and ↑ for true.
     */
    private boolean mTvStuNoAsc = true;//排序默认升序
    private boolean mTvdevice = true;//设备排序默认升序
    private boolean mTvTime = true;//作答时长排序默认升序
    private String courseOpenId;
    private String openClassId;
    private String examId;

    /**
     * These keys must match the ones onCreate reads, or the ids come back null.
     */
    public static DeviceDetailFragment newInstance(String courseOpenId, String openClassId, String examId){
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", courseOpenId);
        bundle.putString("ykt_open_class_id", openClassId);
        bundle.putString("examId", examId);
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ids stay null and are sent in the request as null.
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
        mToolbarTitle.setText("设备分析详情");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceDetailPresenter();
    }

    @Override
    public void initView() {
        // Header texts stay as the layout defines them until the first load sets them with arrows.
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setCurrentPage(PageType.loading);
            }
        });
        mAdapter = new DeviceDetailAdapter(R.layout.web_fragment_device_list_item, null);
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
        // refresh is null before binding and again after the view binding's unbind, so the call
        // returns early at those times.
        if (refresh == null) {
            return;
        }
        // Every page type stops the spinner first. Only loading turns it back on, resets all three
        // flags and arrows, and requests sorting by useTime ascending.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                stuNo.setText("学号↑");
                device.setText("作答设备↑");
                answerTime.setText("作答时长↑");
                mTvStuNoAsc = true;
                mTvdevice = true;
                mTvTime = true;
                getStuListByAnswerTime("useTime",true);
                break;
        }
    }

    @Override
    public void getStuListByAnswerTimeSuccess(DetailBean bean) {
        // The list is replaced as a whole, in the order the server returns it.
        mAdapter.setNewData(bean.getStulistByTime());
    }

    /**
     * On the first device tap mTvdevice is true. The header shows "作答设备↓", the flag becomes false,
     * and the request goes out with sourceType and asc false, which is sent as 0.
     */
    @OnClick({R.id.stu_no, R.id.device, R.id.answer_time})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.stu_no) {//排序
            if (mTvStuNoAsc){
                stuNo.setText("学号↓");
            }else {
                stuNo.setText("学号↑");
            }
            mTvStuNoAsc=!mTvStuNoAsc;
            getStuListByAnswerTime("stuNo",mTvStuNoAsc);
        } else if (id == R.id.device) {//作答设备
            if (mTvdevice){
                device.setText("作答设备↓");
            }else {
                device.setText("作答设备↑");
            }
            mTvdevice=!mTvdevice;
            getStuListByAnswerTime("sourceType",mTvdevice);
        } else if (id == R.id.answer_time) {//作答时长
            if (mTvTime){
                answerTime.setText("作答时长↓");
            }else {
                answerTime.setText("作答时长↑");
            }
            mTvTime=!mTvTime;
            getStuListByAnswerTime("useTime",mTvTime);
        }
    }

    /**
     * 获取按照考试用时展示学生信息
     * @param sortField 排序字段
     * @param asc 排序方式
     */
    private void getStuListByAnswerTime(String sortField,boolean asc){
        // The presenter adds the user id to these values before sending the request.
        mPresenter.getStuListByAnswerTime(courseOpenId,openClassId,examId,sortField,asc);
    }
}
