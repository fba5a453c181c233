/*
 * Shows the results of a single vote, with header text and images above a horizontal bar chart of
 * votes per option. Arguments supply the vote id, state and open-class id. setCurrentPage(loading)
 * asks the presenter for the result, and getFaceTeachVoteResultSuccess stores it, refreshes the
 * header and rebuilds the chart through setBarData. For role 0, onResume polls every three seconds
 * until the fragment stops, and the toolbar button can end the vote through a confirm dialog and
 * closeVote. The RecyclerView's adapter has no items of its own, so only its header and footer
 * views are shown.
 */
package com.rallevel.faceteach.app.common.vote;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.HorizontalBarChart;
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
import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.ninegridnew.zjy.ZjyGridView;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;
import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteResult;
import com.rallevel.faceteach.app.teacher.vote.bean.SelectVoteItem;
import com.rallevel.faceteach.app.teacher.vote.detail.VoteDetailFragment;
import com.rallevel.faceteach.bean.FaceTeachImage;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能：投票结果页面
 */

public class VoteResultFragment extends BaseMvpFragment<VoteResultPresenter> implements VoteResultContract.IView {

    public static final String TAG = "VoteResultFragment";
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Read from the "ykt_id" argument; every result request and the close request send this id.
     */
    private String mVoteId;
    /**
     * Starts as the "ykt_status" argument and is replaced by the state in each fetched result.
     */
    private int mVoteState;
    private String mOpenClassId;
    /**
     * Light font loaded from assets in initView, used for the axis labels and bar values.
     */
    private Typeface mTfLight;


    /**
     * Latest fetched result; null until the first success, which is how
     * getFaceTeachVoteResultSuccess knows to fill the header only once.
     */
    private BeanVoteInfo mBeanVoteInfo;

