/*
 * Shows one student's weighted scores for a course class as a four-axis radar chart and a table,
 * and opens detail screens for each activity. onCreate reads the course, class and student ids
 * from the Intent, and initView switches to the loading page. Calling setCurrentPage(loading) is
 * what fires the presenter request, so every reload, whether from a bus event or a new Intent,
 * goes through it. On success getClassStuScoreStatisticsSuccess fills the chart and the table
 * through setData and setTableData and then shows the content page.
 */
package com.rallevel.faceteach.app.teacher.grade.stustatistics;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.student.newstudent.grade.StuOnOfflineFragment;
import com.rallevel.faceteach.app.teacher.grade.onoffline.OnOfflineFragment;
import com.rallevel.faceteach.app.teacher.grade.stustatisticsdetail.StuStatisticsDetailFragment;
import com.prinono.widget.loading.LoadingHasAnim;
import com.rallevel.faceteach.utils.RadarChartUntil;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/faceteach/StuStatisticsActivity")
public class StuStatisticsActivity extends BaseMvpActivity<StuStatisticsPresenter> implements StuStatisticsContract.View {

    @BindView(R.id.loading)
    LoadingHasAnim mLoading;
    @BindView(R.id.rootView)
    LinearLayout mRootView;
    @BindView(R.id.radar_chart)
    RadarChart mRadarChart;
    @BindView(R.id.radio_online)
    TextView mRadioOnline;
    @BindView(R.id.radio_offline)
    TextView mRradioOffline;
    @BindView(R.id.radio_homework)
    TextView mRradioHomework;
    @BindView(R.id.radio_exam)
    TextView mRradioExam;
    @BindView(R.id.radio_score)
    TextView mRadioScore;
    @BindView(R.id.real_online)
    TextView mRealOnline;
    @BindView(R.id.real_offline)
    TextView mRealOffline;
    @BindView(R.id.real_homework)
    TextView mRrealHomework;
    @BindView(R.id.real_exam)
    TextView mRrealExam;
    @BindView(R.id.online_radio)
    TextView mOnlineRadio;
    @BindView(R.id.offline_radio)
    TextView mOfflineRadio;
    @BindView(R.id.homework_radio)
    TextView mHomeworkRadio;
    @BindView(R.id.exam_radio)
    TextView mExamRadio;
    @BindView(R.id.final_score)
    TextView mFinalScore;

