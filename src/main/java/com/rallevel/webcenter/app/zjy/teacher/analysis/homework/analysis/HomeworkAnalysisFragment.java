/*
 * Builds a teacher's homework analysis screen with three charts: a pie chart of the share of
 * students answering on web, Android and iOS, a bar chart of answer time per device, and a bar
 * chart counting students in each answer-time band. The two device charts are inflated as separate
 * pages and handed to a BGABanner, while the answer-time chart comes from the bound layout.
 * Setting the page to loading asks the presenter for the analysis, using the ids from the
 * BeanWrongData argument read in onCreate. The success callback then fills all three charts, so
 * the charts and TextViews created in initView must already exist.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.util.MemberFormatter;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.answertime.AnswerTimeHwFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.device.DeviceHwDetailFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisContract;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisPresenter;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.MathUtil;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 作业-答题-设备占比，用时分析
 */
public class HomeworkAnalysisFragment extends BaseMvpLazyFragment<HkDataAnalysisPresenter> implements HkDataAnalysisContract.View {
    @BindView(R2.id.device_detail)
    TextView deviceDetail;
    @BindView(R2.id.pager)
    BGABanner pager;
    @BindView(R2.id.answer_time_detail)
    TextView answerTimeDetail;
    @BindView(R2.id.answer_time_chart)
    BarChart answerTimeChart;

    /**
     * pieView and barView are inflated apart from the fragment layout and become the two banner
     * pages; their charts are kept so the success callback can fill them.
     */
    private View pieView;
    private PieChart mPieChart;

    private View barView;
    private BarChart mBarChart;

    /**
     * Loaded in onCreate and shared by axis labels, the pie's center text and bar value text.
     */
    private Typeface typeface;
    /**
     * Label order matches mColor and the device index stored as each PieEntry's data: 0 web, 1
     * Android, 2 iOS.
     */
    private String[] mParties = new String[]{
            "网页端", "安卓端", "苹果端"
    };

    /**
     * Read from the arguments in onCreate; the request and both detail screens dereference it, so
     * the fragment must be created through newInstance.
     */
    private BeanWrongData data;
    //网页  安卓  苹果
    private Integer[] mColor = new Integer[]{
            0xFFFFCF65, 0xFFF56353, 0xFF539FF5
    };

    /**
     * Filled with the same label strings as the pie entries, because the pie itself draws no slice
     * text or values.
     */
    private TextView webText, androidText, iosText;


