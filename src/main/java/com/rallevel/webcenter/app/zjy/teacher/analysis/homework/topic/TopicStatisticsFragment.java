/*
 * Shows a homework's question statistics as three donut charts plus one text label per category,
 * for subjective versus objective questions, difficulty levels and question types. The request
 * parameters come from a BeanWrongData argument, which onCreate reads. fetchData switches the page
 * to loading, and setCurrentPage turns that into a presenter request. The presenter answers
 * through getHkDataAnalysisSuccess, which fills the labels with getString and builds one entry
 * list per chart. Each list then goes through initBing and setPieChartData, which share the
 * typeface and the mColor palette held in fields.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.topic;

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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.util.MemberFormatter;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisContract;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.common.HkDataAnalysisPresenter;
import com.rallevel.webcenter.app.zjy.teacher.exam.info.BeanWrongData;
import com.seltavex.library_utils.MathUtil;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 题目统计
 */
public class TopicStatisticsFragment extends BaseMvpLazyFragment<HkDataAnalysisPresenter> implements HkDataAnalysisContract.View {

    @BindView(R.id.subjective_objective_ratio)
    PieChart subjectiveObjectiveRatio;
    @BindView(R.id.difficult_simple_ratio)
    PieChart difficultSimpleRatio;
    @BindView(R.id.type_ratio)
    PieChart typeRatio;
    /**
     * Loaded once in onCreate and applied both to the charts' centre text and to their value text.
     */
    Typeface typeface;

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
     * Palette indexed by each PieEntry's data value. It starts with two colours, which the
     * subjective/objective chart takes. setPieChartData replaces the array for the other two
     * charts, and the replacement stays in the field afterwards.
     */
    private Integer[] mColor = new Integer[]{
            0xffffcf65, 0xff539ff5
    };
    /**
     * Read from the fragment arguments in onCreate; it supplies the three ids sent with the
     * statistics request.
     */
    private BeanWrongData data;

    /**
     * Stores the bean under the key "BeanWrongData", the same key onCreate reads it back from.
     */
    public static TopicStatisticsFragment newInstance(BeanWrongData data){
        Bundle bundle = new Bundle();
        TopicStatisticsFragment fragment = new TopicStatisticsFragment();
        bundle.putParcelable("BeanWrongData",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance; data then
        // stays null.
        if(getArguments()!=null){
            data = getArguments().getParcelable("BeanWrongData");
        }
        // The font file must be present in the app's assets folder for the chart text to use it.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
    }

    @Override
    protected int setLayout() {
        return R.layout.item_topic_statistics;
    }

    /**
     * Issues no request here; the loading branch of setCurrentPage sends it.
     */
    @Override
    public void fetchData() {
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HkDataAnalysisPresenter();
    }

    @Override
    public void initView() {
        // This text shows in each chart until setPieChartData gives it data.
        subjectiveObjectiveRatio.setNoDataText("暂无数据");
        difficultSimpleRatio.setNoDataText("暂无数据");
        typeRatio.setNoDataText("暂无数据");
    }

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    /**
     * Only the loading state acts; every other page type falls through and does nothing.
     */
    @Override
    public void setCurrentPage(PageType pageType) {
        switch (pageType){
            case loading:
                // Sends the course open id, the open class id and the bean's id, with the literal
                // 3 as the last argument, and results arrive in getHkDataAnalysisSuccess.
                mPresenter.getHkDataAnalysis(data.getCourseOpenId(),data.getOpenClassId(),data.getId(),3);
                break;
        }
    }

    /**
     * Picks the centre title by comparing chart references, so any chart other than the two named
     * ones gets the subjective/objective title. A grey colour span and a 1.1× size span then cover
     * the whole string.
     */
    private SpannableString generateCenterSpannableText(PieChart pieChart) {
        SpannableString s = new SpannableString("主客观题占比");
        if(pieChart == difficultSimpleRatio){
            s = new SpannableString("难易占比");
        }else if(pieChart == typeRatio){
            s = new SpannableString("题型占比");
        }
        s.setSpan(new ForegroundColorSpan(0xFF7E868F), 0, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.1f), 0, s.length(), 0);
        return s;
    }


