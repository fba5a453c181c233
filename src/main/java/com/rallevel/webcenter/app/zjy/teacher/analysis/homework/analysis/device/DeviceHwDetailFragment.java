/*
 * Shows a homework's per-student answer device and time as a list that can be sorted by three
 * column headers. onCreate reads the course, class and homework ids from the arguments. Each fetch
 * passes those ids with a column name and direction to the presenter. The presenter's result comes
 * back through getHkStuListByAnswerTime(AnswerHwBean), which replaces the adapter's rows. Entering
 * the loading state, including by pull-to-refresh, resets every header to ascending and fetches by
 * useTime ascending.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.device;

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
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.bean.AnswerHwBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.common.HwDeviceDetailContract;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.common.HwDeviceDetailPresenter;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class DeviceHwDetailFragment extends BaseMvpFragment<HwDeviceDetailPresenter> implements HwDeviceDetailContract.View {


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
    private DeviceHwDetailAdapter mAdapter;

    /**
     * All three ids are set only in onCreate. Without arguments they stay null and are passed to
     * the presenter as null on every request.
     */
    private String homeworkId;
    private String courseOpenId;
    private String openClassId;

    /**
     * Each flag holds the current direction of one header, where true means ascending. The loading
     * state sets all three back to true.
     */
    private boolean mTvStuNoAsc = true;
    private boolean mTvdevice = true;
    private boolean mTvTime = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseOpenId = getArguments().getString("ykt_course_open_id");
            openClassId = getArguments().getString("ykt_open_class_id");
            homeworkId = getArguments().getString("homeworkId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_device;
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("设备分析详情");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HwDeviceDetailPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // A pull goes through setCurrentPage(loading) rather than fetching directly, so a refresh
        // also resets the sort headers.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setCurrentPage(PageType.loading);
            }
        });
        // The adapter starts with no data. Rows appear only after the presenter answers and
        // setNewData is called.
        mAdapter = new DeviceHwDetailAdapter(R.layout.web_fragment_device_list_item, null);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType loading) {
        // refresh is null once the bindings have been cleared by unbind. This return keeps a late
        // call from the presenter from touching views that are gone.
        if (refresh == null) {
            return;
        }
        // The spinner is stopped first, so any page type other than loading leaves it off. Only
        // the loading case turns it back on.
        refresh.setRefreshing(false);
        switch (loading) {
            case loading:
                refresh.setRefreshing(true);

                // Reset all sort headers to ascending
                stuNo.setText("学号↑");
                device.setText("作答设备↑");
                answerTime.setText("作答时长↑");

                mTvStuNoAsc = true;
                mTvdevice = true;
                mTvTime = true;

                // This matches the reset headers: the first fetch sorts by answer time in
                // ascending order.
                getHkStuListByAnswerTime("useTime", true);
                break;
        }
    }

    /**
     * This private overload sends the request. The public overload taking an AnswerHwBean is the
     * callback that receives the result.
     */
    private void getHkStuListByAnswerTime(String ColumnName, boolean ASC) {
        mPresenter.getHkStuListByAnswerTime(courseOpenId, openClassId, homeworkId, ColumnName, ASC);
    }

    @Override
    public void getHkStuListByAnswerTime(AnswerHwBean answerHwBean) {
        // Replaces the whole list with the returned students. answerHwBean must not be null, or
        // this line throws.
        mAdapter.setNewData(answerHwBean.getStulistByTime());
    }


    // Each header click toggles its sort direction and reloads the list sorted by that column
    @OnClick({R.id.stu_no, R.id.device, R.id.answer_time})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The label shows the direction being requested. With mTvStuNoAsc true, a click sets "↓",
        // flips the flag to false and fetches by stuNo descending. The next click sets "↑" and
        // fetches ascending. Only the clicked header changes, and the other two keep their last
        // label and flag.
        if (id == R.id.stu_no) {
            if (mTvStuNoAsc) {
                stuNo.setText("学号↓");
            } else {
                stuNo.setText("学号↑");
            }
            mTvStuNoAsc = !mTvStuNoAsc;
            // The column names "stuNo", "sourceType" and "useTime" are passed through unchanged as
            // the sort key.
            getHkStuListByAnswerTime("stuNo", mTvStuNoAsc);
        } else if (id == R.id.device) {
            if (mTvdevice) {
                device.setText("作答设备↓");
            } else {
                device.setText("作答设备↑");
            }
            mTvdevice = !mTvdevice;
            getHkStuListByAnswerTime("sourceType", mTvdevice);
        } else if (id == R.id.answer_time) {
            if (mTvTime) {
                answerTime.setText("作答时长↓");
            } else {
                answerTime.setText("作答时长↑");
            }
            mTvTime = !mTvTime;
            getHkStuListByAnswerTime("useTime", mTvTime);
        }
    }
}
