/*
 * Teacher-side evaluation screen for one face-teach session. It reads the session from its
 * arguments and asks TeaEvaluationPresenter for evaluation statistics. On success it fills a
 * RecyclerView of student comments and a pie-chart header of star shares. Pull-to-refresh and each
 * successful score save both call setCurrentPage(loading), the one path that refetches. Scoring
 * happens in PpwMarkScore, opened for one row from its score button or for all checked rows from
 * the PpwMultipleSelection bar that a long press shows; the rows' show and checked flags are the
 * selection state that resetUI clears.
 */
package com.rallevel.faceteach.app.teacher.evaluation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.student.newstudent.evaluation.EvaluationFragment;
import com.rallevel.faceteach.utils.PieChartUntil;
import com.rallevel.faceteach.utils.PpwMultipleSelection;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TeaEvaluationFragment extends BaseMvpFragment<TeaEvaluationPresenter> implements TeaEvaluationContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;

    private TeaEvaluationAdapter adapter;
    /**
     * Session this screen belongs to; its course open id and id key every statistics request, and
     * its id every score save.
     */
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach faceTeach;
    private ConstraintLayout view;
    private PieChartUntil until;
    /**
     * Slice label prefixes ordered from five stars down to one star, matching the order entries
     * are added in getEvaluationStatisticsSuccess.
     */
    private String[] mStarLabels = new String[]{"五星:", "四星:", "三星:", "二星:", "一星:",};
    private PpwMarkScore mPpwMarkScore;
    private PpwMultipleSelection mMultipleSelection;

    public TeaEvaluationFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            faceTeach = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("评价");
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_activity_comment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeaEvaluationPresenter();
    }

    @Override
    public void initView() {
        //进度条颜色
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling down does not fetch directly; it goes through setCurrentPage so the spinner and
        // the request are handled in one place.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        adapter = new TeaEvaluationAdapter(R.layout.faceteach_item_evaluation, null);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        // The adapter starts with null data, so this empty view shows while there are no rows.
        adapter.setEmptyView(R.layout.empty_view, rvList);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores the tap when CommonUtil.isNotFastClick returns false; otherwise the tapped
            // comment is passed as a parcelable under CommentDetail.TAG to EvaluationFragment,
            // opened in a container activity.
            if (!CommonUtil.isNotFastClick()) return;
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanEvaluationBase.CommentDetail.TAG, (BeanEvaluationBase.CommentDetail) adapter.getItem(position));
            startContainerActivity(EvaluationFragment.class.getCanonicalName(), bundle);
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both child views act on the tapped row's bean, read from the adapter's data list by
            // position.
            BeanEvaluationBase.CommentDetail bean = ((TeaEvaluationAdapter) adapter).getData().get(position);
            if (view.getId() == R.id.checkBox) {
                if (null != bean) {
                    // Only the bean flag is flipped here, with no notify call; onClickSetScore
                    // later reads these flags to find the checked students.
                    bean.setChecked(!bean.isChecked());
                }
            } else if (view.getId() == R.id.tv_score) {
                List<EvaluationScore> beans = new ArrayList<>();
                // Single-row scoring wraps just this student and open class in a one-item list,
                // the same shape the multi-select path builds.
                beans.add(new EvaluationScore(bean.getStuId(),bean.getOpenClassId()));
                mPpwMarkScore = new PpwMarkScore(mContext, beans, mOnClickListener);
                mPpwMarkScore.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            }
        });

        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The selection bar is built on the first long press and reused afterwards.
            if (null == mMultipleSelection) {
                mMultipleSelection = new PpwMultipleSelection(mContext, mBtnOnClickListener);
            }
            // Setting show on every row and then notifying the adapter switches the whole list
            // into selection mode at once.
            for (BeanEvaluationBase.CommentDetail bean : this.adapter.getData()) {
                bean.setShow(true);
            }

            mMultipleSelection.showAnimation().showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            this.adapter.notifyDataSetChanged();
            // Returning true consumes the long press so the item click handler does not also run.
            return true;
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType currentPage) {
        // Views come from BindView, so this guards calls that arrive while the refresh view is not
        // bound.
        if (refresh == null) return;

        // The spinner is cleared first so that every state other than loading ends with it
        // stopped; content needs nothing more.
        refresh.setRefreshing(false);
        switch (currentPage) {

            case loading:
                // Loading shows the spinner and fetches statistics for the session; the
                // presenter's callback later replaces the list and chart.
                refresh.setRefreshing(true);
                mPresenter.getEvaluationStatistics(faceTeach.getCourseOpenId(), faceTeach.getId());
                break;

            case content:
                break;
        }
    }

    private void initChart() {
        view = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.faceteach_item_zjy_header_evaluation, null);
        PieChart pieChart = view.findViewById(R.id.pie_chart);
        until = new PieChartUntil(mContext, pieChart);
    }

    @Override
    public void getEvaluationStatisticsSuccess(BeanEvaluationBase data) {
        // The chart header is inflated and attached only on the first successful load; later loads
        // reuse the same view and until instance.
        if (adapter.getHeaderLayoutCount() == 0) {
            initChart();
            adapter.addHeaderView(view);
        }

        // If selection mode is open when new data arrives, it is closed and the old rows' flags
        // are cleared before they are replaced.
        if (null != mMultipleSelection && mMultipleSelection.isShowing()) {
            resetUI();
        }
        adapter.setNewData(data.getDataList());

        ArrayList<PieEntry> entries = new ArrayList<>();
        // The list is already set by this point, so only the chart step is skipped and the chart
        // is not redrawn.
        if (data.getRation().getEvalcount() == 0) {
            //评论数为0时不绘制图形直接返回
            return;
        }
        // Each share is count / total * 100 in float division, then widened to double. For
        // example, 3 five-star out of 8 gives 37.5, and 1 out of 3 gives roughly 33.333, which
        // getFormat turns into 33.33.
        double fPercent = (data.getRation().getFiveStarCount() * 1.0f) / (data.getRation().getEvalcount()) * 100;
        double sPercent = (data.getRation().getFourStarCount() * 1.0f) / (data.getRation().getEvalcount()) * 100;
        double dPercent = (data.getRation().getThreeStarCount() * 1.0f) / (data.getRation().getEvalcount()) * 100;
        double twoPercent = (data.getRation().getTwoStarCount() * 1.0f) / (data.getRation().getEvalcount()) * 100;
        double onePercent = (data.getRation().getOneStarCount() * 1.0f) / (data.getRation().getEvalcount()) * 100;
        KLog.e(fPercent);
        // Slice sizes are the raw counts and labels carry the rounded percentage, e.g. "五星:
        // 37.5%"; the third argument tags the slices 4 down to 0, from five stars to one.
        entries.add(new PieEntry(data.getRation().getFiveStarCount(), mStarLabels[0] + " " + getFormat(fPercent) + "%", 4));
        entries.add(new PieEntry(data.getRation().getFourStarCount(), mStarLabels[1] + " " + getFormat(sPercent) + "%", 3));
        entries.add(new PieEntry(data.getRation().getThreeStarCount(), mStarLabels[2] + " " + getFormat(dPercent) + "%", 2));
        entries.add(new PieEntry(data.getRation().getTwoStarCount(), mStarLabels[3] + " " + getFormat(twoPercent) + "%", 1));
        entries.add(new PieEntry(data.getRation().getOneStarCount(), mStarLabels[4] + " " + getFormat(onePercent) + "%", 0));
        until.setChartData(entries);
        until.showChart();
    }

    @Override
    public void saveEvaluationStuScoreSuccess() {
        // A saved score changes the statistics, so the screen reloads through the same path as
        // pull-to-refresh.
        setCurrentPage(PageType.loading);
    }

    /**
     * 评分回调
     */
    PpwMarkScore.IBtnOnClickListener mOnClickListener = new PpwMarkScore.IBtnOnClickListener() {
        @Override
        public void onClickSetScore(String content, Object data) {
            // The picker's text is parsed as the integer score, so non-numeric text throws
            // NumberFormatException; data's string form is sent as the student id, with 1 as
            // isRead.
            mPresenter.saveEvaluationStuScore(
                    data.toString(),
                    faceTeach.getId(),
                    Integer.parseInt(content),
                    1);
        }
    };

    PpwMultipleSelection.IBtnOnClickListener mBtnOnClickListener = new PpwMultipleSelection.IBtnOnClickListener() {
        @Override
        public void onClickSetScore() {
            // Only rows whose checked flag is set, by checkbox taps or select-all, are collected
            // for batch scoring.
            List<EvaluationScore> stuBeans = new ArrayList<>();
            for (BeanEvaluationBase.CommentDetail bean : adapter.getData()) {
                if (bean.isChecked()) {
                    stuBeans.add(new EvaluationScore(bean.getStuId(),bean.getOpenClassId()));
                }
            }
            // An empty selection shows the "select students" prompt instead of opening an empty
            // score picker.
            if (stuBeans.size() > 0) {
                mPpwMarkScore = new PpwMarkScore(mContext, stuBeans, mOnClickListener);
                mPpwMarkScore.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
            } else {
                showMessage("请选择学生");
            }
        }

        @Override
        public void onClickSetAll(boolean bChked) {
            for (BeanEvaluationBase.CommentDetail bean : adapter.getData()) {
                bean.setChecked(true);
            }
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Leaves selection mode: closes the bar and clears show and checked on every row so the next
     * long press starts with nothing selected. Callers check that mMultipleSelection is non-null
     * first.
     */
    void resetUI() {
        mMultipleSelection.dismiss();
        for (BeanEvaluationBase.CommentDetail bean : adapter.getData()) {
            bean.setShow(false);
            bean.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    private double getFormat(double data) {
        // Rounds half-up to two decimals, e.g. 66.6666 becomes 66.67; the BigDecimal is built from
        // the double's exact binary value.
        BigDecimal decimal = new BigDecimal(data);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return decimal.doubleValue();
    }

    @Override
    public boolean onBackPressedSupport() {
        // While selection mode is open, back only leaves it and consumes the event instead of
        // closing the screen.
        if (null != mMultipleSelection && mMultipleSelection.isShowing()) {
            resetUI();
            return true;
        }
        return super.onBackPressedSupport();
    }

}
