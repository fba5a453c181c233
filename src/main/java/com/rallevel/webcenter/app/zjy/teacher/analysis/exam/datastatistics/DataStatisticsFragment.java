/*
 * Shows score statistics for one exam: a five-band bar chart of student counts, three donut charts
 * for pass, good and excellent rates paged in a banner, and overview figures as text. newInstance
 * stores the exam identity, which onCreate reads back; initView builds the charts, and fetchData
 * goes through setCurrentPage(loading) to ask the presenter for the analysis. On success,
 * getOnlineExamAnalysisSuccess fills each section present in the AnalysisBean and redraws.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.bean.AnalysisBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.common.ExamAnalysisContract;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.common.ExamAnalysisPresenter;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.DataDetailFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.gradedetail.GradeDetailFragment;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DataStatisticsFragment extends BaseMvpLazyFragment<ExamAnalysisPresenter> implements ExamAnalysisContract.View {

    private static String TAG = "HomeworkAnalysisFragment";
    private Typeface mTfLight;
    /**
     * Exam identity read from the fragment arguments; its course, class and exam ids feed both the
     * analysis request and the bundles for the detail screens.
     */
    private BeanWrongData data;
    private int classTotalCount;

    @BindView(R.id.barchart_grade_static)
    BarChart mGradeChart;
    @BindView(R.id.grade_detail)
    TextView mGradeDetail;
    @BindView(R.id.avgScore)
    TextView mAvgScore;
    @BindView(R.id.maxScore)
    TextView mMaxScore;
    @BindView(R.id.miniScore)
    TextView mMiniScore;
    @BindView(R.id.unpaidCount)
    TextView mUnpaidCount;
    @BindView(R.id.invalidCount)
    TextView mInvalidCount;
    @BindView(R.id.pager)
    BGABanner mPager;
    Unbinder unbinder;

    /**
     * The six pie-page widgets below are not bound by ButterKnife; they are looked up in the
     * banner pages inflated during initView, so they stay null until initView has run.
     */
    TextView passStuCount;
    TextView goodStuCount;
    TextView exStuCount;
    PieChart mPassPieChart;
    PieChart mGoodPieChart;
    PieChart mExcellentPieChart;

    View layoutFirst;
    View layoutSecond;

    public static DataStatisticsFragment newInstance(BeanWrongData data) {
        Bundle bundle = new Bundle();
        DataStatisticsFragment fragment = new DataStatisticsFragment();
        bundle.putParcelable("BeanWrongData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments built by newInstance; without them getArguments() returns null and
        // this line throws.
        data = getArguments().getParcelable("BeanWrongData");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ExamAnalysisPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_datastatistics;
    }

    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);

    }

    @Override
    public void initView() {
        // The pie views must exist before the response arrives, because
        // getOnlineExamAnalysisSuccess writes into the charts and count labels created here.
        intPieView();
        initChartView();
    }

    private void intPieView() {
        initFirstPieView();
        initSecondPieView();
        List<View> views = new ArrayList<>();
        views.add(layoutFirst);
        views.add(layoutSecond);
        mPager.setData(views);
    }

    private void initFirstPieView() {

        layoutFirst = View.inflate(mContext, R.layout.web_fragment_datastatistics_firsrpie, null);
        mPassPieChart = layoutFirst.findViewById(R.id.passpie);
        mPassPieChart.setNoDataText("暂无数据");
        mGoodPieChart = layoutFirst.findViewById(R.id.goodpie);
        mGoodPieChart.setNoDataText("暂无数据");
        passStuCount = layoutFirst.findViewById(R.id.passStuCount);
        goodStuCount = layoutFirst.findViewById(R.id.goodStuCount);

        InitializePie(mPassPieChart);
        InitializePie(mGoodPieChart);
    }

    private void initSecondPieView() {
        layoutSecond = View.inflate(mContext, R.layout.web_fragment_datastatistics_senpie, null);
        mExcellentPieChart = layoutSecond.findViewById(R.id.expie);
        mExcellentPieChart.setNoDataText("暂无数据");
        exStuCount = layoutSecond.findViewById(R.id.exStuCount);

        InitializePie(mExcellentPieChart);
    }

    /**
     * Builds the donut's center label as two lines: the percentage with two decimals in bold, dark
     * grey and 1.5x size, then the title in lighter grey. The value is already a percentage, e.g.
     * setPieData passes 0.6234 * 100, giving "62.34%" above "及格率"; the pattern also groups
     * thousands and shows zero as "0.00".
     */
    private SpannableStringBuilder generateCenterSpannableText(float value, String title) {


        SpannableStringBuilder sb = new SpannableStringBuilder();
        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(Color.parseColor("#545454"));

        SpannableString s = new SpannableString(df.format(value) + "%\n");
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(fcs1, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.5f), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ForegroundColorSpan fcs2 = new ForegroundColorSpan(Color.parseColor("#7E868F"));
        SpannableString s2 = new SpannableString(title);
        s2.setSpan(fcs2, 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append(s);
        sb.append(s2);

        return sb;
    }

    /**
     * Configures the bar chart once as a static display: no description, legend, y axes, grid or
     * touch, with x labels at the bottom supplied by ScoreAxisValueFormatter.
     */
    private void initChartView() {
        mGradeChart.setBackgroundColor(Color.WHITE);
        mGradeChart.setDrawBarShadow(false);
        mGradeChart.setDrawValueAboveBar(true);
        mGradeChart.getDescription().setEnabled(false);//数据描述
        mGradeChart.animateY(2000);
        // Values are drawn only while fewer than 60 entries are visible; the five bars stay below
        // that.
        mGradeChart.setMaxVisibleValueCount(60);  //  限制条目个数
        mGradeChart.setPinchZoom(false);
        mGradeChart.setDrawGridBackground(false);
        // Extra bottom offset keeps room below the bars for the score-band labels.
        mGradeChart.setExtraOffsets(0, 0, 0, 20);


        ScoreAxisValueFormatter scoreAxisValueFormatter = new ScoreAxisValueFormatter(mGradeChart);
        XAxis xAxis = mGradeChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);//  不绘制栅格线
        // Granularity 1 keeps labels on whole x positions, matching the integer positions 0 to 4
        // used by setChartData and named by the formatter.
        xAxis.setGranularity(1f); // only intervals of 1
        xAxis.setLabelCount(7);//  绘制多少个标签
        xAxis.setValueFormatter(scoreAxisValueFormatter);


        YAxis rightAxis = mGradeChart.getAxisRight();
        // With both y axes hidden, counts are read only from the value labels drawn above each
        // bar.
        rightAxis.setEnabled(false);
        YAxis leftAxis = mGradeChart.getAxisLeft();
        leftAxis.setEnabled(false);
        mGradeChart.getXAxis().setDrawAxisLine(false);

        mGradeChart.setDoubleTapToZoomEnabled(false);
        mGradeChart.setDragEnabled(false);
        mGradeChart.setScaleXEnabled(false);
        mGradeChart.setScaleYEnabled(false);
        mGradeChart.setScaleEnabled(false);
        mGradeChart.setTouchEnabled(false);

        mGradeChart.getLegend().setEnabled(false);//  隐藏图例

        mGradeChart.setNoDataText("暂无数据");
        mGradeChart.invalidate();
    }

    /**
     * Plots one bar per score band at x 0 to 4, in the order ScoreAxisValueFormatter labels them,
     * so x 2 is the 40-60分 band. If the chart already has a data set, its values are replaced in
     * place and the chart is notified; otherwise a styled BarData is built, so later responses
     * reuse the first data set.
     */
    private void setChartData(AnalysisBean.ScoreParagraph data) {
        ArrayList<BarEntry> values = new ArrayList<>();

        values.add(new BarEntry(0f, data.getScoreParagraphCountOne()));

        values.add(new BarEntry(1f, data.getScoreParagraphCountTwo()));

        values.add(new BarEntry(2f, data.getScoreParagraphCountThree()));

        values.add(new BarEntry(3f, data.getScoreParagraphCountFour()));

        values.add(new BarEntry(4f, data.getScoreParagraphCountFive()));


        if (mGradeChart.getData() != null && mGradeChart.getData().getDataSetCount() > 0) {
            BarDataSet dataSet = (BarDataSet) mGradeChart.getData().getDataSetByIndex(0);
            dataSet.setValues(values);
            mGradeChart.getData().notifyDataChanged();
            mGradeChart.notifyDataSetChanged();
        } else {
            BarDataSet dataSet = new BarDataSet(values, "TEST");

            dataSet.setDrawIcons(false);
            dataSet.setColors(new int[]{Color.rgb(83, 159, 245)});
            // Shows each bar's count as a whole number of people; the float is truncated, so 12.0
            // becomes "12人".
            dataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> (int) value + "人");


            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            barData.setValueTypeface(mTfLight);
            barData.setBarWidth(0.5f);
            mGradeChart.setData(barData);
        }

    }

    /**
     * Turns a bar x position into its score-band label; positions 0 to 4 map to the five bands in
     * order, e.g. 3 gives "60-80分".
     */
    public class ScoreAxisValueFormatter implements IAxisValueFormatter {

        private BarLineChartBase<?> chart;
        protected String[] mScores = new String[]{
                "0-20分", "20-40分", "40-60分", "60-80分", "80-100分"
        };

        public ScoreAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (value == 0) {
                return mScores[0];
            } else if (value == 1) {
                return mScores[1];
            } else if (value == 2) {
                return mScores[2];
            } else if (value == 3) {
                return mScores[3];
            } else if (value == 4) {
                return mScores[4];
            } else {
                return mScores[5];
            }
        }
    }


    /**
     * Handles the two detail links and the info icon; each action is also gated by
     * CommonUtil.isNotFastClick, on top of the debouncing listener installed by the binding.
     */
    @OnClick({R.id.data_detail, R.id.grade_detail, R.id.exclamation})
    public void onViewClicked(View view) {
        // The bundle carries the course, class and exam ids under fixed keys and is built before
        // the branch, though only the two detail screens receive it.
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", data.getCourseOpenId());
        bundle.putString("ykt_open_class_id", data.getOpenClassId());
        bundle.putString("examId", data.getId());

        int id = view.getId();
        if (id == R.id.data_detail) {
            if (CommonUtil.isNotFastClick()) {
                startContainerActivity(DataDetailFragment.class.getCanonicalName(), bundle);
            }
        } else if (id == R.id.grade_detail) {
            if (CommonUtil.isNotFastClick()) {
                startContainerActivity(GradeDetailFragment.class.getCanonicalName(), bundle);
            }
        } else if (id == R.id.exclamation) {
            if (CommonUtil.isNotFastClick()) {
                // The dialog text defines the three rates as the share of students scoring at
                // least 60, 75 and 85 points for pass, good and excellent; both buttons just
                // dismiss it.
                new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("")
                        .setContentText("及格率 \n得分>=60分的学生人数占该考试所有学生的比重; \n\n\n良好率 \n得分>=75分的学生人数占该考试所有学生的比重; \n\n\n优秀率 \n得分>=85分的学生人数占该考试所有学生的比重")
                        .setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
                        .setConfirmText("我知道了")
                        .setConfirmClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                        .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                        .show();

            }
        }
    }

    /**
     * Fills each section independently: a missing score paragraph, distribution or overview leaves
     * that part as it was while the rest still updates. Assumes initView has run, since the pie
     * charts and labels written here are created there.
     */
    @Override
    public void getOnlineExamAnalysisSuccess(AnalysisBean analysisBean) {
        classTotalCount = analysisBean.getOpenClassStuCount();
        if (analysisBean.getScoreParagraph() != null) {
            setChartData(analysisBean.getScoreParagraph());
        }

        if (analysisBean.getScoreDistribution() != null) {
            AnalysisBean.ScoreDistribution scoreDistribution = analysisBean.getScoreDistribution();
            // The three rates share one pipeline; only the chart, the count label and the title
            // prefix differ, e.g. "良好" yields the center title "良好率" and the label "良好人数：n".
            setPieData(mPassPieChart, scoreDistribution.getPassScoreCount(), scoreDistribution.getPassRate(), passStuCount, "及格");
            setPieData(mGoodPieChart, scoreDistribution.getGoodScoreCount(), scoreDistribution.getGoodRate(), goodStuCount, "良好");
            setPieData(mExcellentPieChart, scoreDistribution.getExcellentScoreCount(), scoreDistribution.getExcellentRate(), exStuCount, "优秀");
        }

        if (analysisBean.getDataOverview() != null) {
            overviewData(analysisBean.getDataOverview());
        }

        mPassPieChart.invalidate();
        mGoodPieChart.invalidate();
        mExcellentPieChart.invalidate();
        mGradeChart.invalidate();

    }

    /**
     * Shared donut styling: a large white hole holds the center text, slice labels and legend are
     * hidden, values are treated as percentages, and rotation and tap highlighting are off so the
     * chart is display only.
     */
    private void InitializePie(PieChart pieChart) {
        //禁用描述
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // Loads the typeface from the app assets on every call, so OpenSans-Light.ttf must exist
        // there or createFromAsset throws.
        pieChart.setCenterTextTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf"));
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(80f);
        pieChart.setTransparentCircleRadius(65f);
        pieChart.setDrawCenterText(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(true);
        pieChart.setRotationAngle(0);
        // disable rotation of the pieChart by touch
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.getLegend().setEnabled(false);  // 隐藏底部分类标签

    }

    /**
     * Builds a two-slice data set for a rate given as a fraction from 0 to 1. Both adds insert at
     * index 0, so the list ends as [1 - rate, rate]; with rate 0.75 that is [0.25, 0.75], and the
     * colors pair up in the same order, the pale first color for the remainder and the yellow
     * second color for the rate.
     */
    private PieDataSet InitializeDataSet(float rate) {
        List<PieEntry> entries = new ArrayList<>();

        entries.add(0, new PieEntry(rate));

        entries.add(0, new PieEntry(1 - rate));

        PieDataSet d = new PieDataSet(entries, "");

        //分割区域之间的间隔
        d.setSliceSpace(3f);
        d.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(Color.rgb(236, 243, 244));
        colors.add(Color.rgb(225, 207, 101));

        d.setColors(colors);

        //设置默认偏移百分比
        d.setValueLinePart1OffsetPercentage(80f);
        // 线条长度
        d.setValueLinePart1Length(0.2f);
        d.setValueLinePart2Length(0.4f);
        // 显示百分比信息位置
        d.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        return d;
    }

    /**
     * Fills one donut: slices from the rate, center text from the rate as a percentage, and the
     * count label with the title prefix. passRate must be a fraction, since it is both split as 1
     * - rate and multiplied by 100; a value of 75 would give a negative slice and "7,500.00%".
     */
    private void setPieData(PieChart pieChart, int passScoreCount, float passRate, TextView textView, String s) {
        PieDataSet dataSet = InitializeDataSet(passRate);
        pieChart.setCenterText(generateCenterSpannableText(passRate * 100, s + "率"));

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);  //是否显示分区内数据
        pieChart.setDrawSliceText(false);
        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        pieChart.invalidate();
        textView.setText(s + "人数：" + passScoreCount);
    }

    private void overviewData(AnalysisBean.DataOverview dataOverview) {
        mAvgScore.setText(String.valueOf(dataOverview.getAvgScore()));
        mMaxScore.setText(String.valueOf(dataOverview.getMaxScore()));
        mMiniScore.setText(String.valueOf(dataOverview.getMiniScore()));
        mUnpaidCount.setText(String.valueOf(dataOverview.getUnpaidCount()));
        mInvalidCount.setText(String.valueOf(dataOverview.getInvalidCount()));
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Only the loading page type does anything here; it issues the analysis request with the
     * argument ids and type 1, and any other page type is ignored.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                mPresenter.getOnlineExamAnalysis(data.getCourseOpenId(), data.getOpenClassId(), data.getId(),1);
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the base class creating the view, since ButterKnife searches that
        // view for the annotated ids.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind clears the bound fields; calling it a second time throws IllegalStateException
        // from the binder.
        unbinder.unbind();
    }
}