    /**
     * Stores data under the "BeanWrongData" key, which onCreate reads back with getArguments()
     * without a null check.
     */
    public static HomeworkAnalysisFragment newInstance(BeanWrongData data) {
        Bundle args = new Bundle();
        HomeworkAnalysisFragment fragment = new HomeworkAnalysisFragment();
        args.putParcelable("BeanWrongData", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = getArguments().getParcelable("BeanWrongData");
        typeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_hw_analysis;
    }

    @Override
    public void fetchData() {
        // Loading is started only through setCurrentPage, so one state change is the single
        // trigger for the request.
        setCurrentPage(PageType.loading);
    }



    @Override
    protected void initPresenter() {
        mPresenter = new HkDataAnalysisPresenter();
    }

    @Override
    public void initView() {
        initDeviceChart();
        initAnswerChart();

    }

    private void initAnswerChart() {
        // Any type other than 1 selects the answer-time band labels and the "人" formatter.
        initBarChart(answerTimeChart, 2);
    }

    private void initDeviceChart() {
        initBing();
        initZhu();
        // The banner shows pages in list order: the pie first, then the device time bars.
        List<View> views = new ArrayList<>();
        views.add(pieView);
        views.add(barView);
        pager.setData(views);
    }


    private void initZhu() {
        barView = View.inflate(mContext, R.layout.web_sentiment_zhu, null);
        mBarChart = barView.findViewById(R.id.zhu_chart);
        // Type 1 selects device labels on the x axis and the minute formatter.
        initBarChart(mBarChart, 1);
    }

    /**
     * Sets up a static bar chart: touch, drag, zoom, both Y axes and the legend are turned off, so
     * only bars, x labels and value text are drawn. chartType 1 gives device labels; any other
     * value gives time-band labels.
     */
    private void initBarChart(BarChart chart, int chartType) {
        chart.setNoDataText("暂无数据");
        chart.setBackgroundColor(Color.WHITE);
        chart.setOnChartGestureListener(null);
        chart.setExtraOffsets(10, 10, 10, 10);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.animateY(2000);
        chart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);

        chart.setDragEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleEnabled(false);

        chart.setTouchEnabled(false);

        IAxisValueFormatter xAxisFormatter = chartType == 1 ? new DeviceFormatter(chart) : new ScoreAxisValueFormatter(chart);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels on whole positions, which the formatters match by exact
        // equality against the bar x values.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);

        IAxisValueFormatter dev = null;
        if (chartType == 1) {
            dev = new DeviceValueFormatter();
        } else {
            dev = new TestMumberAxisValueFormatter();
        }

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setLabelCount(8, true);
        leftAxis.setValueFormatter(dev);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // A minimum of 0 makes bars rise from zero even when all values are close together.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(typeface);
        rightAxis.setLabelCount(8, true);
        rightAxis.setValueFormatter(dev);
        rightAxis.setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getXAxis().setDrawAxisLine(false);
        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.invalidate();
    }

    /**
     * Maps x positions 0 to 4 to the five answer-time bands; any other value, such as 5 or 2.5,
     * gets the empty last string. Example: 3 gives "90-120分钟".
     */
    public class ScoreAxisValueFormatter implements IAxisValueFormatter {
        String[] mMonths = new String[]{
                "0-30分钟", "30-60分钟", "60-90分钟", "90-120分钟", "120分钟以上",""
        };
        private BarLineChartBase<?> chart;

        ScoreAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (value == 0) {
                return mMonths[0];
            } else if (value == 1) {
                return mMonths[1];
            } else if (value == 2) {
                return mMonths[2];
            } else if (value == 3) {
                return mMonths[3];
            }else if(value == 4){
                return mMonths[4];
            }
            return mMonths[5];
        }
    }

    /**
     * Maps 0 to web and 1 to Android; every other value, including negatives or fractions, falls
     * through to the iOS label.
     */
    public class DeviceFormatter implements IAxisValueFormatter {
        String[] devices = new String[]{
                "网页端", "安卓端", "苹果端"
        };
        private BarLineChartBase<?> chart;

        DeviceFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (value == 0) {
                return devices[0];
            } else if (value == 1) {
                return devices[1];
            }
            return devices[2];
        }
    }

    /**
     * Configures a non-interactive donut chart with a 75% hole and center text; entry labels and
     * the legend are hidden, and the three TextViews beside it carry the numbers.
     */
    private void initBing() {
        pieView = View.inflate(mContext, R.layout.web_sentiment_bing, null);
        webText = pieView.findViewById(R.id.web);
        androidText = pieView.findViewById(R.id.android);
        iosText = pieView.findViewById(R.id.ios);
        mPieChart = pieView.findViewById(R.id.bing_chart);
        mPieChart.setNoDataText("暂无数据");
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDragDecelerationFrictionCoef(0.8f);
        mPieChart.setCenterTextTypeface(typeface);
        mPieChart.setCenterText(generateCenterSpannableText());
        mPieChart.setExtraOffsets(0, 20, 0, 20);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(75f);
        mPieChart.setTransparentCircleRadius(75f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setUsePercentValues(false);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);
        mPieChart.setTouchEnabled(false);
        // enable selection
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.setOnChartValueSelectedListener(null);

        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mPieChart.getLegend();
        l.setEnabled(false);

    }

    /**
     * One gray color and 1.3x size are applied across the whole string, with flags 0.
     */
    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString("各终端占比");
        s.setSpan(new ForegroundColorSpan(0xFF7E868F), 0, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, s.length(), 0);
        return s;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state triggers work here; every other state is ignored.
        switch (pageType) {
            case loading:
                mPresenter.getHkDataAnalysis(data.getCourseOpenId(), data.getOpenClassId(), data.getId(), 2);
                break;
            default:
                break;
        }

    }

    @OnClick({R2.id.device_detail, R2.id.answer_time_detail})
    public void onViewClicked(View view) {
        // Taps rejected by CommonUtil.isNotFastClick are dropped, which blocks rapid repeated
        // taps.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }

        int id = view.getId();
        // Both detail screens get the same three ids under the same keys.
        Bundle bundle = new Bundle();

        bundle.putString("ykt_course_open_id", data.getCourseOpenId());
        bundle.putString("ykt_open_class_id", data.getOpenClassId());
        bundle.putString("homeworkId", data.getId());
        if (id == R.id.device_detail) {
            startContainerActivity(DeviceHwDetailFragment.class.getCanonicalName(), bundle);
        } else if (id == R.id.answer_time_detail) {
            startContainerActivity(AnswerTimeHwFragment.class.getCanonicalName(), bundle);
        }


    }

    /**
     * The device bar and band charts are redrawn here after their data changes; the pie redraws
     * itself inside setPieChartData.
     */
    @Override
    public void getHkDataAnalysisSuccess(HkDataAnalysisBean bean) {
        setDeviceBingData(bean.getDeviceAnalysis());
        setDeviceZhuData(bean.getDeviceAnswerTime());

        setChartData(bean.getUseTimeParagraph());
        mBarChart.invalidate();
        answerTimeChart.invalidate();
    }


    private void setDeviceBingData(HkDataAnalysisBean.DeviceAnalysisBean deviceAnalysis) {
        List<PieEntry> entries = new ArrayList<>();
        // Shares are fractions: the slice uses the raw value, while the label scales it by 100.
        // Example: web share 0.25 with 10 users becomes the label "网页端：" plus
        // MathUtil.getFormat(25.0), then "%、10人".
        String web = mParties[0] + "：" + MathUtil.getFormat(deviceAnalysis.getWebStuUse() * 100D) + "%、" + deviceAnalysis.getWebStuUseCount() + "人";
        String android = mParties[1] + "：" + MathUtil.getFormat(deviceAnalysis.getAndroidStuUse() * 100D) + "%、" + deviceAnalysis.getAndroidStuUseCount() + "人";
        String ios = mParties[2] + "：" + MathUtil.getFormat(deviceAnalysis.getIosStuUse() * 100D) + "%、" + deviceAnalysis.getIosStuUseCount() + "人";
        // The third argument stores the device index as entry data, and setPieChartData uses it to
        // pick the slice color.
        entries.add(new PieEntry((float) deviceAnalysis.getWebStuUse(), web, 0));
        entries.add(new PieEntry((float) deviceAnalysis.getAndroidStuUse(), android, 1));
        entries.add(new PieEntry((float) deviceAnalysis.getIosStuUse(), ios, 2));
        webText.setText(web);
        androidText.setText(android);
        iosText.setText(ios);

        setPieChartData(entries);
    }

    /**
     * The first call creates the data set with its formatter, color and width; later calls only
     * swap the entries, so those settings are kept.
     */
    private void setDeviceZhuData(HkDataAnalysisBean.DeviceAnswerTimeBean deviceAnswerTime) {
        ArrayList<BarEntry> entries = new ArrayList<>();

        entries.add(new BarEntry(0, (float) deviceAnswerTime.getWebStuUseTime()));
        entries.add(new BarEntry(1, (float) deviceAnswerTime.getAndroidStuUseTime()));
        entries.add(new BarEntry(2, (float) deviceAnswerTime.getIosStuUseTime()));

        BarData data = mBarChart.getData();
        if (data != null && data.getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) data.getDataSetByIndex(0);
            set1.setValues(entries);
            data.notifyDataChanged();
            mBarChart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(entries, "TIME");
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // Float concatenation always shows a decimal: 12 renders as "12.0分钟" and 12.5
                    // as "12.5分钟".
                    return value + "分钟";
                }
            });
            set1.setDrawIcons(false);
            int startColor1 = Color.rgb(83, 159, 245);
            set1.setColors(startColor1);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data1 = new BarData(dataSets);
            data1.setValueTextSize(10f);
            data1.setValueTypeface(typeface);
            // Each bar takes 0.3 of one x unit, leaving wide gaps between the three bars.
            data1.setBarWidth(0.3f);

            mBarChart.setData(data1);
            mBarChart.notifyDataSetChanged();
        }
    }


    /**
     * Replaces the pie data on every call rather than updating it. Each entry's data must be an
     * Integer from 0 to 2, or the cast or the mColor lookup fails.
     */
    private void setPieChartData(List<PieEntry> values) {

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(3f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            colors.add(mColor[(int) values.get(i).getData()]);
        }

        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MemberFormatter());
        data.setHighlightEnabled(true);
        // Slice values are hidden; the percentages appear only in the TextViews.
        data.setDrawValues(false);
        //饼图不显示文字
        mPieChart.setDrawSliceText(false);
        mPieChart.setData(data);
        // Passing null clears any earlier highlight before the new data is drawn.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }


    /**
     * The five band counts go to x positions 0 to 4, matching ScoreAxisValueFormatter. As in
     * setDeviceZhuData, later calls only replace the values.
     */
    private void setChartData(HkDataAnalysisBean.UseTimeParagraphBean paragraph) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, paragraph.getUseTimeParStuCoutOne()));
        entries.add(new BarEntry(1, paragraph.getUseTimeParStuCoutTwo()));
        entries.add(new BarEntry(2, paragraph.getUseTimeParStuCoutThree()));
        entries.add(new BarEntry(3, paragraph.getUseTimeParStuCoutFour()));
        entries.add(new BarEntry(4, paragraph.getUseTimeParStuCoutFive()));
        BarData data = answerTimeChart.getData();
        if (data != null && data.getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) data.getDataSetByIndex(0);
            set1.setValues(entries);
            data.notifyDataChanged();
            answerTimeChart.notifyDataSetChanged();

        } else {
            BarDataSet set1 = new BarDataSet(entries, "ANSWERTIME");
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // The cast truncates toward zero: 3.0 shows as "3人" and 2.9 as "2人".
                    return (int) value + "人";
                }
            });
            int startColor1 = Color.rgb(83, 159, 245);
            set1.setColors(startColor1);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            set1.setDrawIcons(false);

            dataSets.add(set1);
            BarData data1 = new BarData(dataSets);
            data1.setValueTextSize(10f);
            data1.setValueTypeface(typeface);
            data1.setBarWidth(0.3f);
            answerTimeChart.setData(data1);
            answerTimeChart.notifyDataSetChanged();
        }
    }


    /**
     * Formats with thousands grouping and no decimals, using DecimalFormat's default half-even
     * rounding. Example: 1234.6 gives "1,235 人".
     */
    public class TestMumberAxisValueFormatter implements IAxisValueFormatter {
        private DecimalFormat mFormat;

        TestMumberAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            return mFormat.format(value) + " 人";
        }
    }

    /**
     * Same grouping and rounding as TestMumberAxisValueFormatter, with a minutes suffix: 45.2
     * gives "45 分钟".
     */
    public class DeviceValueFormatter implements IAxisValueFormatter {
        private DecimalFormat mFormat;

        DeviceValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            return mFormat.format(value) + " 分钟";
        }
    }

}
