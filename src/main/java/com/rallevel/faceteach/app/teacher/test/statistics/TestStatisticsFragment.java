/*
 * Shows a teacher's analysis of one class test: average score, average time and class size, a bar
 * chart of student counts per score band, and a list of per-question correct rates. The test and
 * teaching-session beans arrive as fragment arguments. initView builds the chart and list and
 * sends a JSON description of the test through ScreenManager. When setCurrentPage receives the
 * loading state, the presenter fetches the statistics, and getClassTestStatisSuccess fills all
 * three parts from one bean. That bean is also kept so a tapped row can open the detail screen
 * with the whole question list.
 */
package com.rallevel.faceteach.app.teacher.test.statistics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.JsonObject;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsBean;
import com.rallevel.faceteach.app.teacher.test.statistics.detail.TestStatisticsDetailFragment;
import com.rallevel.faceteach.widget.XYMarkerView;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TestStatisticsFragment extends BaseMvpFragment<TestStatisticsPresenter>
        implements TestStatisticsContract.View, View.OnClickListener, OnChartValueSelectedListener {
    @BindView(R.id.statistics_average_score)
    TextView statisticsAverageScore;
    @BindView(R.id.statistics_average_time)
    TextView statisticsAverageTime;
    @BindView(R.id.statistics_total_people)
    TextView statisticsTotalPeople;
    @BindView(R.id.barchart_test_static)
    BarChart mChart;
    @BindView(R.id.rv_questionlist)
    RecyclerView rvList;

    private BeanTestInfo testInfo;
    private TestStatisticsAdapter adapter;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    /**
     * Set only by getClassTestStatisSuccess; setChartData and the row click handler read it, and
     * rows exist only after that method has handed the question list to the adapter.
     */
    private TestStatisticsBean mTestStatistics;
    private Typeface mTfLight;
    /**
     * One marker view is shared by the chart and onValueSelected, which refreshes it with the
     * picked bar.
     */
    XYMarkerView mv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both beans stay null, yet initView and setCurrentPage dereference
        // them, so callers must always pass both under their TAG keys.
        if (getArguments() != null) {
            testInfo = (BeanTestInfo) getArguments().getSerializable(BeanTestInfo.TAG);
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.act_student_statistics_question_header_tea;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("答题分析");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TestStatisticsPresenter();
    }

    @Override
    public void initView() {
        // Loaded before initChartView because the axis and value text use this typeface.
        mTfLight = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        initChartView();
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TestStatisticsAdapter(R.layout.item_teststatic_listview_tea, null);
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
        // The detail screen receives the row position as a string under the key "postion", the
        // full question list, and the tapped question's id; it has to read these exact keys.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle b = new Bundle();
            b.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
            b.putSerializable(BeanTestInfo.TAG, testInfo);
            b.putString("postion", position + "");
            b.putParcelableArrayList("listBeans", mTestStatistics.getData().getClassTestQuestionList());
            b.putString("questionId", mTestStatistics.getData().getClassTestQuestionList().get(position).getQuestionId());
            startContainerActivity(TestStatisticsDetailFragment.class.getCanonicalName(), b);
        });

        // The school id here comes from Constant and the course-open id from mFaceInfo, while the
        // fetch in setCurrentPage takes them from the local user info and testInfo.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("activityId", mFaceInfo.getId());
        jsonObject.addProperty("schoolId", Constant.getSchoolId());
        jsonObject.addProperty("courseOpenId", mFaceInfo.getCourseOpenId());
        jsonObject.addProperty("classTestId", testInfo.getClassTestId());
        ScreenManager.testJsonStatistics(jsonObject);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType type) {
        switch (type) {
            case loading:
                // Only the loading state triggers a request; every other page type is ignored.
                mPresenter.getClassTestStatis(mFaceInfo.getId(), GlobalVariables.getLocalUserInfo().getSchoolId(),
                        testInfo.getCourseOpenId(), testInfo.getClassTestId());
                break;
        }
    }

    @Override
    public void getClassTestStatisSuccess(TestStatisticsBean data) {
        this.mTestStatistics = data;
        statisticsAverageScore.setText(data.getData().getAverageScore() + "");
        // The average use time is truncated to whole seconds before formatting.
        String sTime = secToTime((int) data.getData().getAverageUseTime());
        SpannableString spannableString = new SpannableString(sTime);
        // Shrinks the last four characters to 70% size. For 125 seconds, secToTime gives "02:05
        // 秒", so "05 秒" is made smaller. A zero time gives "00:00", where the span covers "0:00".
        spannableString.setSpan(new RelativeSizeSpan(0.7f), spannableString.length() - 4, spannableString.length(), 0);
        statisticsAverageTime.setText(spannableString);
        statisticsTotalPeople.setText(data.getData().getOpenClassStuCount() + "");
        // setChartData reads mTestStatistics, so the assignment above must come first.
        setChartData();
        // The class size is set before setNewData so that freshly bound rows use the right
        // denominator.
        adapter.setOpenClassStuCount(data.getData().getOpenClassStuCount());
        adapter.setNewData(data.getData().getClassTestQuestionList());
    }

    private void initChartView() {
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setOnChartValueSelectedListener(this);
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getDescription().setEnabled(false);
        mChart.animateY(2000);
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        // The same formatter is given to the marker view below, so tooltip labels match the x-axis
        // band names.
        IAxisValueFormatter xAxisFormatter = new ScoreAxisValueFormatter(mChart);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on the integer positions 0–5, which the band formatter
        // maps exactly.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);
        IAxisValueFormatter custom = new TestMumberAxisValueFormatter();
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        // Forces eight evenly spaced count labels starting at 0, with 15% headroom above the
        // tallest bar.
        leftAxis.setLabelCount(8, true);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(mTfLight);
        rightAxis.setLabelCount(8, true);
        rightAxis.setValueFormatter(custom);
        rightAxis.setAxisMinimum(0f);
        mChart.getLegend().setEnabled(false);
        mv = new XYMarkerView(mContext, xAxisFormatter);
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        mChart.setNoDataText("暂无数据");
        mChart.invalidate();
    }

    private void setChartData() {
        List<BarEntry> yValsList = new ArrayList<>();
        //未答题/0-20/20-40/40-60/60-80/80以上
        yValsList.add(new BarEntry(0, mTestStatistics.getData().getUnSubmitStuCount()));
        yValsList.add(new BarEntry(1, mTestStatistics.getData().getLessThan20StuCount()));
        yValsList.add(new BarEntry(2, mTestStatistics.getData().getFrom20To40StuCount()));
        yValsList.add(new BarEntry(3, mTestStatistics.getData().getFrom40To60StuCount()));
        yValsList.add(new BarEntry(4, mTestStatistics.getData().getFrom60To80StuCount()));
        yValsList.add(new BarEntry(5, mTestStatistics.getData().getGreaterThan80StuCount()));
        // On a later success the existing data set gets the new values and the chart is told to
        // recompute, instead of a second set being added.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yValsList);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yValsList, "TEST");
            set1.setDrawIcons(false);
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // A bar takes 90% of one x unit, which leaves a small gap between neighbouring bands.
            data.setBarWidth(0.9f);
            mChart.setData(data);
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        mv.refreshContent(e, h);
    }

    /**
     * 秒数转时间
     */
    public String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input returns "00:00" with no unit suffix.
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            // Under an hour the result is mm:ss. For example, 125 gives minute 2 and second 5, so
            // the text is "02:05 秒".
            if (minute < 60) {
                second = time % 60;
                if (unitFormat(minute).equals("00") || unitFormat(minute).equals(" ")) {
                    timeStr = unitFormat(minute) + ":" + unitFormat(second) + " 秒";
                } else {
                    timeStr = unitFormat(minute)  + ":" + unitFormat(second) + " 秒";
                }
            } else {
                // An hour or more gives hh:mm:ss. For example, 3725 gives 62 minutes, so hour 1,
                // minute 2 and second 3725 − 3600 − 120 = 5, which reads "01:02:05 秒".
                hour = minute / 60;
                // From 100 hours (360000 seconds) on, the text is capped at "99:59:59" without the
                // suffix.
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr =unitFormat(hour)  + ":" + unitFormat(minute) + ":" + unitFormat(second) + " 秒";
            }
        }
        return timeStr;
    }

    public String unitFormat(int i) {
        String retStr = null;
        // Pads 0–9 to two digits; negatives and values of 10 or more are printed as they are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Turns bar x positions into score-band labels for the x-axis and the marker view.
     */
    public class ScoreAxisValueFormatter implements IAxisValueFormatter {

        protected String[] mScoreBands = new String[]{
                "未答题", "0-20", "20-40", "40-60", "60-80", "80以上"
        };

        private BarLineChartBase<?> chart;

        public ScoreAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            // Exact float comparisons work because the granularity keeps labels on whole numbers;
            // any other value, such as 5 or more, falls through to the last band.
            if (value == 0) {
                return mScoreBands[0];
            } else if (value == 1) {
                return mScoreBands[1];
            } else if (value == 2) {
                return mScoreBands[2];
            } else if (value == 3) {
                return mScoreBands[3];
            } else if (value == 4) {
                return mScoreBands[4];
            } else {
                return mScoreBands[5];
            }
        }
    }

    /**
     * Labels the y-axes with whole student counts and the "人" unit.
     */
    public class TestMumberAxisValueFormatter implements IAxisValueFormatter {

        private DecimalFormat mFormat;

        public TestMumberAxisValueFormatter() {
            // Groups thousands and shows no decimals, so 1234.0 is printed as "1,234 人".
            mFormat = new DecimalFormat("###,###,###,##0");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mFormat.format(value) + " 人";
        }
    }

    @Override
    public void onDestroy() {
        // The ScreenManager resource is closed only when Constant.getOpenVedio is false.
        if (!Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }
        super.onDestroy();
    }
}