    /**
     * Sets up the donut's look before handing the entries to setPieChartData, so each success
     * callback configures and animates all three charts again.
     */
    private void initBing(PieChart pieChart, List<PieEntry> entries) {
        pieChart.getDescription().setEnabled(false);
        pieChart.setDragDecelerationFrictionCoef(0.8f);
        pieChart.setCenterTextTypeface(typeface);
        pieChart.setCenterText(generateCenterSpannableText(pieChart));
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // Giving the hole and the translucent circle the same 75% radius leaves no visible
        // translucent band, so the donut shows only a thin coloured ring.
        pieChart.setHoleRadius(75f);
        pieChart.setTransparentCircleRadius(75f);
        pieChart.setDrawCenterText(true);

        // Slice labels, the description and the legend are all turned off; the text labels beside
        // the charts carry the numbers instead.
        pieChart.setDrawEntryLabels(false);

        // The entries already hold percentages, so the chart uses them as raw values and does not
        // rescale them.
        pieChart.setUsePercentValues(false);

        pieChart.setRotationAngle(0);
        // the chart is static: no rotation or touch interaction
        pieChart.setRotationEnabled(false);
        pieChart.setTouchEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setOnChartValueSelectedListener(null);

        // Slices grow in over 1400 ms, and the animation replays on every call.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        setPieChartData(pieChart, entries);
    }

    /**
     * Chooses a palette by comparing chart references, builds one colour per entry from the
     * entry's data index, then sets and redraws the data.
     */
    private void setPieChartData(PieChart pieChart, List<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(3f);
        List<Integer> colors = new ArrayList<>();
        if(pieChart == difficultSimpleRatio){
            // Six colours, one for each difficulty entry built with indices 0–5 in
            // getHkDataAnalysisSuccess.
            mColor = new Integer[]{0xff539ff5,
                    0xff00d57c,
                    0xffffcf65,
                    0xfff58953,
                    0xffff0000,
                    0xff0048bc};
        }else if(pieChart == typeRatio){
            // Ten colours, one for each question-type entry built with indices 0–9.
            mColor = new Integer[]{
                    0xff539ff5,//单选题
                    0xff00d57c,//多选题
                    0xffffcf65,//判断题
                    0xfff58953,//匹配题
                    0xffff0000,//填空题
                    0xffc3a098,//问答题
                    0xff6d6f73,//视听题
                    0xff4f6570,//阅读理解
                    0xff04ad84,//完形填空
                    0xffc9b427,//文件作答
            };
        }

        // each entry's data holds the index of its color
        for (int i = 0; i < entries.size(); i++) {
            // Every entry must carry an Integer data value. A missing value or an index past the
            // end of mColor throws. For example, a typeRatio entry with data 3 takes mColor[3],
            // the 匹配题 colour.
            colors.add(mColor[(int) entries.get(i).getData()]);
        }
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MemberFormatter());
        data.setValueTextSize(11f);
        data.setHighlightEnabled(true);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(typeface);
        data.setDrawValues(false);

        // setData must come before highlightValues and invalidate, so the cleared highlight and
        // the redraw apply to the new data.
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    /**
     * A zero count yields only "text：0%", whatever the percent says. Otherwise the result joins
     * the text, the percent formatted by MathUtil.getFormat, a "%、" separator, the count and "题".
     * For example, count 5 gives "主观题：<formatted>%、5题".
     */
    private String getString(String text,double percent,int count){
        if(count == 0){
            return text + "：" + "0%";
        }else {
            return text + "：" + MathUtil.getFormat(percent) + "%、" + count + "题";
        }
    }

