/*
 * Shows the statistics of one questionnaire question at a time and lets the teacher step through
 * the question list. The question list, the ids and a 1-based start position arrive in the
 * fragment arguments. setCurrentPage(loading) picks the question at mPosition and asks the
 * presenter for its statistics. questionnaireQuestionStatisSuccess then fills the title, the
 * option list and a bar chart of percentages, and sends a JSON summary to ScreenManager. Previous
 * and next move mPosition within 1 to the list size and reload, while up and down only forward
 * page commands to ScreenManager.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.detail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanQuestionnaireStatistics;
import com.rallevel.faceteach.app.teacher.bean.questionnaire.BeanSelection;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStatisticsBean;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.screen.ScreenUtil;
import com.seltavex.compentservice.widget.RichTextView;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireStatisticsDetailFragment extends BaseMvpFragment<QuestionnaireStatisticsDetailPresenter> implements QuestionnaireStatisticsDetailContract.View, View.OnClickListener, OnChartValueSelectedListener {

    private Typeface mTfLight;
    @BindView(R2.id.no_data)
    TextView noData;
    @BindView(R2.id.barchart)
    BarChart mBarChart;
    @BindView(R2.id.tv_position)
    TextView tvPosition;
    @BindView(R2.id.tv_test_title)
    RichTextView tvTestTitle;
    @BindView(R2.id.rv_questionlist)
    RecyclerView rvQuestionlist;
    @BindView(R2.id.content_view)
    ScrollView contentView;
    @BindView(R2.id.tv_test_previous)
    TextView tvTestPrevious;
    @BindView(R2.id.tv_test_next)
    TextView tvTestNext;

    private String activityId;
    private String questionnaireId;
    /**
     * 1-based index of the shown question in mQuestionList; the loading request reads element
     * mPosition - 1, and the position label shows the value as it is.
     */
    private int mPosition;
    private static String PAGE_UP = "pageUp";
    private static String PAGE_DOWN = "pageDown";

    private QuestionnaireStatisticsDetailAdapter mAdapter;
    /**
     * Options of the current question; each statistics reply replaces this list.
     */
    private List<BeanSelection> mSelectionList;
    private List<QuestionnaireStatisticsBean.DataBean.QuestionListBean> mQuestionList;
    /**
     * Last statistics reply; the chart methods read it, so they run only after it has been set.
     */
    private BeanQuestionnaireStatistics mStatistics;
    @BindView(R2.id.up)
    ImageButton up;
    @BindView(R2.id.down)
    ImageButton down;
    @BindView(R2.id.ll_control)
    LinearLayout llControl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The position defaults to 0 when absent, but setCurrentPage reads index mPosition -
            // 1, so callers must pass a value from 1 to the list size.
            mQuestionList = bundle.getParcelableArrayList("ListBeanQuestion");
            activityId = bundle.getString("activityId");
            questionnaireId = bundle.getString("questionnaireId");
            mPosition = bundle.getInt("position", 0);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_activity_questionnaire_detail_statistics_tea;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("问卷详细分析");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new QuestionnaireStatisticsDetailPresenter();
    }

    @Override
    public void initView() {
        // Light typeface loaded from the app assets and applied to both Y axes, the X axis and the
        // bar value labels.
        mTfLight = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        initListView();
        // Starts the first request; initListView must run before it because the success callback
        // clears mSelectionList and fills mAdapter, both created there.
        setCurrentPage(PageType.loading);
        tvTestNext.setOnClickListener(this);
        tvTestPrevious.setOnClickListener(this);
    }


    private void initListView() {
        rvQuestionlist.setLayoutManager(new LinearLayoutManager(mContext));
        rvQuestionlist.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data and shows its empty view until a reply replaces the list
        // through setNewData.
        mAdapter = new QuestionnaireStatisticsDetailAdapter(R.layout.faceteach_item_listview_test_statics_tea, null);
        //设置分割线
        rvQuestionlist.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvQuestionlist.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rvQuestionlist);
        mSelectionList = new ArrayList<>();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Hidden first, so every page type other than normal leaves the control bar hidden.
        llControl.setVisibility(View.GONE);
        switch (pageType) {
            case normal:
                // The bar with the up and down buttons appears only when ScreenUtil reports a
                // connection.
                if (ScreenUtil.getInstance().isConnected()) {
                    llControl.setVisibility(View.VISIBLE);
                } else {
                    llControl.setVisibility(View.GONE);
                }
                break;
            case loading:
                // Loading means fetching: the question id comes from the 1-based position, so
                // mPosition 3 reads element 2.
                String questionId = mQuestionList.get(mPosition - 1).getQuestionId();
                mPresenter.questionnaireQuestionStatis(activityId, questionnaireId, questionId);
                break;
        }
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void questionnaireQuestionStatisSuccess(BeanQuestionnaireStatistics bean) {
        mStatistics = bean;
        SpannableString spannableString;
        // Question type 1 is labelled single choice, 2 multiple choice and any other value
        // true/false; the span range 0 to 5 covers exactly the five characters of the bracketed
        // tag.
        if (mStatistics.getQuestionType() == 1) {
            spannableString = new SpannableString("[单选题] " + mStatistics.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mainColor)), 0, 5, 0);
        } else if (mStatistics.getQuestionType() == 2) {
            spannableString = new SpannableString("[多选题] " + mStatistics.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mainColor)), 0, 5, 0);
        } else {
            spannableString = new SpannableString("[判断题] " + mStatistics.getTitle());
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.mainColor)), 0, 5, 0);
        }
        tvTestTitle.setText(spannableString.toString());
        tvPosition.setText("" + mPosition);

        mSelectionList.clear();
        // The field now refers to the reply's list, which initBarChartView reads for true/false
        // questions; the adapter is only updated when that list is non-null.
        mSelectionList = mStatistics.getSelectionList();
        List<BeanSelection> selectionList1 = mSelectionList;
        if (selectionList1 != null) {
            mStatistics = bean;
            mAdapter.setNewData(selectionList1);
        }
        // The chart is set up and filled again on every reply, after the option list, because it
        // reads both mStatistics and mSelectionList.
        initBarChartView();

        //数据传输给服务
        ScreenManager.QnaireSingleStatistics(getData(bean));
    }

    private void initBarChartView() {
        mBarChart.setBackgroundColor(Color.WHITE);
        mBarChart.setOnChartValueSelectedListener(this);
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        Description description = mBarChart.getDescription();
        description.setEnabled(false);
        mBarChart.animateY(2000);
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setExtraOffsets(0, 0, 0, 20);   //距离chart的部分边距
        SelectionAxisValueFormatter xAxisFormatter;
        // Single and multiple choice questions share one x-axis formatter setup; for any other
        // type the arguments depend on whether the first option's content contains 正确 (correct).
        if (mStatistics.getQuestionType() == 1 || mStatistics.getQuestionType() == 2) {
            xAxisFormatter = new SelectionAxisValueFormatter(mBarChart, 1, 1);
        } else {
            if (mSelectionList.get(0).getContent().contains("正确")) {
                xAxisFormatter = new SelectionAxisValueFormatter(mBarChart, 0, 1);
            } else {
                xAxisFormatter = new SelectionAxisValueFormatter(mBarChart, 2, 1);
            }
        }
        XAxis xAxis = mBarChart.getXAxis();
        //定义x轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps one label per bar, since the bars sit at the whole x positions 0, 1,
        // 2 and so on.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(10);
        xAxis.setValueFormatter(xAxisFormatter);

        // Both Y axes share this percent formatter and start at 0, because every bar is a share
        // counted upward from 0.
        TestPercentAxisValueFormatter leftAxisFormatter = new TestPercentAxisValueFormatter();
        //设置左边Y轴

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);//为 Value 设置特定的type
        leftAxis.setLabelCount(8, false);//设置Y轴显示的坐标值数量
        leftAxis.setValueFormatter(leftAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//chart左侧Y轴的标签显示在图表外部
        leftAxis.setSpaceTop(15f);//最大值顶部留出的空间（15%）
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        //设置右边Y轴
        YAxis rightAxis = mBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(mTfLight);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(leftAxisFormatter);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        Legend l = mBarChart.getLegend();
        l.setEnabled(false);

        setBarData();
    }

    private void setBarData() {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        //未提交
        int OpenClassStuCount = mStatistics.getOpenClassStuCount();
        // The bar at x = 0 is the percentage of students who have not submitted: 10 unsubmitted
        // out of 40 gives 10 / 40.0 * 100 = 25.0. The float cast avoids integer division, which
        // would give 0.
        BarEntry unSubmit = new BarEntry(0, ((mStatistics.getUnSubmitStuCount() / (float) OpenClassStuCount) * 100));
        yVals1.add(unSubmit);
        int selectionSize = mStatistics.getSelectionList().size();
        // With more than two options, option i goes to x = i + 1 as its percentage of
        // OpenClassStuCount; 12 choices out of 40 gives 30.0.
        if (mStatistics.getSelectionList().size() > 2) { //多于两个选项
            BarEntry barEntry;
            for (int i = 0; i < selectionSize; i++) {
                int StuChoiceCount = mStatistics.getSelectionList().get(i).getStuChoiceCount();
                barEntry = new BarEntry(i + 1, (StuChoiceCount / (float) OpenClassStuCount) * 100);
                yVals1.add(barEntry);
            }

        } else {  //两个或一个选项
            // With two or fewer options the first entry is read, and the second one when present.
            float commitNum1 = mStatistics.getSelectionList().get(0).getStuChoiceCount();
            // The first option sits at x = 1 and the second at x = 2, the same positions the loop
            // uses; this branch calls get(0), so it needs at least one option.
            BarEntry barEntry = new BarEntry(1, (commitNum1 / (float) OpenClassStuCount) * 100);
            yVals1.add(barEntry);
            if (selectionSize > 1) {
                float commitNum2 = mStatistics.getSelectionList().get(1).getStuChoiceCount();
                BarEntry barEntry2 = new BarEntry(2, (commitNum2 / (float) OpenClassStuCount) * 100);
                yVals1.add(barEntry2);
            }
        }

        // A chart that already holds data keeps its data set and only swaps the values, so the
        // colours, value formatter, text size and bar width set in the else branch come from the
        // first reply and are reused for later questions.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "QUESTIONNAIRE");
            set1.setDrawIcons(false);
            set1.setColors(ColorTemplate.MATERIAL_COLORS);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Bar values are printed with two decimals, so 25.0 shows as 25.00.
            data.setValueFormatter(new DefaultValueFormatter(2));
            data.setValueTypeface(mTfLight);
            // A bar width of 0.9 on a spacing of 1 leaves a gap of 0.1 between neighbouring bars.
            data.setBarWidth(0.9f);

            mBarChart.setData(data);
        }
    }

    @Override
    public void onClick(View v) {
        // Previous stops at position 1 and next stops at the list size, with a toast at either
        // end; otherwise the position moves by one and setCurrentPage(loading) requests that
        // question.
        int questionListSize = mQuestionList.size();
        int id = v.getId();
        if (id == R.id.tv_test_previous) {
            if (mPosition <= 1) {
                ToastUtil.showShort("已经是第一题了");
            } else {
                --mPosition;
                setCurrentPage(PageType.loading);
            }
        } else if (id == R.id.tv_test_next) {
            if (mPosition >= questionListSize) {
                ToastUtil.showShort("已经是最后一题了");
            } else {
                ++mPosition;
                setCurrentPage(PageType.loading);
            }
        }
    }

    @OnClick({R2.id.up, R2.id.down})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Up and down only send the PAGE_UP or PAGE_DOWN command to ScreenManager; the shown
        // question does not change.
        if (id == R.id.up) {
            ScreenManager.upOrDown(PAGE_UP);
        } else if (id == R.id.down) {
            ScreenManager.upOrDown(PAGE_DOWN);
        }
    }

    /**
     * Builds the JSON sent to ScreenManager: the reply code at top level, and under data the class
     * size, the title and a dataJson array with each option's sort order, content and choice
     * count. The unsubmitted count and the question type are not included.
     */
    private String getData(BeanQuestionnaireStatistics bean) {
        JsonObject testObject = new JsonObject();
        testObject.addProperty("code", bean.getCode());

        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("openClassStuCount", bean.getOpenClassStuCount());
        dataObject.addProperty("title", bean.getTitle());

        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < bean.getSelectionList().size(); i++) {
            BeanSelection beanSelection = bean.getSelectionList().get(i);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("SortOrder", beanSelection.getSortOrder());
            jsonObject.addProperty("Content", beanSelection.getContent());
            jsonObject.addProperty("StuChoiceCount", beanSelection.getStuChoiceCount());
            jsonArray.add(jsonObject);
        }
        dataObject.add("dataJson", jsonArray);
        testObject.add("data", dataObject);
        return testObject.toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ScreenManager resources are released on destroy only when Constant.getOpenVedio()
        // returns false.
        if (!Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }
    }
}