    private HeadViewHolder mHeadHolder;
    private FootViewHolder mFootHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the id fields stay null and the vote state stays 0.
        if (getArguments() != null) {
            mVoteId = getArguments().getString("ykt_id");
            mVoteState = getArguments().getInt("ykt_status");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
        }
    }

    @Override
    protected boolean autoLoading() {
        // Returning false leaves the first load to initView, which calls setCurrentPage(loading)
        // itself.
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_head;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("投票结果");
        // The "End" button shows only for role 0 when the state passed in arguments is 2; later
        // state updates from fetched results do not change it here.
        if (mVoteState == 2 && Constant.getRole() == 0) {
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setText("结束");
        } else {
            mRightButton.setVisibility(View.INVISIBLE);
        }
        // The click listener is attached for role 0 whatever the state, so it only has an effect
        // when the button is visible.
        if (Constant.getRole() == 0) {
            VoteResultFragment fragment = this;
            mRightButton.setOnClickListener(v -> {
                SpannableString msp = new SpannableString("结束投票，学生将不能投票");
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("温馨提示").setContentText(msp)
                        .setConfirmText("结束投票")
                        .setCancelText("取消")
                        .setConfirmClickListener(sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            // Dismisses the dialog before the close request; on success
                            // closeVoteSuccess shows the server message and finishes the host
                            // activity.
                            fragment.mPresenter.closeVote(fragment.mVoteId);
                        }).setCancelClickListener(Dialog::dismiss)
                        .show();
            });
        }
    }


    @Override
    public void initView() {
        // Triggers the first fetch, since autoLoading returns false.
        setCurrentPage(PageType.loading);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.mainColor));
        VoteResultFragment fragment = this;
        // Pull-to-refresh reuses the same loading path as the first load and the polling.
        mRefresh.setOnRefreshListener(() -> fragment.setCurrentPage(PageType.loading));

        // The adapter is given no data and its convert and bind methods do nothing; it only exists
        // to host the header and footer views.
        BaseAdapter baseAdapter = new BaseAdapter<Object, BaseViewHolder>(null) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
            }
        };
        mRvList.setAdapter(baseAdapter);
        // 获得 头部局
        View headerView = LayoutInflater.from(getContext())
                .inflate(R.layout.faceteach_include_vote_result_header, mRvList, false);
        // The holders bind their fields to the inflated header and footer views at once, so the
        // chart setup below can use mFootHolder.mBarChart directly.
        mHeadHolder = new HeadViewHolder(headerView);
        View footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.faceteach_include_vote_result_footer, mRvList, false);
        mFootHolder = new FootViewHolder(footerView);
        // 给适配器设置 头部局
        baseAdapter.addHeaderView(headerView);
        // 给适配器设置 脚部局
        baseAdapter.addFooterView(footerView);

        //初始化图表
        mTfLight = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Light.ttf");
        mFootHolder.mBarChart.setBackgroundColor(Color.WHITE);
        mFootHolder.mBarChart.setDrawBarShadow(false);
        mFootHolder.mBarChart.setDrawValueAboveBar(true);
        mFootHolder.mBarChart.getDescription().setEnabled(false);
        //投票结果动画
        mFootHolder.mBarChart.animateY(2000);
        // Values are drawn on bars only while fewer than 60 entries are visible.
        mFootHolder.mBarChart.setMaxVisibleValueCount(60);
        mFootHolder.mBarChart.setPinchZoom(true);
        mFootHolder.mBarChart.setDrawGridBackground(false);
        mFootHolder.mBarChart.getAxisRight().setEnabled(false);
        //禁止放大缩小
        mFootHolder.mBarChart.setScaleEnabled(false);

        // Tapping a bar opens the student list for that option, but only for role 0 and only for
        // votes that are not anonymous.
        mFootHolder.mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (GlobalVariables.getRole() == 0) {
                    // Anonymous votes (isAnonymous not 0) show a centred toast, translated as
                    // "This vote is anonymous, so the detailed student list can't be shown",
                    // instead of opening the list.
                    if (mBeanVoteInfo.getVoteInfo().getIsAnonymous() == 0) {

                        List<BeanVoteResult> voteOptionStatic = mBeanVoteInfo.getVoteOptionStatic();
                        BeanVoteResult result = null;
                        for (BeanVoteResult beanVoteResult : voteOptionStatic) {
                            // For vote types 1 and 2 an option is matched on its sort-order text,
                            // and for other types on its content, in each case against the entry's
                            // data string.
                            if (mBeanVoteInfo.getVoteInfo().getVoteType() == 1 || mBeanVoteInfo.getVoteInfo().getVoteType() == 2) {
                                if (beanVoteResult.getVoteSortOrder().equals(e.getData().toString())) {
                                    result = beanVoteResult;
                                    break;
                                }
                            } else if (beanVoteResult.getVoteContent().equals(e.getData().toString())) {
                                result = beanVoteResult;
                                break;
                            }
                        }
                        // Nothing opens when no option matches or when the matched option has no
                        // students.
                        if (result == null) {
                            return;
                        }
                        if (result.getStuCount() == 0) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // Passes the vote type and the matched option to VoteDetailFragment, which
                        // is opened in a container activity.
                        bundle.putInt("type", mBeanVoteInfo.getVoteInfo().getVoteType());
                        bundle.putSerializable(BeanVoteResult.TAG, result);
                        startContainerActivity(VoteDetailFragment.class.getCanonicalName(), bundle);
                    } else {
                        Toast toast = Toast.makeText(BaseApplication.getInstance(), "当前投票是匿名投票，无法查看详细学生名单", Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        XAxis xAxis = mFootHolder.mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps one x label per bar, since bars sit at whole-number positions
        // 0, 1, 2 and so on.
        xAxis.setGranularity(1f);

        YAxis leftAxis = mFootHolder.mBarChart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Keeps 60 percent of the axis range empty below the lowest value.
        leftAxis.setSpaceBottom(60f);
        // This 0 to 100 range only holds until setBarData sets the maximum from the data.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = mFootHolder.mBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);


        Legend l = mFootHolder.mBarChart.getLegend();
        l.setEnabled(false);

    }

    /**
     * False until role 0 has reported statistics once; every report after that passes true to
     * ScreenManager.voteStatistics.
     */
    private boolean isRefresh = false;

    @Override
    public void getFaceTeachVoteResultSuccess(BeanVoteInfo beanVoteInfo) {
        // Title, content, option count and images are filled only on the first result; later polls
        // update just the attendance line, the state and the chart.
        if (mBeanVoteInfo == null) {
            // The title gets a tag by vote type: type 3 is tagged multi-choice for selectType 2
            // and single-choice for selectType 1, type 1 right/wrong, and type 2 for/against.
            // Other combinations leave the title unset.
            if (beanVoteInfo.getVoteInfo().getVoteType() == 3 && beanVoteInfo.getVoteInfo().getSelectType() == 2) {
                mHeadHolder.mVoteTitle.setText("[多选] 标题: " + beanVoteInfo.getVoteInfo().getTitle());
            } else if (beanVoteInfo.getVoteInfo().getVoteType() == 3 && beanVoteInfo.getVoteInfo().getSelectType() == 1) {
                mHeadHolder.mVoteTitle.setText("[单选] 标题: " + beanVoteInfo.getVoteInfo().getTitle());
            } else if (beanVoteInfo.getVoteInfo().getVoteType() == 1) {
                mHeadHolder.mVoteTitle.setText("[正确错误] 标题: " + beanVoteInfo.getVoteInfo().getTitle());
            } else if (beanVoteInfo.getVoteInfo().getVoteType() == 2) {
                mHeadHolder.mVoteTitle.setText("[赞成反对] 标题: " + beanVoteInfo.getVoteInfo().getTitle());
            }
            mHeadHolder.mTvContent.setText("投票内容: " + beanVoteInfo.getVoteInfo().getVoteContent());
            mHeadHolder.mAttendDetails.setText("参与详情: " + beanVoteInfo.getVoteInfo().getVoteStuCount() + "/" + beanVoteInfo.getVoteInfo().getStuCount());
            mHeadHolder.mTvOptionNumber.setText("选项个数: " + beanVoteInfo.getVoteOptionStatic().size());
            // Any exception while building the image grid, for example a null document list, is
            // printed and skipped, so the text header still shows.
            try {
                List<ZjyNineGridBean> zjyNineGridBeans = new ArrayList<>();
                for (FaceTeachImage teachImage : beanVoteInfo.getVoteInfo().getDocJson()) {
                    zjyNineGridBeans.add(new ZjyNineGridBean(teachImage.getDocPreview(), teachImage.getDocUrl(), teachImage.getCategoryName()));
                }
                mHeadHolder.mImgLayout.setNewData(zjyNineGridBeans);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mBeanVoteInfo = beanVoteInfo;
        // Attendance is shown as voters/students, for example "参与详情: 12/30" when 12 of 30 students
        // have voted.
        mHeadHolder.mAttendDetails.setText("参与详情: " + mBeanVoteInfo.getVoteInfo().getVoteStuCount() + "/" + mBeanVoteInfo.getVoteInfo().getStuCount());
        // The new state is stored, but the toolbar button set up in initTopView does not read it
        // again.
        mVoteState = mBeanVoteInfo.getVoteInfo().getState();
        setBarData();
        if (Constant.getRole() == 0) {
            // For role 0, each successful result is also reported to ScreenManager together with
            // the activity, course-open, class and vote ids.
            ScreenManager.voteStatistics(beanVoteInfo.getVoteInfo().getActivityId(),
                    mBeanVoteInfo.getVoteInfo().getCourseOpenId(),
                    mOpenClassId, mVoteId, isRefresh);
            isRefresh = true;
        }
    }


    /**
     * Polling subscription from onResume; it is disposed in onDestroyView and also ends at the
     * STOP event.
     */
    Disposable disposable;

    //设置图表数据
    private void setBarData() {
        // Sorting by ascending student count happens in place on the stored list, so the last
        // option has the most votes. Bar positions, the axis maximum and the highlight colours all
        // rely on this order.
        bubbleSort(mBeanVoteInfo.getVoteOptionStatic());
        SelectVoteItem selectVoteItem = null;
        // The x-axis label formatter is chosen by vote type: type 3 gets mode 1 with the option
        // list, type 1 gets mode 0 with the option count, and any other type gets mode 2 with the
        // option count.
        if (mBeanVoteInfo.getVoteInfo().getVoteType() == 3) {
            selectVoteItem = new SelectVoteItem(1,
                    mBeanVoteInfo.getVoteOptionStatic());
        } else {
            if (mBeanVoteInfo.getVoteInfo().getVoteType() == 1)
                selectVoteItem = new SelectVoteItem(0,
                        mBeanVoteInfo.getVoteOptionStatic().size());
            else
                selectVoteItem = new SelectVoteItem(2,
                        mBeanVoteInfo.getVoteOptionStatic().size());
        }


        mFootHolder.mBarChart.getXAxis().setValueFormatter(selectVoteItem);
        mFootHolder.mBarChart.getXAxis().setLabelCount(mBeanVoteInfo.getVoteOptionStatic().size(), false);
        ArrayList<BarEntry> values = new ArrayList<>();
        int voteStuCount = mBeanVoteInfo.getVoteInfo().getVoteStuCount();
        int maxStuCount = 0;
        if (mBeanVoteInfo.getVoteOptionStatic() != null && mBeanVoteInfo.getVoteOptionStatic().size() > 0) {
            // After the ascending sort, the last element holds the highest count. The axis maximum
            // is that count but never below 10: counts 2 and 5 give 10, and 3, 7 and 12 give 12.
            maxStuCount = mBeanVoteInfo.getVoteOptionStatic().get(mBeanVoteInfo.getVoteOptionStatic().size() - 1).getStuCount();
            if (maxStuCount < 10) {
                maxStuCount = 10;
                mFootHolder.mBarChart.getAxisLeft().setAxisMaximum(maxStuCount);
            } else {
                mFootHolder.mBarChart.getAxisLeft().setAxisMaximum(maxStuCount);
            }
        }
        // With more than two options, each option becomes one bar at its sorted index, and the
        // bar's data is the option content.
        if (mBeanVoteInfo.getVoteOptionStatic().size() > 2) {
            int size = mBeanVoteInfo.getVoteOptionStatic().size();
            for (int i = 0; i < size; i++) {
                values.add(new BarEntry(i,
                        mBeanVoteInfo.getVoteOptionStatic().get(i).getStuCount(),
                        mBeanVoteInfo.getVoteOptionStatic().get(i).getVoteContent()));
            }
        } else {
            String falseText;
            String trueText;
            if (mBeanVoteInfo.getVoteInfo().getVoteType() == 1) {
                falseText = "错误";
                trueText = "正确";
            } else {
                falseText = "反对";
                trueText = "赞成";
            }
            // Type 3 votes with one or two options still get one bar per option. Other types are
            // folded into exactly two bars, false at x=0 and true at x=1.
            if (mBeanVoteInfo.getVoteInfo().getVoteType() == 3) {
                int size = mBeanVoteInfo.getVoteOptionStatic().size();
                for (int i = 0; i < size; i++) {
                    values.add(new BarEntry(i,
                            mBeanVoteInfo.getVoteOptionStatic().get(i).getStuCount(),
                            mBeanVoteInfo.getVoteOptionStatic().get(i).getVoteContent()));
                }
            } else {
                int falseVoteStuCount = 0;//选择错误人数
                int trueVoteStuCount = 0;//选择正确人数
                for (BeanVoteResult beanVoteResult : mBeanVoteInfo.getVoteOptionStatic()) {
                    // An option whose sort-order text is "正确" or "赞成" counts as the true side, and
                    // any other option counts as the false side. If several options fall on one
                    // side, the last one wins.
                    if ("正确".equals(beanVoteResult.getVoteSortOrder())
                            || "赞成".equals(beanVoteResult.getVoteSortOrder())) {
                        trueVoteStuCount = beanVoteResult.getStuCount();
                    } else {
                        falseVoteStuCount = beanVoteResult.getStuCount();
                    }
                }
                values.add(new BarEntry(0f, falseVoteStuCount, falseText));
                values.add(new BarEntry(1f, trueVoteStuCount, trueText));
            }
        }
        BarDataSet set1;
        // Once the chart has data, the existing set is found by label (ignoring case) and its
        // values are swapped, so each poll updates the chart in place.
        if (mFootHolder.mBarChart.getData() != null &&
                mFootHolder.mBarChart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) mFootHolder.mBarChart.getData().getDataSetByLabel("QUESTIONNAIRE", true);
            set1.setValues(values);
            mFootHolder.mBarChart.getData().notifyDataChanged();
            mFootHolder.mBarChart.notifyDataSetChanged();
            mFootHolder.mBarChart.invalidate();
        } else {
            // The first result builds the single data set and its BarData; values show with two
            // decimals on bars half a unit wide.
            set1 = new BarDataSet(values, "QUESTIONNAIRE");
            set1.setDrawIcons(false);
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueFormatter(new DefaultValueFormatter(2));
            data.setValueTypeface(mTfLight);
            data.setBarWidth(0.5f);
            mFootHolder.mBarChart.setData(data);


        }
        // All bars start dark. The top three by votes, which are the last three after sorting, get
        // distinct colours. With fewer than three options a negative index throws; the exception
        // is logged, and the colours set earlier stay on the set.
        try {
            int size = mBeanVoteInfo.getVoteOptionStatic().size();
            ArrayList<Integer> barColorList = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                barColorList.add(Color.rgb(46, 68, 84));
            }
            // 票数最多的三项使用醒目的颜色
            barColorList.set(size - 1, Color.rgb(213, 143, 2));
            barColorList.set(size - 2, Color.rgb(151, 175, 175));
            barColorList.set(size - 3, Color.rgb(189, 82, 0));
            set1.setColors(barColorList);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());

        }

    }

    @Override
    public void closeVoteSuccess(BeanBase entry) {
        showMessage(entry.getMsg());
        // Leaves the screen once the vote is closed.
        getActivity().finish();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new VoteResultPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only role 0 polls; other roles load once and then on pull-to-refresh.
        if (Constant.getRole() == 0) {
            VoteResultFragment fragment = this;
            // Fires immediately, then every 3 seconds, until the fragment reaches STOP. Each tick
            // reruns the loading path on the scheduler that RxUtils supplies, and errors are
            // ignored.
            disposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                    .take(Integer.MAX_VALUE)
                    .compose(this.bindUntilEvent(FragmentEvent.STOP))
                    .compose(RxUtils.schedulersTransformer())
                    .subscribe(aLong -> fragment.setCurrentPage(PageType.loading), throwable -> {

                    });

        }
    }

    @Override
    public void setCurrentPage(PageType pagetype) {
        // Does nothing when there is no bound view, such as a poll tick that arrives with no
        // layout.
        if (mRefresh == null)
            return;
        // The spinner is always stopped first; only the loading case turns it back on and requests
        // the result again.
        mRefresh.setRefreshing(false);
        switch (pagetype) {
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getFaceTeachVoteResult(mVoteId);
                break;
        }
    }

    /**
     * 冒泡排序
     *
     * @param lists
     */
    public static void bubbleSort(List<BeanVoteResult> lists) {
        // Sorts in place in ascending order of student count, for example 5, 2, 9 becomes 2, 5, 9.
        // Equal counts are never swapped, so their order is kept; an empty or one-element list is
        // left as it is.
        int size = lists.size();
        //外层循环控制排序趟数
        for (int i = 0; i < size - 1; i++) {
            //内层循环控制每一趟排序多少次
            for (int j = 0; j < size - i - 1; j++) {
                if (lists.get(j).getStuCount() > lists.get(j + 1).getStuCount()) {
                    BeanVoteResult temp = lists.get(j);
                    lists.set(j, lists.get(j + 1));
                    lists.set(j + 1, temp);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // For role 0, tearing down the view stops the polling and, when getOpenVedio is false,
        // calls ScreenManager.closeResource.
        if (Constant.getRole() == 0) {
            if (disposable != null) {
                disposable.dispose();
            }
            if (!Constant.getOpenVedio()) {
                ScreenManager.closeResource();
            }
        }
    }

    /**
     * Holds the header's views; ButterKnife fills the annotated fields from the header view in the
     * constructor.
     */
    static class HeadViewHolder {

        @BindView(R.id.vote_title)
        TextView mVoteTitle;
        @BindView(R.id.tv_option_number)
        TextView mTvOptionNumber;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.attend_details)
        TextView mAttendDetails;
        @BindView(R.id.imgLayout)
        ZjyGridView mImgLayout;

        HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer's bar chart; its fields are filled from the footer view when it is
     * constructed.
     */
    static class FootViewHolder {

        @BindView(R.id.barchart)
        HorizontalBarChart mBarChart;

        FootViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