    /**
     * Only the outer bean is checked for null; each group's labels are filled first, then its
     * chart entries are built in the palette's index order.
     */
    @Override
    public void getHkDataAnalysisSuccess(HkDataAnalysisBean data) {
        if(data == null) return;
        HkDataAnalysisBean.HomeworkQuesJectDataBean bean1 = data.getHomeworkQuesJectData();
        subjective.setText(getString("主观题",bean1.getSubjectiveQuesPercent(),bean1.getSubjectiveQuesCount()));
        objective.setText(getString("客观题",bean1.getObjectiveQuesPercent(),bean1.getObjectiveQuesCount()));

        HkDataAnalysisBean.HomeworkQuesDefDataBean bean2 = data.getHomeworkQuesDefData();
        simple.setText(getString("非常简单",bean2.getSimpleDefPercent(),bean2.getSimpleDefCount()));
        easily.setText(getString("简单",bean2.getEasilyDefPercent(),bean2.getEasilyDefCount()));
        ordinary.setText(getString("一般",bean2.getOrdinaryDefPercent(),bean2.getOrdinaryDefCount()));
        difficulty.setText(getString("困难",bean2.getDifficultyPercent(),bean2.getDifficultyCount()));
        very.setText(getString("非常困难",bean2.getVeryDefPercent(),bean2.getVeryDefCount()));
        other.setText(getString("其他",bean2.getOtherDefPercent(),bean2.getOtherDefCount()));

        HkDataAnalysisBean.HomeworkQuesPercentBean bean3 = data.getHomeworkQuesPercent();
        single.setText(getString("单选题",bean3.getSingleQuesPercent(),bean3.getSingleQuesCount()));
        multiple.setText(getString("多选题",bean3.getMultipleQuesPercent(),bean3.getMultipleQuesCount()));
        judge.setText(getString("判断题",bean3.getJudgeQuesPercent(),bean3.getJudgeQuesCount()));
        matchQues.setText(getString("匹配题",bean3.getMatchQuesPercent(),bean3.getMatchQuesCount()));
        completion.setText(getString("填空题",bean3.getCompletionQuesPercent(),bean3.getCompletionQuesCount()));
        answer.setText(getString("问答题",bean3.getAnswerQuesPercent(),bean3.getAnswerQuesCount()));
        audiovisual.setText(getString("视听题",bean3.getAudiovisualQuesPercent(),bean3.getAudiovisualQuesCount()));
        reading.setText(getString("阅读理解",bean3.getReadingQuesPercent(),bean3.getReadingQuesCount()));
        cloze.setText(getString("完形填空",bean3.getClozeQuesPercent(),bean3.getClozeQuesCount()));
        document.setText(getString("文件作答",bean3.getDocumentQuesPercent(),bean3.getDocumentQuesCount()));

        List<PieEntry> entries = new ArrayList<>();
        // The data values 0 and 1 pick the subjective and objective colours from the initial
        // two-colour mColor.
        entries.add(new PieEntry((float) bean1.getSubjectiveQuesPercent(),0));
        entries.add(new PieEntry((float) bean1.getObjectiveQuesPercent(),1));
        initBing(subjectiveObjectiveRatio,entries);

        List<PieEntry> entries1 = new ArrayList<>();
        // The indices 0–5 follow the label order above and map onto the six-colour difficulty
        // palette.
        entries1.add(new PieEntry((float) bean2.getSimpleDefPercent(),0));
        entries1.add(new PieEntry((float) bean2.getEasilyDefPercent(),1));
        entries1.add(new PieEntry((float) bean2.getOrdinaryDefPercent(),2));
        entries1.add(new PieEntry((float) bean2.getDifficultyPercent(),3));
        entries1.add(new PieEntry((float) bean2.getVeryDefPercent(),4));
        entries1.add(new PieEntry((float) bean2.getOtherDefPercent(),5));
        initBing(difficultSimpleRatio,entries1);

        List<PieEntry> entries2 = new ArrayList<>();
        // The indices 0–9 follow the question-type label order and the comment order of the
        // ten-colour palette.
        entries2.add(new PieEntry((float) bean3.getSingleQuesPercent(),0));
        entries2.add(new PieEntry((float) bean3.getMultipleQuesPercent(),1));
        entries2.add(new PieEntry((float) bean3.getJudgeQuesPercent(),2));
        entries2.add(new PieEntry((float) bean3.getMatchQuesPercent(),3));
        entries2.add(new PieEntry((float) bean3.getCompletionQuesPercent(),4));
        entries2.add(new PieEntry((float) bean3.getAnswerQuesPercent(),5));
        entries2.add(new PieEntry((float) bean3.getAudiovisualQuesPercent(),6));
        entries2.add(new PieEntry((float) bean3.getReadingQuesPercent(),7));
        entries2.add(new PieEntry((float) bean3.getClozeQuesPercent(),8));
        entries2.add(new PieEntry((float) bean3.getDocumentQuesPercent(),9));
        initBing(typeRatio,entries2);
    }
}
