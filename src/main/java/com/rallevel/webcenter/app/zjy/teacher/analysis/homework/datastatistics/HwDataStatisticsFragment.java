/*
 * Shows a teacher's statistics for one homework: a five-band score bar chart, three ring charts
 * for the pass, good and excellent rates paged in a banner, and summary numbers. The homework
 * record comes in through the arguments bundle in onCreate. fetchData switches to the loading
 * page, whose setCurrentPage branch asks the presenter for the analysis, and
 * getHkDataAnalysisSuccess fills the charts from whichever parts of the result are non-null.
 * initView must run before that callback, because it inflates the banner pages and assigns the pie
 * charts and count labels the callback writes to. Clicks open detail screens or an explanation
 * dialog, all keyed by the same homework identifiers.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.prinono.widget.dialog.SweetAlertDialog;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisContract;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisPresenter;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.datadetail.HwDataDetailFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.gradedetail.HwGradeDetailFragment;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's View: the presenter made in initPresenter reports results through
 * getHkDataAnalysisSuccess and showMessage.
 */
public class HwDataStatisticsFragment extends BaseMvpLazyFragment<HkDataAnalysisPresenter> implements HkDataAnalysisContract.View {

    @BindView(R.id.barchart_grade_static)
    BarChart mGradeChart;
    @BindView(R.id.pager)
    BGABanner mPager;
    @BindView(R.id.grade_detail)
    TextView mGradeDetail;
    /**
     * These charts and labels are not bound from the fragment layout. They live in the banner
     * pages and stay null until intPieView runs.
     */
    PieChart mPassPieChart;
    PieChart mGoodPieChart;
    PieChart mExcellentPieChart;
    TextView exStuCount;
    TextView goodStuCount;
    TextView passStuCount;
    @BindView(R.id.avgScore)
    TextView mAvgScore;
    @BindView(R.id.maxScore)
    TextView mMaxScore;
    @BindView(R.id.miniScore)
    TextView mMiniScore;
    @BindView(R.id.unSubmitCount)
    TextView mUnSubmitCount;
    Unbinder unbinder;
    /**
     * The two banner pages: the first holds the pass and good charts, the second holds the
     * excellent chart.
     */
    View layoutFirst;
    View layoutSecond;
    private Typeface mTfLight;
    /**
     * Homework record from the arguments. Its course open id, class id and id feed both the
     * analysis request and the bundle passed to the detail screens.
     */
    private BeanWrongData data;

    /**
     * The record is stored under the key "BeanWrongData", which onCreate reads back, so the two
     * keys must stay identical.
     */
    public static HwDataStatisticsFragment newInstance(BeanWrongData beanWrongData) {
        HwDataStatisticsFragment fragment = new HwDataStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BeanWrongData", beanWrongData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns a bundle only when the fragment was built through newInstance or
        // given arguments some other way.
        data = getArguments().getParcelable("BeanWrongData");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HkDataAnalysisPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_hwdatastatistics;
    }

    /**
     * Does not call the presenter itself: switching to the loading page makes setCurrentPage send
     * the request.
     */
    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    public void initView() {
        intPieView();
        initChartView();
    }