    /**
     * The presenter uses these ids and the detail screens receive them; they stay null if the
     * Intent lacks the extras.
     */
    private String mCourseOpenId;
    private String mOpenClassId;
    /**
     * Created in initView and used by setData, so initView has to run before a result arrives.
     */
    private RadarChartUntil mChartUntil;
    /**
     * Axis labels for the radar chart, paired by position with the entries that setData builds in
     * the order homework, exam, online, offline.
     */
    private String[] mActivities = new String[]{"作业", "考试", "课件学习", "课堂活动"};
    private String mStuId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_statistics_tea);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
            mOpenClassId = getIntent().getStringExtra("ykt_open_class_id");
            mStuId = getIntent().getStringExtra("stuId");
        }

        // A missing or empty stuId falls back to the current user's id.
        if (TextUtils.isEmpty(mStuId)) {
            mStuId = Constant.getUserId();
        }
        initView();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuStatisticsPresenter();
    }

    @Override
    public void initView() {
        mRadarChart.setNoDataText("暂无数据");
        // The chart helper must exist before the setCurrentPage call below starts the request.
        mChartUntil = new RadarChartUntil(this, mRadarChart);
        // Starts the first load, because the loading case of setCurrentPage calls the presenter.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Both containers are hidden first so each case only has to show its own; a PageType not
        // listed below leaves both hidden.
        mRootView.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
        switch (pageType) {
            case loading:
                mLoading.setVisibility(View.VISIBLE);
                // Each switch to loading sends a new request with the current ids, so this is also
                // the refresh path.
                mPresenter.getClassStuScoreStatistics(mCourseOpenId, mOpenClassId, mStuId);
                break;
            case normal:
                mRootView.setVisibility(View.VISIBLE);
                break;
            // The error page reuses the content layout, so the values filled in last stay on
            // screen.
            case error:
                mRootView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean displayAdapter() {
        return false;
    }

    @Override
    public void getClassStuScoreStatisticsSuccess(StuStatistics sa) {
        // setData runs before the page switch so the root view appears already filled.
        setData(sa);
        setCurrentPage(PageType.normal);
    }

    /**
     * Builds one chart entry per weighted score, scales the axis to the largest of them, then
     * fills the table. For example, homework 90×30%, exam 80×40%, online 70×20% and offline 60×10%
     * give 27.0, 32.0, 14.0 and 6.0, and the maximum, 32.0, goes to setAxisValue.
     */
    private void setData(StuStatistics sa) {
        StuStatistics.StuScoreInfoBean stuScoreInfo = sa.getStuScoreInfo();
        List<Double> list = new ArrayList<>();
        list.add(stuScoreInfo.getExamPercent());
        list.add(stuScoreInfo.getHomeWorkPercent());
        list.add(stuScoreInfo.getOffLinePercent());
        list.add(stuScoreInfo.getOnLinePercent());

        ArrayList<RadarEntry> entries = new ArrayList<>();
        entries.add(new RadarEntry((float) keepTwo(stuScoreInfo.getHomeWorkScore() * stuScoreInfo.getHomeWorkPercent() / 100)));
        entries.add(new RadarEntry((float) keepTwo(stuScoreInfo.getExamScore() * stuScoreInfo.getExamPercent() / 100)));
        entries.add(new RadarEntry((float) keepTwo(stuScoreInfo.getOnLineScore() * stuScoreInfo.getOnLinePercent() / 100)));
        entries.add(new RadarEntry((float) keepTwo(stuScoreInfo.getOffLineScore() * stuScoreInfo.getOffLinePercent() / 100)));


        // The same four values as the entries, kept as doubles only to find the axis maximum.
        List<Double> scoreList = new ArrayList<>();
        scoreList.add(keepTwo(stuScoreInfo.getHomeWorkScore() * stuScoreInfo.getHomeWorkPercent() / 100));
        scoreList.add(keepTwo(stuScoreInfo.getExamScore() * stuScoreInfo.getExamPercent() / 100));
        scoreList.add(keepTwo(stuScoreInfo.getOnLineScore() * stuScoreInfo.getOnLinePercent() / 100));
        scoreList.add(keepTwo(stuScoreInfo.getOffLineScore() * stuScoreInfo.getOffLinePercent() / 100));

        Double max = Collections.max(scoreList);

        mChartUntil.setAxisValue(mActivities, max);
        scoreList.clear();

        mChartUntil.setChartData(entries);
        mChartUntil.showChart();
        setTableData(stuScoreInfo);
    }

    /**
     * The radio* views show weighted scores, the real* views show raw scores, and the weight views
     * show percents with a "%" suffix.
     */
    private void setTableData(StuStatistics.StuScoreInfoBean stuScoreInfo) {
        mRadioOnline.setText(keepTwo(stuScoreInfo.getOnLineScore() * stuScoreInfo.getOnLinePercent() / 100) + "");
        mRradioOffline.setText(keepTwo(stuScoreInfo.getOffLineScore() * stuScoreInfo.getOffLinePercent() / 100) + "");
        mRradioHomework.setText(keepTwo(stuScoreInfo.getHomeWorkScore() * stuScoreInfo.getHomeWorkPercent() / 100) + "");
        mRradioExam.setText(keepTwo(stuScoreInfo.getExamScore() * stuScoreInfo.getExamPercent() / 100) + "");
        // The total is worked out again by parsing the four weighted texts back and summing them
        // as floats, and keepTwo then rounds away float noise, so 27.0+32.0+14.0+6.0 shows 79.0. A
        // parse failure is only logged, and the total keeps its previous text.
        try {
            float score = Float.parseFloat(mRadioOnline.getText().toString()) +
                    Float.parseFloat(mRradioOffline.getText().toString()) +
                    Float.parseFloat(mRradioHomework.getText().toString()) +
                    Float.parseFloat(mRradioExam.getText().toString());
            mRadioScore.setText(keepTwo(score) + "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        mRealOnline.setText(stuScoreInfo.getOnLineScore() + "");
        mRealOffline.setText(stuScoreInfo.getOffLineScore() + "");
        mRrealHomework.setText(stuScoreInfo.getHomeWorkScore() + "");
        mRrealExam.setText(stuScoreInfo.getExamScore() + "");

        mOnlineRadio.setText(stuScoreInfo.getOnLinePercent() + "%");
        mOfflineRadio.setText(stuScoreInfo.getOffLinePercent() + "%");
        mHomeworkRadio.setText(stuScoreInfo.getHomeWorkPercent() + "%");
        mExamRadio.setText(stuScoreInfo.getExamPercent() + "%");

        // The final score comes straight from the server's totalScore and does not depend on the
        // sum above.
        mFinalScore.setText("最终分：" + stuScoreInfo.getTotalScore());
    }

    /**
     * Rounds half up to two decimals. new BigDecimal(double) keeps the exact binary value, so
     * 2.675, which is stored slightly below that, becomes 2.67, and 83.3333 becomes 83.33.
     */
    public double keepTwo(double n) {
        BigDecimal bigDecimal = new BigDecimal(n);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Routes clicks by view id. Homework and exam open the same detail fragment and differ only in
     * the state value.
     */
    @OnClick({R.id.online, R.id.offline, R.id.homework, R.id.exam, R.id.tv_back})
    public void onViewClicked(View view) {
        Bundle bundle;
        int id = view.getId();
        if (id == R.id.online || id == R.id.offline) {
            // When Constant.getRole() returns 0, OnOfflineFragment gets this screen's student id
            // under plain keys. Otherwise StuOnOfflineFragment gets the ykt_* keys and the current
            // user's id, whatever mStuId holds.
            if (Constant.getRole() == 0) {
                bundle = new Bundle();
                bundle.putString("courseOpenId", mCourseOpenId);
                bundle.putString("openClassId", mOpenClassId);
                bundle.putString("stuId", mStuId);
                startContainerLandScapeActivity(OnOfflineFragment.class.getCanonicalName(), bundle);
            } else {
                bundle = new Bundle();
                bundle.putString("ykt_course_open_id", mCourseOpenId);
                bundle.putString("ykt_open_class_id", mOpenClassId);
                bundle.putString("stuId", Constant.getUserId());
                startContainerLandScapeActivity(StuOnOfflineFragment.class.getCanonicalName(), bundle);
            }
        } else if (id == R.id.homework) {
            bundle = new Bundle();
            bundle.putString("mCourseOpenId", mCourseOpenId);
            bundle.putString("mOpenClassId", mOpenClassId);
            bundle.putString("stuId", mStuId);
            // Homework passes state 3 and exam passes 4, under keys that start with "m", unlike
            // the keys in the online and offline branch.
            bundle.putInt("state", 3);
            startContainerLandScapeActivity(StuStatisticsDetailFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.exam) {
            bundle = new Bundle();
            bundle.putString("mCourseOpenId", mCourseOpenId);
            bundle.putString("mOpenClassId", mOpenClassId);
            bundle.putString("stuId", mStuId);
            bundle.putInt("state", 4);
            startContainerLandScapeActivity(StuStatisticsDetailFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.tv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A bus event with this key reloads the data through the loading page.
        if (TextUtils.equals(event.getKey(), "notify_come_refresh_stu_statistics")) {
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the course and class ids are replaced; mStuId keeps its earlier value for the
        // reload.
        mCourseOpenId = intent.getStringExtra("ykt_course_open_id");
        mOpenClassId = intent.getStringExtra("ykt_open_class_id");
        setCurrentPage(PageType.loading);
    }
}
