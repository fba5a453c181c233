/*
 * Shows an exam's analysis in four parts: device share as a pie chart, per-device answer minutes
 * as a bar chart, a paged grid of cut-screen entries, and a bar chart of student counts per
 * answering-time bucket. The pie and the per-device bar chart sit in a swipeable banner. onCreate
 * reads the exam from the arguments, and initView builds the empty charts and the grid. fetchData
 * asks ExamAnalysisPresenter for the analysis through setCurrentPage. getOnlineExamAnalysisSuccess
 * then fills every part from one AnalysisBean. The detail links open further fragments with the
 * course, class and exam ids.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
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
import com.prinono.widget.horizontalpagerecycle.HorizontalGridPage;
import com.prinono.widget.horizontalpagerecycle.PageBuilder;
import com.prinono.widget.horizontalpagerecycle.PageGridAdapter;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.R2;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.bean.AnalysisBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.common.ExamAnalysisContract;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.common.ExamAnalysisPresenter;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.answertime.AnswerTimeFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.cutscreen.CSFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.device.DeviceDetailFragment;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.util.MemberFormatter;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.util.Pager;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.MathUtil;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SentimentAnalysisFragment extends BaseMvpLazyFragment<ExamAnalysisPresenter> implements ExamAnalysisContract.View {

    /**
     * Shows the cut-screen student count wrapped in parentheses, set in
     * getOnlineExamAnalysisSuccess.
     */
    @BindView(R2.id.numbers)
    TextView numbers;
    @BindView(R2.id.pager_view)
    HorizontalGridPage pageView;
    @BindView(R2.id.device_detail)
    TextView deviceDetail;
    @BindView(R2.id.banner_pager)
    BGABanner pager;
    @BindView(R2.id.answer_time_chart)
    BarChart answerTimeChart;
    @BindView(R2.id.answer_time_detail)
    TextView answerTimeDetail;
    @BindView(R2.id.qieping)
    TextView qieping;
    @BindView(R2.id.qieping_detail)
    TextView qiepingDetail;
    /**
     * Created in initRecycle and refilled by setCutScreenList. It is null until initView has run.
     */
    private PageGridAdapter<AnalysisBean.CutScreenListBean> adapter;

    /**
     * Index order web, Android, iOS matches the pie entries' data indexes 0 to 2 and the entries
     * of mColor.
     */
    private String[] mParties = new String[]{
            "网页端", "安卓端", "苹果端"
    };

    /**
     * The exam passed through newInstance. It supplies the ids for the analysis request and for
     * every detail screen.
     */
    private BeanWrongData data;
    /**
     * Loaded once in onCreate and applied to the axis labels, the pie center text and the bar
     * value text.
     */
    Typeface typeface;

    /**
     * Use this factory: onCreate reads the exam back from the arguments under the key
     * "BeanWrongData", so both sides must use the same key.
     */
    public static SentimentAnalysisFragment newInstance(BeanWrongData wdata) {
        Bundle args = new Bundle();
        SentimentAnalysisFragment fragment = new SentimentAnalysisFragment();
        args.putParcelable("BeanWrongData", wdata);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance, and this line
        // then throws NullPointerException.
        data = getArguments().getParcelable("BeanWrongData");
        // Loaded here, before initView, so the charts built there already get the font.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");

    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_sentiment_analysis;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ExamAnalysisPresenter();
    }

    @Override
    public void fetchData() {
        // Loading is triggered by routing through setCurrentPage, which is where the request is
        // actually issued.
        setCurrentPage(PageType.loading);

    }

    @Override
    public void initView() {
        // initDeviceChart creates mBarChart, mPieChart and the three text views, and initRecycle
        // creates adapter. The success callback writes to all of them, so these calls must run
        // before data arrives.
        initDeviceChart();
        initRecycle();
        initAnswerChart();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state is handled; any other page type does nothing here.
        switch (pageType) {
            case loading:
                mPresenter.getOnlineExamAnalysis(data.getCourseOpenId(), data.getOpenClassId(), data.getId(), 2);
                break;
        }
    }

    private void initRecycle() {
        // One row of five cells per page, with a centred page indicator that switches between the
        // checked and unchecked circle drawables.
        PageBuilder pageBuilder = new PageBuilder.Builder()
                .setGrid(1, 5)
                .setPageMargin(5)
                .setIndicatorMargins(3, 2, 3, 2)
                .setIndicatorSize(15)
                .setIndicatorRes(
                        R.drawable.ic_svg_uncheck_circle, R.drawable.ic_svg_check_circle)
                .setIndicatorGravity(Gravity.CENTER)
                .setSwipePercent(30)
                .setShowIndicator(true)
                .build();
        pageView.init(pageBuilder);
        //step1.提供自定义的 List 适配器
        Pager pageAdaper = new Pager();
        //step2.提供自定义的 View 适配器
        adapter = new PageGridAdapter<>(pageAdaper);
        //step3. 设置适配器
        pageAdaper.setAdapter(adapter);
        // The adapter is initialised with the same builder as pageView before it is attached, so
        // both use the same grid size.
        adapter.init(pageBuilder);

        pageView.setAdapter(adapter);
    }


    /**
     * Both spans cover the whole text, giving it one grey colour at 1.3 times the normal size.
     */
    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString("各终端占比");
        s.setSpan(new ForegroundColorSpan(0xFF7E868F), 0, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, s.length(), 0);
        return s;
    }


    PieChart mPieChart;
    TextView iosText, androidText, webText;
    /**
     * Indexed by each PieEntry's data value: entry data 0 picks mColor[0], 1 picks mColor[1], 2
     * picks mColor[2].
     */
    private Integer[] mColor = new Integer[]{
            0xFFFFCF65, 0xFFF56353, 0xFF539FF5
    };

    /**
     * The banner pages are added in list order, so the pie view comes first and the bar view
     * second.
     */
    private void initDeviceChart() {
        initBing();
        initZhu();
        List<View> mViewList = new ArrayList<>();
        mViewList.add(bingView);
        mViewList.add(zhuView);
        pager.setData(mViewList);
    }

    BarChart mBarChart;

    /**
     * Shared setup for both bar charts. Type 1 gives device names on the x axis and minutes on the
     * y axis; any other type gives time buckets and student counts. Touch, drag and zoom are off.
     * The legend and both y axes are hidden, so only the x labels and the values above the bars
     * show. Both y axes start at 0.
     */
    private void initBarChart(BarChart chart, int type) {
        chart.setNoDataText("暂无数据");
        chart.setBackgroundColor(Color.WHITE);
        chart.setOnChartGestureListener(null);
        chart.setExtraOffsets(10f, 10f, 10f, 10f);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.animateY(2000);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(false);
        // For example, initZhu passes 1 and gets DeviceFormatter, while initAnswerChart passes 2
        // and gets ScoreAxisValueFormatter.
        IAxisValueFormatter xAxisFormatter = type == 1 ? new DeviceFormatter(chart) : new ScoreAxisValueFormatter(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps labels on whole x values, which are the only values the
        // formatters below map to names.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);
        IAxisValueFormatter custom = null;
        if (type == 1) custom = new DeviceValueFormatter();
        else custom = new TestMumberAxisValueFormatter();

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setLabelCount(8, true);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(typeface);
        rightAxis.setLabelCount(8, true);
        rightAxis.setValueFormatter(custom);
        rightAxis.setAxisMinimum(0f);

        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getLegend().setEnabled(false); // hide legend

        chart.invalidate();
    }

    View bingView, zhuView;

    /**
     * Stores the bar chart in mBarChart, which setDeviceZhuData and getOnlineExamAnalysisSuccess
     * use later.
     */
    private void initZhu() {
        zhuView = View.inflate(mContext, R.layout.web_sentiment_zhu, null);
        mBarChart = zhuView.findViewById(R.id.zhu_chart);
        initBarChart(mBarChart, 1);
    }

    /**
     * Stores the three legend text views and the pie chart used by setDeviceBingData. Hole and
     * transparent circle share a radius of 75 so the center text sits in a plain white ring. Touch
     * is off, so the tap highlighting set here is never triggered.
     */
    private void initBing() {
        bingView = View.inflate(mContext, R.layout.web_sentiment_bing, null);
        webText = bingView.findViewById(R.id.web);
        androidText = bingView.findViewById(R.id.android);
        iosText = bingView.findViewById(R.id.ios);
        mPieChart = bingView.findViewById(R.id.bing_chart);
        mPieChart.setNoDataText("暂无数据");
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setDragDecelerationFrictionCoef(0.8f);
        mPieChart.setCenterTextTypeface(typeface);
        mPieChart.setCenterText(generateCenterSpannableText());
        mPieChart.setExtraOffsets(0f, 20f, 0f, 20f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        mPieChart.setHoleRadius(75f);
        mPieChart.setTransparentCircleRadius(75f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setUsePercentValues(false); // 是否显示百分比
        mPieChart.setRotationAngle(0);
        // disable rotation of the chart by touch
        mPieChart.setRotationEnabled(false);
        mPieChart.setTouchEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.setOnChartValueSelectedListener(null);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mPieChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Builds one slice per entry and picks each slice's colour from the entry's data index, not
     * from its position in the list.
     */
    private void setPieChartData(List<PieEntry> values) {
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(3f);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // The data object must be an Integer from 0 to 2. Otherwise the cast throws
            // ClassCastException or the lookup goes out of range. For example, the web entry
            // carries 0 and so gets mColor[0].
            int colorIndex = (int) values.get(i).getData();
            colors.add(mColor[colorIndex]);
        }
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MemberFormatter());
        data.setHighlightEnabled(true);
        // Slice values and labels are both hidden; the figures appear in the three text views
        // instead.
        data.setDrawValues(false); //占比文本
        mPieChart.setDrawSliceText(false); //标签文本
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();

    }

    private void initAnswerChart() {
        initBarChart(answerTimeChart, 2);
    }

    @OnClick({R2.id.device_detail, R2.id.qieping_detail, R2.id.answer_time_detail})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A click that comes too soon after the previous one is ignored, so one tap opens only one
        // screen.
        if(!CommonUtil.isNotFastClick())
            return;
        // The detail fragments read these three keys from the bundle passed to the container
        // activity.
        Bundle bundle = new Bundle();
        bundle.putString("ykt_course_open_id",data.getCourseOpenId());
        bundle.putString("ykt_open_class_id",data.getOpenClassId());
        bundle.putString("examId",data.getId());
        if (id == R.id.device_detail) {// 设备使用详情
            startContainerActivity(DeviceDetailFragment.class.getCanonicalName(),bundle);
        } else if (id == R.id.qieping_detail) {// 切屏详情
            startContainerActivity(CSFragment.class.getCanonicalName(),bundle);
        } else if (id == R.id.answer_time_detail) {// 答题时间
            startContainerActivity(AnswerTimeFragment.class.getCanonicalName(),bundle);
        }
    }

    @Override
    public void getOnlineExamAnalysisSuccess(AnalysisBean analysisBean) {
        // Each section of the bean must be non-null, because every setter below dereferences its
        // section directly.
        numbers.setText("(" + analysisBean.getCutScreenStuCount() + ")");
        setDeviceBingData(analysisBean.getDeviceAnalysis());
        setDeviceZhuData(analysisBean.getDeviceAnswerTime());
        setCutScreenList(analysisBean.getCutScreenList());
        setChartData(analysisBean.getUseTimeParagraph());
        // Both bar charts are redrawn after their data has been replaced or created.
        mBarChart.invalidate();
        answerTimeChart.invalidate();
    }

    /**
     * Five buckets at x 0 to 4, in the same order as the labels in ScoreAxisValueFormatter.
     */
    private void setChartData(AnalysisBean.UseTimeParagraphBean useTimeParagraph) {
        ArrayList<BarEntry> values = new ArrayList<>();
        values.add(new BarEntry(0, useTimeParagraph.getUseTimeParStuCoutOne()));
        values.add(new BarEntry(1, useTimeParagraph.getUseTimeParStuCoutTwo()));
        values.add(new BarEntry(2, useTimeParagraph.getUseTimeParStuCoutThree()));
        values.add(new BarEntry(3, useTimeParagraph.getUseTimeParStuCoutFour()));
        values.add(new BarEntry(4, useTimeParagraph.getUseTimeParStuCoutFive()));
        BarDataSet set1;
        BarData data = answerTimeChart.getData();
        // On later calls the existing data set is reused and only its values are replaced, so its
        // formatter and colour stay. The first call builds them.
        if (data != null && data.getDataSetCount() > 0) {
            set1 = (BarDataSet) data.getDataSetByIndex(0);
            set1.setValues(values);
            data.notifyDataChanged();
            answerTimeChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "ANSWERTIME");

            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // The value is truncated before the unit is added, so 12.7 becomes "12人".
                    return (int) value + "人";
                }
            });
            set1.setDrawIcons(false);


            int startColor1 = Color.rgb(83, 159, 245);

            set1.setColors(new int[]{startColor1});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(typeface);
            data.setBarWidth(0.3f);

            answerTimeChart.setData(data);
            answerTimeChart.notifyDataSetChanged();
        }
    }

    private void setCutScreenList(List<AnalysisBean.CutScreenListBean> cutScreenList) {
        // The list must be an ArrayList at runtime, or this cast throws ClassCastException.
        adapter.setData((ArrayList<AnalysisBean.CutScreenListBean>) cutScreenList);
    }

    /**
     * Minutes for web, Android and iOS at x 0, 1 and 2, matching the order in DeviceFormatter.
     */
    private void setDeviceZhuData(AnalysisBean.DeviceAnswerTimeBean deviceAnswerTime) {
        ArrayList<BarEntry> values = new ArrayList<>();
        values.add(new BarEntry(0, (float) deviceAnswerTime.getWebStuUseTime()));
        values.add(new BarEntry(1, (float) deviceAnswerTime.getAndroidStuUseTime()));
        values.add(new BarEntry(2, (float) deviceAnswerTime.getIosStuUseTime()));
        BarDataSet set1;
        BarData data = mBarChart.getData();
        if (data != null && data.getDataSetCount() > 0) {
            set1 = (BarDataSet) data.getDataSetByIndex(0);
            set1.setValues(values);

            data.notifyDataChanged();
            mBarChart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(values, "TIME");
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    // The raw float is printed, so 12.5 becomes "12.5分钟" and 12 becomes "12.0分钟".
                    return value + "分钟";
                }
            });
            set1.setDrawIcons(false);


            int startColor1 = Color.rgb(83, 159, 245);

            set1.setColors(new int[]{startColor1});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(typeface);
            data.setBarWidth(0.3f);

            mBarChart.setData(data);
            mBarChart.notifyDataSetChanged();


        }
    }

    /**
     * Each share is a fraction that MathUtil.getFormat receives multiplied by 100, and each label
     * also carries the student count. The same label goes to the text view and into the pie entry.
     */
    private void setDeviceBingData(AnalysisBean.DeviceAnalysisBean deviceAnalysis) {
        List<PieEntry> list = new ArrayList<>();
        // For example, a web share of 0.25 with 10 students passes 25.0 to getFormat, and the
        // label ends with "%、10人".
        String one = mParties[0] + "：" + MathUtil.getFormat(deviceAnalysis.getWebStuUse() * 100) + "%、" + deviceAnalysis.getWebStuUseCount() + "人";
        String two = mParties[1] + "：" + MathUtil.getFormat(deviceAnalysis.getAndroidStuUse() * 100) + "%、" + deviceAnalysis.getAndroidStuUseCount() + "人";
        String three = mParties[2] + "：" + MathUtil.getFormat(deviceAnalysis.getIosStuUse() * 100) + "%、" + deviceAnalysis.getIosStuUseCount() + "人";
        // The slice size is the raw fraction, not the percentage; the third argument is the colour
        // index read back in setPieChartData.
        list.add(new PieEntry((float) deviceAnalysis.getWebStuUse(), one, 0));
        list.add(new PieEntry((float) deviceAnalysis.getAndroidStuUse(), two, 1));
        list.add(new PieEntry((float) deviceAnalysis.getIosStuUse(), three, 2));
        webText.setText(one);
        androidText.setText(two);
        iosText.setText(three);
        setPieChartData(list);
    }



    /**
     * Formats y values as whole numbers with thousands grouping plus a people suffix, e.g. 1234.6
     * becomes "1,235 人".
     */
    public class TestMumberAxisValueFormatter implements IAxisValueFormatter {

        private DecimalFormat mFormat;

        public TestMumberAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mFormat.format(value) + " 人";
        }
    }

    /**
     * Same whole-number grouping as the formatter above, with a minutes suffix, e.g. 30.2 becomes
     * "30 分钟".
     */
    public class DeviceValueFormatter implements IAxisValueFormatter {

        private DecimalFormat mFormat;

        public DeviceValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mFormat.format(value) + " 分钟";
        }
    }

    public class ScoreAxisValueFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

        private BarLineChartBase<?> chart;

        ScoreAxisValueFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        String[] mMonths = new String[]{
                "0-30分钟", "30-60分钟", "60-90分钟", "90-120分钟", "120分钟以上", ""
        };

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Only exact values 0 to 4 get a bucket label; any other value, such as 5 or 0.5, gets
            // the empty last entry.
            if (value == 0f) return mMonths[0];
            else if (value == 1f) return mMonths[1];
            else if (value == 2f) return mMonths[2];
            else if (value == 3f) return mMonths[3];
            else if (value == 4f) return mMonths[4];
            else return mMonths[5];
        }
    }

    public class DeviceFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {

        private BarLineChartBase<?> chart;

        DeviceFormatter(BarLineChartBase<?> chart) {
            this.chart = chart;
        }

        String[] devices = new String[]{
                "网页端", "安卓端", "苹果端"
        };

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Values 0 and 1 get their own names; any other value, including negatives or 2.5,
            // falls through to the third name.
            if (value == 0f) return devices[0];
            else if (value == 1f) return devices[1];
            else return devices[2];
        }
    }
}