    /**
     * Both pages are built first and then handed to the banner in list order, so the pass and good
     * charts appear on the first page.
     */
    private void intPieView() {
        initFirstPieView();
        initSecondPieView();
        List<View> list = new ArrayList<>();
        list.add(layoutFirst);
        list.add(layoutSecond);
        mPager.setData(list);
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
     * Shared styling for all three rings. Percent values are on, so slices are read as fractions
     * of the whole. The 80% hole leaves a thin ring for the center text, and tap highlighting,
     * rotation and the legend are off. The Y animation starts here, before any data is set.
     */
    private void InitializePie(PieChart chart) {
        chart.getDescription().setEnabled(false);
        chart.setDragDecelerationFrictionCoef(0.95f);
        // The font is loaded from the assets again on every call, once per chart.
        chart.setCenterTextTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf"));
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(80f);
        chart.setTransparentCircleRadius(65f);
        chart.setDrawCenterText(true);
        chart.setDrawEntryLabels(false);
        chart.setUsePercentValues(true);
        chart.setRotationAngle(0f);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        chart.getLegend().setEnabled(false);
    }

    /**
     * Makes the bar chart display-only: touch, drag, zoom and double-tap are all off. Both Y axes
     * are hidden, so only the formatter's X labels and the per-bar value labels show.
     */
    private void initChartView() {
        mGradeChart.setBackgroundColor(Color.WHITE);
        mGradeChart.setDrawBarShadow(false);
        mGradeChart.setDrawValueAboveBar(true);
        mGradeChart.getDescription().setEnabled(false);
        mGradeChart.animateY(2000);
        mGradeChart.setMaxVisibleValueCount(60);
        mGradeChart.setPinchZoom(false);
        mGradeChart.setDrawGridBackground(false);
        // The extra bottom offset of 20 leaves room for the score-range labels under the bars.
        mGradeChart.setExtraOffsets(0, 0, 0, 20);
        ScoreAxisValueFormatter scoreAxisValueFormatter = new ScoreAxisValueFormatter(mGradeChart);

        XAxis xAxis = mGradeChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps the axis labels on the whole positions 0 to 4 that
        // ScoreAxisValueFormatter maps to ranges.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(scoreAxisValueFormatter);
        mGradeChart.getAxisRight().setEnabled(false);
        mGradeChart.getAxisLeft().setEnabled(false);
        mGradeChart.getXAxis().setDrawAxisLine(false);

        mGradeChart.setDoubleTapToZoomEnabled(false);
        mGradeChart.setDragEnabled(false);
        mGradeChart.setScaleXEnabled(false);
        mGradeChart.setScaleYEnabled(false);
        mGradeChart.setScaleEnabled(false);
        mGradeChart.setTouchEnabled(false);
        mGradeChart.getLegend().setEnabled(false);
        mGradeChart.setNoDataText("暂无数据");
        mGradeChart.invalidate();
    }

    /**
     * Each section of the result is applied only when present. A missing section leaves that chart
     * with its earlier data or its no-data text. All four charts are redrawn at the end either
     * way.
     */
    @Override
    public void getHkDataAnalysisSuccess(HkDataAnalysisBean bean) {
        if (bean.getScoreParagraph() != null) {
            setChartData(bean.getScoreParagraph());
        }
        if (bean.getScoreDistribution() != null) {
            HkDataAnalysisBean.ScoreDistribution scoreDistribution = bean.getScoreDistribution();
            setPieData(mPassPieChart, scoreDistribution.getPassScoreCount(),
                    scoreDistribution.getPassRate(),
                    passStuCount, "及格");
            setPieData(mGoodPieChart, scoreDistribution.getGoodScoreCount(),
                    scoreDistribution.getGoodRate(),
                    goodStuCount, "良好");
            setPieData(mExcellentPieChart, scoreDistribution.getExcellentScoreCount(),
                    scoreDistribution.getExcellentRate(),
                    exStuCount, "优秀");
        }
        if (bean.getDataOverview() != null) {
            overviewData(bean.getDataOverview());
        }
        mPassPieChart.invalidate();
        mGoodPieChart.invalidate();
        mExcellentPieChart.invalidate();
        mGradeChart.invalidate();
    }

    /**
     * Bars sit at x = 0..4 in the same order as the formatter's five range labels. For example,
     * counts 2, 5, 9, 12 and 3 draw five bars labelled "0-20分" through "80-100分" with the values
     * "2人" to "3人".
     */
    private void setChartData(HkDataAnalysisBean.ScoreParagraph scoreParagraph) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, scoreParagraph.getScoreParagraphCountOne()));
        entries.add(new BarEntry(1, scoreParagraph.getScoreParagraphCountTwo()));
        entries.add(new BarEntry(2, scoreParagraph.getScoreParagraphCountThree()));
        entries.add(new BarEntry(3, scoreParagraph.getScoreParagraphCountFour()));
        entries.add(new BarEntry(4, scoreParagraph.getScoreParagraphCountFive()));

        // On a repeat load the existing data set is reused: only its values are replaced, and both
        // the data and the chart are notified so the bars are recomputed while the styling is
        // kept.
        if (mGradeChart.getData() != null && mGradeChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) mGradeChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            mGradeChart.getData().notifyDataChanged();
            mGradeChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(entries, "TEST");
            set.setDrawIcons(false);
            set.setColors(Color.rgb(83, 159, 245));
            set.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // The value is truncated to an int and given the "人" suffix, so 12.0 shows as
                    // "12人".
                    return (int) value + "人";
                }
            });
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Each bar takes half of one X unit, leaving a gap between neighbouring ranges.
            data.setBarWidth(0.5f);
            mGradeChart.setData(data);
        }
    }


    /**
     * Expects rate as a fraction. The center text shows rate * 100, so a rate of 0.75 gives
     * "75.00%" over level + "率". The label under the chart reads level + "人数：" + score.
     */
    private void setPieData(PieChart chart, int score, float rate, TextView msgCount, String level) {
        PieDataSet mDataSet = InitializeDataSet(rate);
        chart.setCenterText(generateCenterSpannableText(rate * 100, level + "率"));
        PieData mPieData = new PieData(mDataSet);
        mPieData.setDrawValues(false);
        chart.setDrawSliceText(false);
        chart.setData(mPieData);
        // Passing null clears any highlighted slice left from earlier data.
        chart.highlightValues(null);
        chart.invalidate();
        msgCount.setText(level + "人数：" + score);
    }

    /**
     * Both entries are inserted at index 0, so the final order is [1 - rate, rate]. For rate 0.3
     * the list is [0.7, 0.3]. The first color therefore paints the remainder and the second color
     * paints the rate slice.
     */
    private PieDataSet InitializeDataSet(float rate) {
        List<PieEntry> list = new ArrayList<>();
        list.add(0, new PieEntry(rate));
        list.add(0, new PieEntry(1 - rate));
        PieDataSet dataSet = new PieDataSet(list, "");
        //扇区间距大小
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(236, 243, 244));
        colors.add(Color.rgb(225, 207, 101));
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        return dataSet;
    }

    /**
     * Builds two lines of center text. The first is the percentage with two decimals and digit
     * grouping, in bold, dark grey and 1.5 times the size. The second is the level label in a
     * lighter grey. For example, 87.5 becomes "87.50%" followed by the label.
     */
    private SpannableStringBuilder generateCenterSpannableText(float value, String level) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        DecimalFormat mFormat = new DecimalFormat("###,###,##0.00");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#545454"));
        SpannableString spitString1 = new SpannableString(mFormat.format(value) + "%\n");
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // All three spans cover the whole first part, newline included, so the size change applies
        // to that line only.
        spitString1.setSpan(boldSpan, 0, spitString1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spitString1.setSpan(foregroundColorSpan, 0, spitString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spitString1.setSpan(new RelativeSizeSpan(1.5f), 0, spitString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan mspan = new ForegroundColorSpan(Color.parseColor("#7E868F"));
        SpannableString string = new SpannableString(level);
        string.setSpan(mspan,
                0,
                string.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spitString1);
        spannableStringBuilder.append(string);
        return spannableStringBuilder;
    }

    /**
     * Each value is shown through String.valueOf, so the text follows the default formatting of
     * its numeric type. The unpaid count fills the unsubmitted label.
     */
    private void overviewData(HkDataAnalysisBean.DataOverview dataOverview) {
        mAvgScore.setText(String.valueOf(dataOverview.getAvgScore()));
        mMaxScore.setText(String.valueOf(dataOverview.getMaxScore()));
        mMiniScore.setText(String.valueOf(dataOverview.getMiniScore()));
        mUnSubmitCount.setText(String.valueOf(dataOverview.getUnpaidCount()));
    }

    /**
     * Maps the bar chart's X positions to score-range labels. Index i of mScores is the label for
     * the bar at x = i built in setChartData.
     */
    public class ScoreAxisValueFormatter implements IAxisValueFormatter {
        protected String[] mScores = new String[]{
                "0-20分", "20-40分", "40-60分", "60-80分", "80-100分"
        };

        private BarLineChartBase<?> chart;

        public ScoreAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The float is compared exactly. This works because the granularity of 1 and the
            // whole-number bar positions keep the requested values at 0 through 4.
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

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    /**
     * Only the loading page is handled. It requests the analysis with the course open id, the
     * class id, the homework id and 1.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                mPresenter.getHkDataAnalysis(data.getCourseOpenId(), data.getOpenClassId(), data.getId(), 1);
                break;
        }
    }

    /**
     * The same three-key bundle is built for every click. The detail screens are opened in a
     * container activity by class name, and each branch is guarded by CommonUtil.isNotFastClick so
     * that rapid repeat taps are ignored.
     */
    @OnClick({R.id.grade_detail, R.id.data_detail, R.id.exclamation,})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id", data.getCourseOpenId());
        bundle.putString("ykt_open_class_id", data.getOpenClassId());
        bundle.putString("homeWorkId", data.getId());
        switch (view.getId()) {
            case R.id.data_detail:
                if (CommonUtil.isNotFastClick())
                    startContainerActivity(HwDataDetailFragment.class.getCanonicalName(), bundle);
                break;
            case R.id.grade_detail:
                if (CommonUtil.isNotFastClick())
                    startContainerActivity(HwGradeDetailFragment.class.getCanonicalName(), bundle);
                break;
            // The dialog explains the three rates as the share of all students on this homework
            // who scored at least 60 (pass), 75 (good) and 85 (excellent).
            case R.id.exclamation:
                if (CommonUtil.isNotFastClick()) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("")
                            .setContentText("及格率 \n" +
                                    "得分>=60分的学生人数占该作业所有学生的比重; \n\n\n" +
                                    "良好率 \n" +
                                    "得分>=75分的学生人数占该作业所有学生的比重; \n\n\n" +
                                    "优秀率 \n" +
                                    "得分>=85分的学生人数占该作业所有学生的比重")
                            .setTextAlignment(2)
                            .setConfirmText("我知道了")
                            .setConfirmClickListener(sDialog -> sDialog.dismiss())
                            .setCancelClickListener(sDialog -> sDialog.dismiss())
                            .show();
                }
                break;
        }
    }
}
