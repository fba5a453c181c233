/*
 * Shows an exam's question mix as three doughnut pie charts and labelled text rows: subjective
 * against objective, six difficulty levels, and ten question types. newInstance passes the exam as
 * a Parcelable argument and onCreate reads it back. fetchData switches to the loading page, which
 * asks the presenter for the analysis using the exam's course, class and id.
 * getOnlineExamAnalysisSuccess fills the text rows and builds the chart entries. Each entry
 * carries its index into a color table, and setPieChartData swaps that table depending on which
 * chart it is drawing.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.topic;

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

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.bean.AnalysisBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.common.ExamAnalysisContract;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.common.ExamAnalysisPresenter;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.util.MemberFormatter;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.seltavex.library_utils.MathUtil;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class TopicStatisticsFragment extends BaseMvpLazyFragment<ExamAnalysisPresenter> implements ExamAnalysisContract.View {

    /**
     * These views are assigned by the generated binding class and become null after unbind.
     */
    @BindView(R.id.subjective_objective_ratio)
    PieChart subjectiveObjectiveRatio;
    @BindView(R.id.difficult_simple_ratio)
    PieChart difficultSimpleRatio;
    @BindView(R.id.type_ratio)
    PieChart typeRatio;
    @BindView(R.id.subjective)
    TextView subjective;
    @BindView(R.id.objective)
    TextView objective;
    @BindView(R.id.simple)
    TextView simple;
    @BindView(R.id.easily)
    TextView easily;
    @BindView(R.id.ordinary)
    TextView ordinary;
    @BindView(R.id.difficulty)
    TextView difficulty;
    @BindView(R.id.very)
    TextView very;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.single)
    TextView single;
    @BindView(R.id.multiple)
    TextView multiple;
    @BindView(R.id.judge)
    TextView judge;
    @BindView(R.id.matchQues)
    TextView matchQues;
    @BindView(R.id.completion)
    TextView completion;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(R.id.audiovisual)
    TextView audiovisual;
    @BindView(R.id.reading)
    TextView reading;
    @BindView(R.id.cloze)
    TextView cloze;
    @BindView(R.id.document)
    TextView document;

    /**
     * Colors are packed ARGB ints that chart entries index through their data value. The array
     * starts as the two-color table for the subjective/objective chart and is replaced in
     * setPieChartData for the other two charts. It is never reset, so a later subjective/objective
     * draw takes its colors from whichever table was set last.
     */
    private Integer[] mColor = new Integer[]{
            -12443, -11296779
    };
    /**
     * Read from the arguments in onCreate. It supplies the course, class and exam ids for the
     * request.
     */
    private BeanWrongData data;
    /**
     * Loaded once in onCreate from the app's assets and used for the chart center text and values.
     */
    Typeface typeface;

    public static TopicStatisticsFragment newInstance(BeanWrongData data) {
        Bundle bundle = new Bundle();
        TopicStatisticsFragment fragment = new TopicStatisticsFragment();
        // The "BeanWrongData" key must match the one onCreate reads. Fragment arguments are
        // restored when the framework re-creates the fragment.
        bundle.putParcelable("BeanWrongData", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = getArguments().getParcelable("BeanWrongData");
        }
        typeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");//设置字体
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
    }

    @Override
    protected int setLayout() {
        return R.layout.item_topic_statistics;
    }

    @Override
    public void fetchData() {
        // Entering the loading state is what sends the request; see setCurrentPage.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ExamAnalysisPresenter();
    }

    @Override
    public void initView() {
        // Each chart shows this text until setData gives it entries.
        subjectiveObjectiveRatio.setNoDataText("暂无数据");
        difficultSimpleRatio.setNoDataText("暂无数据");
        typeRatio.setNoDataText("暂无数据");
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType) {
            case loading:
                // Only the loading state sends a request, and the result arrives in
                // getOnlineExamAnalysisSuccess.
                mPresenter.getOnlineExamAnalysis(data.getCourseOpenId(), data.getOpenClassId(), data.getId(), 3);
                break;
            default:
                break;
        }
    }


    /**
     * Picks the caption by comparing chart instances, with the subjective/objective caption as the
     * fallback. It then colors the whole caption grey and enlarges it by 10%.
     */
    private SpannableString generateCenterSpannableText(PieChart pieChart) {
        SpannableString s = new SpannableString("主客观题占比");
        if (pieChart == difficultSimpleRatio) {
            s = new SpannableString("难易占比");
        } else if (pieChart == typeRatio) {
            s = new SpannableString("题型占比");
        }
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#7E868F")), 0, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.1f), 0, s.length(), 0);
        return s;
    }

    /**
     * Sets up one chart as a non-interactive doughnut: a white hole at 75% radius holds the
     * caption, and the labels, legend and description are hidden. Values stay raw rather than
     * percent. The Y animation runs for 1400 ms before the data is set.
     */
    private void initBing(PieChart pieChart, List<PieEntry> pieEntries) {
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.8f);
        pieChart.setCenterTextTypeface(typeface);
        pieChart.setCenterText(generateCenterSpannableText(pieChart));
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(75f);
        pieChart.setTransparentCircleRadius(75f);
        pieChart.setDrawCenterText(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setTouchEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setOnChartValueSelectedListener(null);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        pieChart.getLegend().setEnabled(false);
        setPieChartData(pieChart, pieEntries);
    }

    private void setPieChartData(PieChart pieChart, List<PieEntry> pieEntries) {
        // The empty label is never shown, because the legend is disabled in initBing.
        PieDataSet dataSet = new PieDataSet(pieEntries, "");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(3f);
        List<Integer> sl = new ArrayList<>();
        // The table is chosen by chart identity. A chart that matches neither branch keeps
        // whatever table is current.
        if (pieChart == difficultSimpleRatio) {
            mColor = new Integer[]{
                    -11296779, -16722564, -12443, -685741, -65536, -16758596
            };
        } else if (pieChart == typeRatio) {
            mColor = new Integer[]{
                    -11296779, -16722564, -12443, -685741, -65536,
                    -3956584, -9605261, -11573904, -16470652, -3558361
            };
        }
        for (int i = 0; i < pieEntries.size(); i++) {
            // Each entry's data is an Integer index that is unboxed here. For example, the fourth
            // difficulty entry carries 3 and takes mColor[3]. An index beyond the current table
            // throws ArrayIndexOutOfBoundsException.
            sl.add(mColor[(int) pieEntries.get(i).getData()]);
        }
        dataSet.setColors(sl);
        // The value-line and position settings only apply when values are drawn, and
        // setDrawValues(false) below turns that off.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        // 值所在多边的长度
        dataSet.setValueLinePart1Length(0.2f);
        // 外接线所在的长度
        dataSet.setValueLinePart2Length(0.4f);
        // Y值的位置
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        // With values drawn, this formatter would show whole counts with the 人 suffix and leave
        // zero slices blank.
        pieData.setValueFormatter(new MemberFormatter());
        pieData.setValueTextSize(11f);
        pieData.setHighlightEnabled(true);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setValueTypeface(typeface);
        pieData.setDrawValues(false);
        pieChart.setData(pieData);
        // Clears any highlight before invalidate repaints the chart with the new data.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }


    /**
     * Builds one row of text. A zero count gives just "type：0%" and drops the percent and count.
     * Otherwise the percent goes through MathUtil.getFormat and the count follows, so type 单选题
     * with count 5 gives 单选题：<formatted percent>%、5题.
     */
    private String getString(String type, double percent, int count) {
        if (count == 0) {
            return type + "：0%";
        }
        return type + "：" + MathUtil.getFormat(percent) + "%、" + count + "题";
    }

    @Override
    public void getOnlineExamAnalysisSuccess(AnalysisBean bean) {
        // A null result leaves all three charts showing their no-data text.
        if (bean == null) {
            return;
        }
        // The three sections are read without null checks, so the response must contain all of
        // them.
        AnalysisBean.ExamQuesJectDataBean jectDataBean = bean.getExamQuesJectData();
        subjective.setText(getString("主观题", jectDataBean.getSubjectiveQuesPercent(), jectDataBean.getSubjectiveQuesCount()));
        objective.setText(getString("客观题", jectDataBean.getObjectiveQuesPercent(), jectDataBean.getObjectiveQuesCount()));

        AnalysisBean.ExamQuesDefDataBean defDataBean = bean.getExamQuesDefData();
        simple.setText(getString("非常简单", defDataBean.getSimpleDefPercent(), defDataBean.getSimpleDefCount()));
        easily.setText(getString("简单", defDataBean.getEasilyDefPercent(), defDataBean.getEasilyDefCount()));
        ordinary.setText(getString("一般", defDataBean.getOrdinaryDefPercent(), defDataBean.getOrdinaryDefCount()));
        difficulty.setText(getString("困难", defDataBean.getDifficultyPercent(), defDataBean.getDifficultyCount()));
        very.setText(getString("非常困难", defDataBean.getVeryDefPercent(), defDataBean.getVeryDefCount()));
        other.setText(getString("其他", defDataBean.getOtherDefPercent(), defDataBean.getOtherDefCount()));

        AnalysisBean.ExamQuesPercentBean percentBean = bean.getExamQuesPercent();
        single.setText(getString("单选题", percentBean.getSingleQuesPercent(), percentBean.getSingleQuesCount()));
        multiple.setText(getString("多选题", percentBean.getMultipleQuesPercent(), percentBean.getMultipleQuesCount()));
        judge.setText(getString("判断题", percentBean.getJudgeQuesPercent(), percentBean.getJudgeQuesCount()));
        matchQues.setText(getString("匹配题", percentBean.getMatchQuesPercent(), percentBean.getMatchQuesCount()));
        completion.setText(getString("填空题", percentBean.getCompletionQuesPercent(), percentBean.getCompletionQuesCount()));
        answer.setText(getString("问答题", percentBean.getAnswerQuesPercent(), percentBean.getAnswerQuesCount()));
        audiovisual.setText(getString("视听题", percentBean.getAudiovisualQuesPercent(), percentBean.getAudiovisualQuesCount()));
        reading.setText(getString("阅读理解", percentBean.getReadingQuesPercent(), percentBean.getReadingQuesCount()));
        cloze.setText(getString("完形填空", percentBean.getClozeQuesPercent(), percentBean.getClozeQuesCount()));
        document.setText(getString("文件作答", percentBean.getDocumentQuesPercent(), percentBean.getDocumentQuesCount()));

        List<PieEntry> jectEntries = new ArrayList<>();
        // Data values 0 and 1 select the first two colors of the table that is current at draw
        // time.
        jectEntries.add(new PieEntry((float) jectDataBean.getSubjectiveQuesPercent(), 0));
        jectEntries.add(new PieEntry((float) jectDataBean.getObjectiveQuesPercent(), 1));
        initBing(subjectiveObjectiveRatio, jectEntries);

        List<PieEntry> defEntries = new ArrayList<>();
        // Indices 0 to 5 follow the order of the difficulty text rows and match the six-color
        // table.
        defEntries.add(new PieEntry((float) defDataBean.getSimpleDefPercent(), 0));
        defEntries.add(new PieEntry((float) defDataBean.getEasilyDefPercent(), 1));
        defEntries.add(new PieEntry((float) defDataBean.getOrdinaryDefPercent(), 2));
        defEntries.add(new PieEntry((float) defDataBean.getDifficultyPercent(), 3));
        defEntries.add(new PieEntry((float) defDataBean.getVeryDefPercent(), 4));
        defEntries.add(new PieEntry((float) defDataBean.getOtherDefPercent(), 5));
        initBing(difficultSimpleRatio, defEntries);

        List<PieEntry> typeEntries = new ArrayList<>();
        // Indices 0 to 9 follow the type rows and match the ten-color table. The charts are built
        // in this order, so the ten-color table is the last one set.
        typeEntries.add(new PieEntry((float) percentBean.getSingleQuesPercent(), 0));
        typeEntries.add(new PieEntry((float) percentBean.getMultipleQuesPercent(), 1));
        typeEntries.add(new PieEntry((float) percentBean.getJudgeQuesPercent(), 2));
        typeEntries.add(new PieEntry((float) percentBean.getMatchQuesPercent(), 3));
        typeEntries.add(new PieEntry((float) percentBean.getCompletionQuesPercent(), 4));
        typeEntries.add(new PieEntry((float) percentBean.getAnswerQuesPercent(), 5));
        typeEntries.add(new PieEntry((float) percentBean.getAudiovisualQuesPercent(), 6));
        typeEntries.add(new PieEntry((float) percentBean.getReadingQuesPercent(), 7));
        typeEntries.add(new PieEntry((float) percentBean.getClozeQuesPercent(), 8));
        typeEntries.add(new PieEntry((float) percentBean.getDocumentQuesPercent(), 9));
        initBing(typeRatio, typeEntries);

    }

}
