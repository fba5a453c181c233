/*
 * Shows the answer statistics of one test question and lets the user step through the question
 * list. onCreate reads the test info, question id, start position and question list from the
 * arguments, and each switch to the loading page asks the presenter for the current question.
 * classTestQuestionStatisSuccess stores the result, fills the option list and title, draws a bar
 * chart and a pie chart, and sends a JSON copy to ScreenManager. Previous and next change
 * mPosition and questionId and reload, and the toolbar button opens answer details for the last
 * loaded bean.
 */
package com.rallevel.faceteach.app.teacher.test.statistics.detail;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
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
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.detail.SelectionAxisValueFormatter;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.detail.TestPercentAxisValueFormatter;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsBean;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsDetailBean;
import com.rallevel.faceteach.app.teacher.test.statistics.detail.TestOptionStatics.TestOptionStaticsFragment;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.screen.ScreenUtil;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:测试按题型的详细统计，选择题、判断题的答题统计显示
 */
public class TestStatisticsDetailFragment extends BaseMvpFragment<TestStatisticsDetailPresenter> implements
        TestStatisticsDetailContract.View, OnChartValueSelectedListener {


    /**
     * Last response received; it stays null until the first success callback, so the toolbar
     * button ignores clicks before then, and the chart builders may only run after it is set.
     */
    TestStatisticsDetailBean mTestStatisticsDetailBean;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    private TestStatisticsDetailAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;

    private Typeface mTfLight;
    /**
     * Supplies the activity, course-open and class-test ids used for every request and for the
     * answer-detail screen.
     */
    private BeanTestInfo testInfo;

    @BindView(R.id.tv_test_title)
    HtmlView mTvTestTitle;
    private List<TestStatisticsDetailBean.DataBean.DataJsonBean> mQuestionLists;
    private static String PAGE_UP = "pageUp";
    private static String PAGE_DOWN = "pageDown";
    /**
     * Id of the question on screen; it starts from the argument and is replaced from listBeans on
     * each previous or next step.
     */
    String questionId;
    /**
     * Start position as a string argument; it is parsed once into mPosition.
     */
    String postion;
    @BindView(R.id.tv_test_position)
    TextView mTvPosition;
    //题目id列表
    ArrayList<TestStatisticsBean.DataBean.ClassTestQuestionListBean> listBeans = new ArrayList<>();

    //上一页下一页
    @BindView(R.id.ll_control)
    LinearLayout llControl;

    @BindView(R.id.up)
    ImageButton up;
    @BindView(R.id.down)
    ImageButton down;
    /**
     * Zero-based index of the current question in listBeans; it is shown to the user as mPosition
     * + 1.
     */
    private int mPosition;

    public TestStatisticsDetailFragment() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading request reads testInfo and the navigation reads listBeans, so this screen
        // relies on these arguments being present.
        if (getArguments() != null) {
            testInfo = (BeanTestInfo) getArguments().getSerializable(BeanTestInfo.TAG);
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
            questionId = getArguments().getString("questionId");
            postion = getArguments().getString("postion");
            listBeans = getArguments().getParcelableArrayList("listBeans");
            // postion must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException; for example "2" gives mPosition 2, which is shown as question
            // 3.
            mPosition = Integer.parseInt(postion);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_detail_statistics_tea;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("测验详细分析");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("答题详情");
        // Opens the answer-detail screen for the question on screen, passing its ids and type;
        // clicks do nothing until a response has been loaded.
        mRightButton.setOnClickListener(view1 -> {
            if (mTestStatisticsDetailBean == null) {
                return;
            }
            // A question type of -1 counts as unparseable, so only a toast is shown and no screen
            // opens.
            if (mTestStatisticsDetailBean.getData().getQuestionType() == -1) {
                showToast("题目类型无法解析");
            } else {
                Bundle args = new Bundle();
                args.putString("activityId", testInfo.getActivityId());
                args.putString("questionId", questionId);
                args.putString("courseOpenId", testInfo.getCourseOpenId());
                args.putString("classTestId", testInfo.getClassTestId());
                args.putInt("questionType", mTestStatisticsDetailBean.getData().getQuestionType());
                startContainerActivity(TestOptionStaticsFragment.class.getCanonicalName(), args);
            }

        });
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TestStatisticsDetailPresenter();
    }


    @Override
    public void initView() {
        // One light typeface is loaded here and shared by the bar chart's axes and values and by
        // the pie values.
        mTfLight = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and shows the empty view until the success callback passes rows
        // through setNewData.
        adapter = new TestStatisticsDetailAdapter(R.layout.faceteach_item_listview_test_statics_tea, null);
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The bar is hidden first, so every state except a connected normal page leaves the
        // up/down controls hidden.
        llControl.setVisibility(View.GONE);
        switch (pageType) {
            case normal:
                // The up and down buttons only forward page commands to ScreenManager, so they
                // appear only while ScreenUtil reports a connection.
                if (ScreenUtil.getInstance().isConnected()) {
                    llControl.setVisibility(View.VISIBLE);
                } else {
                    llControl.setVisibility(View.GONE);
                }
                break;
            case loading:
                // Requests statistics for questionId with the user's school id from
                // GlobalVariables; the result arrives through classTestQuestionStatisSuccess.
                mPresenter.classTestQuestionStatis(testInfo.getActivityId(), questionId, GlobalVariables.getLocalUserInfo().getSchoolId(), testInfo.getCourseOpenId(), testInfo.getClassTestId());
                break;
            default:
                break;
        }
    }

    @Override
    public void classTestQuestionStatisSuccess(TestStatisticsDetailBean detailBean) {
        // Stored first, because the chart builders and the toolbar button read the bean from this
        // field rather than from the parameter.
        mTestStatisticsDetailBean = detailBean;
        mQuestionLists = detailBean.getData().getDataJson();
        // Switching to normal re-evaluates whether the up/down bar is shown.
        setCurrentPage(PageType.normal);
        // The position label changes only here, once the new question's data has arrived, not when
        // previous or next is pressed.
        mTvPosition.setText((mPosition + 1) + "");
        //设置判断题页面
        if (detailBean.getData().getQuestionType() == 3) {
            for (int i = 0; i < detailBean.getData().getDataJson().size(); i++) {
                TestStatisticsDetailBean.DataBean.DataJsonBean bean = mTestStatisticsDetailBean.getData().getDataJson().get(i);
                if ("正确".equals(bean.getContent())) {
                    bean.setSortOrder(0);
                } else {
                    bean.setSortOrder(1);
                }
            }
        }
        adapter.setNewData(detailBean.getData().getDataJson());
        SpannableString spannableString;
        // Types 1 and 2 get their own prefixes, and every other type, including 3 and -1, falls
        // through to the third prefix; each colored span covers the first 5 characters, which is
        // the bracketed tag.
        if (detailBean.getData().getQuestionType() == 1) {
            spannableString = new SpannableString("[单选题] " + detailBean.getData().getTitle());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResourceColor(R.color.mainColor));
            spannableString.setSpan(foregroundColorSpan, 0, 5, 0);

        } else if (detailBean.getData().getQuestionType() == 2) {
            spannableString = new SpannableString("[多选题] " + detailBean.getData().getTitle());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResourceColor(R.color.mainColor));
            spannableString.setSpan(foregroundColorSpan, 0, 5, 0);
        } else {
            spannableString = new SpannableString("[判断题] " + detailBean.getData().getTitle());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResourceColor(R.color.mainColor));
            spannableString.setSpan(foregroundColorSpan, 0, 5, 0);
        }
        mTvTestTitle.setText(spannableString.toString());


        // The bar chart is built first and then the pie chart; both read
        // mTestStatisticsDetailBean, which was set above.
        initBarChartView();
        initPieChartView();
        // The JSON is handed to ScreenManager only after the local list, title and charts have
        // been filled.
        ScreenManager.examSingleStatistics(getData(detailBean));
    }

    /**
     * Rebuilds the response as a JSON string with a fixed set of keys: code at the top level, and
     * under data the counts, title, question type and a dataJson array holding SortOrder, Content,
     * IsAnswer and StuChoiceCount for each option. Key names are written exactly as shown,
     * including their spelling, so renaming one changes the string sent to ScreenManager.
     */
    private String getData(TestStatisticsDetailBean detailBean) {
        JsonObject detailObj = new JsonObject();
        detailObj.addProperty("code", detailBean.getCode());
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("stuAnwerRightCount", detailBean.getData().getStuAnwerRightCount());
        dataObj.addProperty("unSubmitStuCount", detailBean.getData().getUnSubmitStuCount());
        dataObj.addProperty("openClassStuCount", detailBean.getData().getOpenClassStuCount());
        dataObj.addProperty("title", detailBean.getData().getTitle());
        dataObj.addProperty("questionType", detailBean.getData().getQuestionType());

        JsonArray arrayList = new JsonArray();
        for (int i = 0; i < detailBean.getData().getDataJson().size(); i++) {
            TestStatisticsDetailBean.DataBean.DataJsonBean dataJsonBean = detailBean.getData().getDataJson().get(i);
            JsonObject object = new JsonObject();
            object.addProperty("SortOrder", dataJsonBean.getSortOrder());
            object.addProperty("Content", dataJsonBean.getContent());
            object.addProperty("IsAnswer", dataJsonBean.isIsAnswer());
            object.addProperty("StuChoiceCount", dataJsonBean.getStuChoiceCount());
            arrayList.add(object);
        }
        dataObj.add("dataJson", arrayList);
        detailObj.add("data", dataObj);
        return detailObj.toString();
    }

    /**
     * 设置柱状图
     */
    private void initBarChartView() {
        mBarChart.setBackgroundColor(Color.WHITE);
        mBarChart.setOnChartValueSelectedListener(this);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);
        mBarChart.animateY(2000);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);

        SelectionAxisValueFormatter xAxisFormatter;

        // The option count picks the x-axis formatter variant to match the two bar layouts that
        // setBarData builds, one for more than two options and one for exactly two.
        if (mTestStatisticsDetailBean.getData().getDataJson().size() > 2) {
            xAxisFormatter = new SelectionAxisValueFormatter(mBarChart, 1, 2);
        } else {
            xAxisFormatter = new SelectionAxisValueFormatter(mBarChart, 0, 2);
        }


        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps one label per bar, because the bars sit on whole x values 0, 1, 2
        // and so on.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(xAxisFormatter);

        TestPercentAxisValueFormatter custom = new TestPercentAxisValueFormatter();

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Space above the tallest bar leaves room for its value, which is drawn above the bar.
        leftAxis.setSpaceTop(15f);
        // The axis starts at 0 because every bar is a non-negative percentage.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(mTfLight);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);

        Legend l = mBarChart.getLegend();
        l.setEnabled(false);
        mBarChart.setNoDataText("暂无数据");
        setBarData();
    }


    private void setBarData() {

        ArrayList<BarEntry> values = new ArrayList<>();
        // Bar 0 is the percentage of students who did not submit, taken over openClassStuCount;
        // for example 5 of 40 gives 5 / 40f * 100 = 12.5. A count of 0 gives NaN or Infinity from
        // the float division rather than an exception.
        float noSubmit = (mTestStatisticsDetailBean.getData().getUnSubmitStuCount()) / (float) (mTestStatisticsDetailBean.getData().getOpenClassStuCount()) * 100;
        BarEntry barEntry = new BarEntry(0, noSubmit);
        values.add(barEntry);
        // With more than two options, option i gets a bar at x = i + 1 in list order, so 4 options
        // fill x 0 to 4. Otherwise the first two options are read directly into bars 1 and 2, so
        // fewer than two entries would throw IndexOutOfBoundsException.
        if (mTestStatisticsDetailBean.getData().getDataJson().size() > 2) {
            for (int i = 0; i < mTestStatisticsDetailBean.getData().getDataJson().size(); i++) {
                float val = (mTestStatisticsDetailBean.getData().getDataJson().get(i).getStuChoiceCount()) / (float) (mTestStatisticsDetailBean.getData().getOpenClassStuCount()) * 100;

                barEntry = new BarEntry(i + 1, val);
                values.add(barEntry);
            }
        } else {
            float trueSelect = (mTestStatisticsDetailBean.getData().getDataJson().get(0).getStuChoiceCount()) / (float) (mTestStatisticsDetailBean.getData().getOpenClassStuCount()) * 100;
            float falsSelect = (mTestStatisticsDetailBean.getData().getDataJson().get(1).getStuChoiceCount()) / (float) (mTestStatisticsDetailBean.getData().getOpenClassStuCount()) * 100;
            BarEntry barEntry1 = new BarEntry(1, trueSelect);
            BarEntry barEntry2 = new BarEntry(2, falsSelect);

            values.add(barEntry1);
            values.add(barEntry2);
        }

        BarDataSet set1;

        // On a reload after previous or next the chart already holds a data set, so its values are
        // swapped in place and the chart is notified. Only the first build creates the BarDataSet
        // with its colors, width and formatter.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "TEST");

            set1.setDrawIcons(false);

            set1.setColors(ColorTemplate.MATERIAL_COLORS);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(7f);
            data.setValueTypeface(mTfLight);
            data.setBarWidth(0.9f);
            // Values print with two decimals, so 12.5 shows as 12.50.
            data.setValueFormatter(new DefaultValueFormatter(2));
            mBarChart.setData(data);
        }
    }


    /**
     * 设置饼状图
     */
    private void initPieChartView() {
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setCenterTextTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf"));

        mPieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);

        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);

        mPieChart.setHoleRadius(65f);
        mPieChart.setTransparentCircleRadius(65f);

        mPieChart.setDrawCenterText(true);

        mPieChart.setDrawEntryLabels(false);

        // In percent mode each slice is shown as its share of the total, which PercentFormatter
        // then prints with a percent sign.
        mPieChart.setUsePercentValues(true);
        mPieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.setOnChartValueSelectedListener(this);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        l.setEnabled(false);

        setPieData();
    }

    private void setPieData() {

        List<PieEntry> entries = new ArrayList<>();
        // Correct rate as a fraction; for example 30 right out of 40 gives 0.75. It stays a
        // fraction here because the pie needs shares, and the center text scales it to a percent.
        float trueSelect = (mTestStatisticsDetailBean.getData().getStuAnwerRightCount()) / (float) (mTestStatisticsDetailBean.getData().getOpenClassStuCount());

        // Both entries are inserted at index 0, so the list ends as [wrong share, correct share],
        // for example [0.25, 0.75]. The two colors below follow that order: red for wrong and
        // green for correct.
        entries.add(0, new PieEntry(trueSelect));
        entries.add(0, new PieEntry(1 - trueSelect));

        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(Color.parseColor("#E40206"));
        colors.add(Color.parseColor("#04AD84"));
        pieDataSet.setColors(colors);

        pieDataSet.setValueLinePart1OffsetPercentage(80.f);
        pieDataSet.setValueLinePart1Length(0.2f);
        pieDataSet.setValueLinePart2Length(0.4f);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(pieDataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);
        // The center text receives the rate as a percent; for example 0.75 * 100 = 75.
        mPieChart.setCenterText(generateCenterSpannableText(trueSelect * 100));
        mPieChart.setData(data);

        // Clears any slice left highlighted from a previous question, because the same chart is
        // reused on each reload.
        mPieChart.highlightValues(null);

        mPieChart.invalidate();
    }


    private SpannableString generateCenterSpannableText(float trueSelect) {
        // Keeps two decimals and groups thousands, so 75 becomes "75.00" and the center text reads
        // "75.00% 正确率".
        DecimalFormat df = new DecimalFormat("###,###,##0.00");
        SpannableString string = new SpannableString(df.format(trueSelect) + "% 正确率");
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#04AE84")), 0, string.length(), 0);
        string.setSpan(new RelativeSizeSpan(1f), 0, 4, 0);
        return string;
    }

    /**
     * This callback and onNothingSelected exist because the fragment registers itself as the
     * selection listener of both charts; both do nothing.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Looks up a color through the context's Resources; the title prefix color comes from here.
     */
    public int getResourceColor(int resId) {
        return getResource().getColor(resId);
    }

    public Resources getResource() {
        return mContext.getResources();
    }

    /**
     * Previous and next are bounded by listBeans. At either end a toast appears and nothing
     * reloads; otherwise mPosition moves by one, questionId is taken from that entry and loading
     * starts again. Up and down only forward a page command to ScreenManager.
     */
    @OnClick({R.id.tv_test_next, R.id.up, R.id.down, R.id.tv_test_previous})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_test_next) {
            // With 5 questions, index 4 is the last, so next stops there.
            if (mPosition >= listBeans.size() - 1) {
                ToastUtil.showShort("已经是最后一题了");
                return;
            }
            mPosition++;
            questionId = listBeans.get(mPosition).getQuestionId();
            // Switching to loading sends the request for the new questionId.
            setCurrentPage(PageType.loading);
        } else if (id == R.id.up) {
            ScreenManager.upOrDown(PAGE_UP);
        } else if (id == R.id.down) {
            ScreenManager.upOrDown(PAGE_DOWN);
        } else if (id == R.id.tv_test_previous) {
            // Index 0 is the first question, so previous stops there.
            if (mPosition <= 0) {
                ToastUtil.showShort("已经是第一题了");
                return;
            }
            mPosition--;
            questionId = listBeans.get(mPosition).getQuestionId();
            setCurrentPage(PageType.loading);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class's cleanup and tells ScreenManager through
        // singleExamStatisticsBack that this screen is gone; it pairs with the
        // examSingleStatistics call made on each success.
        ScreenManager.singleExamStatisticsBack();
    }
}
