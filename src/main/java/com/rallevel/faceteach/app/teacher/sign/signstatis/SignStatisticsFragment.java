/*
 * Shows the statistics of one sign-in record as a donut pie chart, with one slice for each status
 * whose count is not zero. newInstance packs the record bean and the sign id, and onCreate unpacks
 * them. initView sets up the chart. When the page enters its loading state, setCurrentPage asks
 * the presenter for data. The presenter calls back signStatisticsSuccess, which sets the title and
 * hands the counts to exChanage. exChanage builds the entries, and setData colours and draws them
 * using the status index shared by mSignStateLabels and mColor.
 */
package com.rallevel.faceteach.app.teacher.sign.signstatis;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.sign.bean.BeanSignStatisticsBase;
import com.rallevel.faceteach.utils.MemberFormatter;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class SignStatisticsFragment extends BaseMvpFragment<SignStatisticsPresenter> implements SignStatisticsContract.View, OnChartValueSelectedListener {

    @BindView(R2.id.tv_sign_title)
    TextView mTvSignTitle;
    @BindView(R2.id.pie_chart)
    PieChart mPieChart;
    public static final String TAG = "SignStatisticsFragment";
    /**
     * mSignStateLabels and mColor below are parallel arrays, so index k in both stands for the
     * same sign status. exChanage stores k in each entry so that setData can look the colour back
     * up.
     */
    private String[] mSignStateLabels = {"已签", "迟到", "事假", "公假", "早退", "病假", "缺勤",};
    private Integer[] mColor = {0xFF21B792, 0xFFE97EF0, 0xFF937DEC, 0xFF996DEC, 0xFF62B1FC, 0xFFF8CA37, 0xFF91EFF1};
    private BeanSignStatisticsBase mBeanSignStatisticsBase;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;
    private String mSignId;
    private Typeface tf;

    /**
     * Stores the bean under its TAG key and the sign id under "signId". onCreate reads them back
     * with the same keys, so the two methods must stay in step.
     */
    public static SignStatisticsFragment newInstance(BeanZjyFaceTeachBase.BeanZjyFaceTeach beanZjyFaceTeach, String signId) {
        SignStatisticsFragment fragment = new SignStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, beanZjyFaceTeach);
        bundle.putString("signId", signId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("签到统计");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, yet initView and setCurrentPage read
        // mBeanZjyFaceTeach. The bean therefore has to be supplied through newInstance.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            mSignId = bundle.getString("signId");
            mBeanZjyFaceTeach = bundle.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.faceteach_fragment_sign_statisics;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        // The font is loaded from assets and kept in tf, which setData reuses for the slice value
        // text, so initView must run before statistics arrive.
        tf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        mPieChart.setCenterTextTypeface(tf);
        mPieChart.setCenterText(generateCenterSpannableText());
        mPieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(0xffffffff);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        // A hole at 58% of the radius and a translucent circle at 61% leave a 3% white ring, at
        // alpha 110, around the centre text.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setNoDataText("暂无数据");
        // Slice labels are turned off, so the status-and-percent labels built in exChanage show
        // only in the legend.
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setUsePercentValues(false);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.setOnChartValueSelectedListener(this);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // The legend sits outside the chart at the top left, with one status per row in white
        // 12-size text, and long labels wrap.
        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setTextColor(Color.WHITE);
        l.setTextSize(12);
        l.setFormSize(12);
        l.setDrawInside(false);
        l.setEnabled(true);
        l.setWordWrapEnabled(true);
        // Passes the sign id, the record id and the course open id, in that order, to
        // ScreenManager once the chart is configured.
        ScreenManager.signStatistics(mSignId, mBeanZjyFaceTeach.getId(), mBeanZjyFaceTeach.getCourseOpenId());
    }


    private SpannableString generateCenterSpannableText() {
        SpannableString s = new SpannableString("签到统计");
        // Both spans cover indices 0 to 4, which is the whole four-character text. Changing the
        // text means changing these bounds, because setSpan rejects an end past the length.
        s.setSpan(new ForegroundColorSpan(0xFF04AE84), 0, 4, 0);
        s.setSpan(new RelativeSizeSpan(1.5f), 0, 4, 0);
        return s;
    }

    private void setData(List<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // each entry carries its category index as data, which selects the slice color
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int i = 0; i < entries.size(); i++) {
            // The cast unboxes the Integer held as entry data, so every entry must carry an
            // Integer from 0 to 6. For example, a list with only late and absent entries gets
            // mColor[1] and mColor[6], so each status keeps its colour however many slices are
            // skipped.
            colors.add(mColor[(int) entries.get(i).getData()]);
        }
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Values are drawn outside the slices on two-part leader lines, which start at 80% of the
        // slice radius.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new MemberFormatter());
        data.setValueTextSize(11f);
        data.setHighlightEnabled(true);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(tf);
        mPieChart.setData(data);

        // Clears any highlight left from earlier data, since its index may not match the new
        // entries. invalidate then redraws the chart.
        mPieChart.highlightValues(null);

        mPieChart.invalidate();
    }


    /**
     * The fragment registers itself as the listener, but selecting a slice does nothing beyond the
     * chart's own highlight shift of 5 set in setData.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Called by the presenter only for a response with code 1. It keeps the bean, shows its title,
     * then turns the counts into slices.
     */
    @Override
    public void signStatisticsSuccess(BeanSignStatisticsBase beanSignStatisticsBase) {
        mBeanSignStatisticsBase = beanSignStatisticsBase;
        mTvSignTitle.setText(mBeanSignStatisticsBase.getSignTitle());
        exChanage(beanSignStatisticsBase);
    }

    /**
     * Builds at most seven entries in label order, one for each status with a non-zero count. Each
     * entry's value is the count, its label is the status name plus the server's percent, and its
     * data is the status index. With 30 signed, 0 late and 2 absent, the list holds two entries
     * with data 0 and 6.
     */
    private void exChanage(BeanSignStatisticsBase beanSignStatisticsBase) {
        List<PieEntry> mList = new ArrayList<>(7);
        if (beanSignStatisticsBase.getSignStuCountData().getSignStuCount() != 0)
            mList.add(new PieEntry(beanSignStatisticsBase.getSignStuCountData().getSignStuCount(), mSignStateLabels[0] + " " + beanSignStatisticsBase.getSignPercentData().getSignPercent() + "%", 0));
        if (beanSignStatisticsBase.getSignStuCountData().getSignLateStuCount() != 0)
            mList.add(new PieEntry(beanSignStatisticsBase.getSignStuCountData().getSignLateStuCount(), mSignStateLabels[1] + " " + beanSignStatisticsBase.getSignPercentData().getSignLatePercent() + "%", 1));
        if (beanSignStatisticsBase.getSignStuCountData().getSignLatterStuCount() != 0)
            mList.add(new PieEntry(beanSignStatisticsBase.getSignStuCountData().getSignLatterStuCount(), mSignStateLabels[2] + " " + beanSignStatisticsBase.getSignPercentData().getSignLatterPercent() + "%", 2));
        if (beanSignStatisticsBase.getSignStuCountData().getSignHolidayStuCount() != 0)
            mList.add(new PieEntry(beanSignStatisticsBase.getSignStuCountData().getSignHolidayStuCount(), mSignStateLabels[3] + " " + beanSignStatisticsBase.getSignPercentData().getSignHolidayPercent() + "%", 3));
        if (beanSignStatisticsBase.getSignStuCountData().getSignLeaveEarlyStuCount() != 0)
            mList.add(new PieEntry(beanSignStatisticsBase.getSignStuCountData().getSignLeaveEarlyStuCount(), mSignStateLabels[4] + " " + beanSignStatisticsBase.getSignPercentData().getSignLeaveEarlyPercent() + "%", 4));
        if (beanSignStatisticsBase.getSignStuCountData().getSignIllnessStuCount() != 0)
            mList.add(new PieEntry(beanSignStatisticsBase.getSignStuCountData().getSignIllnessStuCount(), mSignStateLabels[5] + " " + beanSignStatisticsBase.getSignPercentData().getSignIllnessPercent() + "%", 5));
        if (beanSignStatisticsBase.getSignStuCountData().getSignLackStuCount() != 0)
            mList.add(new PieEntry(beanSignStatisticsBase.getSignStuCountData().getSignLackStuCount(), mSignStateLabels[6] + " " + beanSignStatisticsBase.getSignPercentData().getSignLackPercent() + "%", 6));
        setData(mList);
    }

    /**
     * Receives the server message when the response code is not 1. Nothing is shown to the user.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new SignStatisticsPresenter();
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only the loading state starts a request, passing the course open id, the record id and
        // the sign id in that order. The result comes back through signStatisticsSuccess or
        // showMessage.
        switch (pageType) {
            case loading:
                mPresenter.signStatis(mBeanZjyFaceTeach.getCourseOpenId(), mBeanZjyFaceTeach.getId(), mSignId);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ScreenManager's resource is released only when Constant.getOpenVedio() returns false.
        // Otherwise it stays open after this view is gone.
        if (!Constant.getOpenVedio())
            ScreenManager.closeResource();
    }
}
