/*
 * Shows a teacher the score table of one class in one course and lets them filter it, sort it and
 * open a single student. The course and class ids arrive as intent extras. A pull-down refresh
 * calls setCurrentPage(loading), which asks the presenter for the list. The presenter answers
 * through getClassStuScoreListSuccess, which stores the list and the weight percentages and fills
 * the header labels. Sorting reorders the stored list in place, while typing in the filter box
 * shows a separate subset, and tapping a row routes to a per-student page.
 */
package com.rallevel.faceteach.app.teacher.grade.statistics;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.seltavex.library_utils.SimpleTextWatcher;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registered with ARouter under this path, so other screens start it by path rather than by class.
 */
@Route(path = "/faceteach/StatisticsActivity")
public class StatisticsActivity extends BaseMvpActivity<StatisticsPresenter> implements StatisticsContract.View {

    @BindView(R.id.filter_edit)
    EditText filterEdit;
    String mCourseOpenId = "";

    String mOpenClassId = "";
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Null until the first successful load, so a row tap before that passes null as the percent
     * extra.
     */
    private StatisticsBean.TestPercentBean mScorePercent;
    private RecyclerView rvList;
    private TextView online, offline, homework, exam, studentId, finalScore, statistics;
    /**
     * The list exactly as received from the presenter. It stays null until the first load, and
     * sort and searchStatistic return early while it is null; sorting rearranges this same list in
     * place.
     */
    private List<StatisticsBean.ClassStuScorelistBean> mStuScoreList;
    private StatisticsAdapter adapter;
    //为了实现从大到小或者从小到大的功能
    public final static int FINALSCORE_SORT = 1;
    public final static int STATISTICS_SORT = 2;
    public final static int STUDENTID_SORT = 3;
    /**
     * Each flag says the next tap on that header sorts ascending. Final score starts true, so its
     * first tap sorts ascending; the other two start false, so their first tap sorts descending.
     */
    private boolean finalScorePress = true, statisticsPress = false, studentIdPress = false;
    /**
     * Reused buffer for filter results, cleared on every search; it holds references to the same
     * beans as mStuScoreList.
     */
    private List<StatisticsBean.ClassStuScorelistBean> mBProfessionList= new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_tea_new);
        // getStringExtra returns null when the extra is missing, so in that case the empty-string
        // defaults above are replaced by null.
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mOpenClassId = getIntent().getStringExtra("ykt_open_class_id");

        // Runs after setContentView so the bound views exist. It fills filterEdit and refresh and
        // wires the three header clicks, and initView relies on all of them.
        ButterKnife.bind(this);
        initTopView();
        initView();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText("学生成绩");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StatisticsPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.mainColor));
        // Pull-down refresh goes through setCurrentPage(loading), the only place in this class
        // that asks the presenter for data.
        refresh.setOnRefreshListener(() -> StatisticsActivity.this.setCurrentPage(PageType.loading));

        filterEdit.setHint("输入姓名或学号进行查询");

        filterEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit. When sort clears the box, this also runs with an empty
                // string, which every name contains, so the whole list is copied into the filter
                // buffer.
                searchStatistic(s.toString().trim());
            }
        });
        online = findViewById(R.id.online);
        offline = findViewById(R.id.offline);
        homework = findViewById(R.id.homework);
        exam = findViewById(R.id.exam);
        studentId = findViewById(R.id.stu_num);
        finalScore = findViewById(R.id.final_score);
        statistics = findViewById(R.id.statistics);
        rvList = findViewById(R.id.lv_statistics);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StatisticsAdapter(R.layout.item_list_statistics_score_tea, null);
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, which may be the filtered buffer, so the
                // position matches the tapped row rather than an index into the full list.
                String stuId = ((StatisticsBean.ClassStuScorelistBean) adapter.getData().get(position)).getStuId();

                ARouter.getInstance()
                        .build("/faceteach/StuStatisticsActivity")
                        .withString("ykt_open_class_id", mOpenClassId)
                        .withString("ykt_course_open_id", mCourseOpenId)
                        .withString("stuId", stuId)
                        .withSerializable("BeanScorePercent", mScorePercent)
                        .navigation();

            }
        });
    }

    @Override
    public boolean displayAdapter() {
        return false;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The binding's unbind sets refresh to null, so a page change that arrives after that
        // returns here instead of dereferencing it.
        if (refresh == null) {
            return;
        }
        // The spinner is stopped for every page type. Only loading turns it back on and starts a
        // request; any other type just ends the refresh.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getClassStuScoreList(mCourseOpenId, mOpenClassId);
                break;

        }
    }


    @OnClick({R.id.statistics, R.id.final_score, R.id.stu_num})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.statistics) {
            sort(STATISTICS_SORT);
        } else if (id == R.id.final_score) {
            sort(FINALSCORE_SORT);
        } else if (id == R.id.stu_num) {
            sort(STUDENTID_SORT);
        }
    }

    /**
     * Sorts the stored list by the chosen column, flips that column's direction and shows the
     * result. A null list is left alone, so header taps before the first load do nothing.
     */
    private void sort(int sortCommand) throws IllegalArgumentException{

        if (mStuScoreList == null) {
            return;
        }
        // Clearing the filter first means the freshly sorted full list, not an earlier filtered
        // subset, is what ends up on screen.
        filterEdit.setText("");  //sort时清空搜索框
        switch (sortCommand) {
            case FINALSCORE_SORT:

                //上次为降序则改为升序，否则改为降序
                if (finalScorePress) {
                    // Ascending by total: totals 80, 65.5 and 92 become 65.5, 80, 92.
                    Collections.sort(mStuScoreList, (o1, o2) -> Double.compare(o1.getTotalScore(), (o2.getTotalScore())));
                    // Resets every label to ↑ and every flag to false, so the other columns sort
                    // descending on their next tap. It must run before this column's own label and
                    // flag are set, or those would be overwritten.
                    initTriangle();

                    finalScore.setText("最终分 ↑");
                    finalScorePress = false;
                } else {
                    Collections.sort(mStuScoreList, (o1, o2) -> (Double.compare(o2.getTotalScore(), (o1.getTotalScore()))));

                    initTriangle();
                    finalScore.setText("最终分 ↓");
                    finalScorePress = true;

                }
                break;
            case STATISTICS_SORT:
                if (statisticsPress) {
                    Collections.sort(mStuScoreList, (o1, o2) -> Double.compare(o1.getStatisScore(), (o2.getStatisScore())));
                    initTriangle();
                    statistics.setText("统计分 ↑");
                    statisticsPress = false;
                } else {
                    Collections.sort(mStuScoreList, (o1, o2) -> (Double.compare(o2.getStatisScore(), (o1.getStatisScore()))));
                    initTriangle();
                    statistics.setText("统计分 ↓");
                    statisticsPress = true;
                }
                break;
            case STUDENTID_SORT:
                if (studentIdPress) {
                    // String comparison goes character by character, so student number "10" sorts
                    // before "9".
                    Collections.sort(mStuScoreList, (o1, o2) -> (o1.getStuNo().compareTo(o2.getStuNo())));
                    initTriangle();
                    studentId.setText("学号 ↑");
                    studentIdPress = false;
                } else {
                    Collections.sort(mStuScoreList, (o1, o2) -> (o2.getStuNo().compareTo( o1.getStuNo())));
                    initTriangle();
                    studentId.setText("学号 ↓");
                    studentIdPress = true;

                }
                break;

        }
        // Hands the adapter the stored list itself, replacing whatever filtered list it was
        // showing.
        adapter.setNewData(mStuScoreList);

    }


    //初始化点击效果
    private void initTriangle() {
        finalScore.setText("最终分 ↑");
        statistics.setText("统计分 ↑");
        studentId.setText("学号 ↑");
        studentIdPress = false;
        finalScorePress = false;
        statisticsPress = false;

    }

    /**
     * 搜索框查询对应的 学生成绩
     */
    public void searchStatistic(String s) {
        if (mStuScoreList != null) {
            mBProfessionList.clear();
            for (StatisticsBean.ClassStuScorelistBean bean : mStuScoreList) {
                // Case-sensitive substring match on either name or number; an empty query matches
                // every row.
                if (bean.getStuName().contains(s) || bean.getStuNo().contains(s)) {
                    mBProfessionList.add(bean);
                }
            }
            adapter.setNewData(mBProfessionList);
        }

    }

    @Override
    public void getClassStuScoreListSuccess(StatisticsBean bean) {
        // Kept by reference, so the later in-place sorts change this same list.
        mStuScoreList = bean.getClassStuScorelist();
        adapter.setNewData(mStuScoreList);
        mScorePercent = bean.getTestPercent();
        setPercent();
    }

    private void setPercent() {
        // The weights are doubles, so a weight of 30 is shown as 30.0 followed by the percent
        // sign.
        online.setText("课件学习" + mScorePercent.getOnLinePercent() + "%");
        offline.setText("课堂活动" + mScorePercent.getOffLinePercent() + "%");
        homework.setText("作业" + mScorePercent.getHomeWorkPercent() + "%");
        exam.setText("考试" + mScorePercent.getExamPercent() + "%");
    }
}
