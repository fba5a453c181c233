package com.rallevel.faceteach.app.teacher.test.result;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.MemberInfoBean;
import com.rallevel.faceteach.app.teacher.test.result.detail.StuTestDetailsFragment;
import com.rallevel.faceteach.app.teacher.test.statistics.TestStatisticsFragment;
import com.rallevel.faceteach.app.teacher.test.testing.TestStuListBean;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * desc ：参与详情
 */
public class TestResultFragment extends BaseMvpFragment<TestResultPresenter> implements TestResultContract.View {


    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_no_reply_count)
    TextView tvNoReplyCount;
    @BindView(R.id.ll_no_reply)
    LinearLayout llNoReply;
    @BindView(R.id.tv_stuId)
    TextView tvStuId;
    @BindView(R.id.tv_usetime)
    TextView tvUsetime;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_test_number)
    LinearLayout llTestNumber;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;


    private TestResultAdapter adapter;
    private BeanTestInfo testInfo;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mFaceInfo;
    /**
     * True while the answered tab is shown. It decides which list a reply fills and whether
     * tapping a row opens details.
     */
    private boolean inReplay = true;

    //参与的总人数
    private int testCount = 0;
    //未参与的总人数
    private int unTestCount = 0;

    /**
     * testList is not a separate list. It points at testedList or unTestList, so sorting it
     * reorders whichever tab is current.
     */
    private List<MemberInfoBean> testList = new ArrayList<>();
    private List<MemberInfoBean> testedList = new ArrayList<>();
    private List<MemberInfoBean> unTestList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments must be supplied, since setCurrentPage reads mFaceInfo and testInfo when
        // loading.
        if (getArguments() != null) {
            testInfo = (BeanTestInfo) getArguments().getSerializable("BeanTestInfo");
            mFaceInfo = getArguments().getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_test_result;
    }

    @Override
    public void initTopView(android.view.View view) {
        super.initTopView(view);
        mToolbarTitle.setText("参与详情");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("分析");
        mRightButton.setOnClickListener(view1 -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
            bundle.putSerializable(BeanTestInfo.TAG, testInfo);
            startContainerActivity(TestStatisticsFragment.class.getCanonicalName(), bundle);
        });

    }


    @Override
    protected void initPresenter() {
        mPresenter = new TestResultPresenter();
    }

    @Override
    public void initView() {
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Pulling to refresh reuses the loading page state, which is what issues the request.
        refresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        adapter = new TestResultAdapter(R.layout.item_list_stu_performance_tea, null);
        rvList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, rvList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Rows on the unanswered tab have no answers to show, so only a toast appears.
            if (!inReplay) {
                showMessage("学生未作答");
            } else {
                Bundle bundle = new Bundle();
                bundle.putParcelable(MemberInfoBean.TAG, ((MemberInfoBean)adapter1.getData().get(position)));
                bundle.putParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG, mFaceInfo);
                bundle.putSerializable(BeanTestInfo.TAG, testInfo);
                startContainerActivity(StuTestDetailsFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // The views may already be unbound when a late state change arrives, and then nothing is
        // touched.
        if (refresh == null) {
            return;
        }
        // The spinner is cleared first and turned back on only for loading.
        refresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                refresh.setRefreshing(true);
                mPresenter.getClassTestStuList(mFaceInfo.getCourseOpenId(), mFaceInfo.getOpenClassIds(), mFaceInfo.getId(), testInfo.getClassTestId());
                break;
            default:
                break;
        }
    }

    @Override
    public void getClassTestStuListSuccess(TestStuListBean bean) {
        testCount = bean.getClassTestStuCount();
        unTestCount = bean.getUnClassTestStuCount();
        tvReplyCount.setText("" + testCount);
        tvNoReplyCount.setText("" + unTestCount);
        // Both lists are replaced on every load. The tab on show is kept as chosen by inReplay.
        testedList = bean.getClassTestStuList();
        unTestList = bean.getUnClassTestStuList();
        testList = inReplay ? testedList : unTestList;
        if (inReplay) {
            adapter.setNewData(testList);
        } else {
            adapter.setNewData(unTestList);
        }
    }

    @OnClick({R.id.ll_reply, R.id.ll_no_reply, R.id.tv_stuId, R.id.tv_usetime, R.id.tv_score})
    public void onViewClicked(android.view.View view) {
        int id = view.getId();
        if (id == R.id.ll_reply) {
            showReply();
        } else if (id == R.id.ll_no_reply) {
            showNoReplay();
        } else if (id == R.id.tv_stuId) {
            sort(2);
        } else if (id == R.id.tv_usetime) {
            sort(3);
        } else if (id == R.id.tv_score) {
            sort(1);
        }
    }

    /**
     * A flag set to true means the next tap on that column sorts descending and shows ↓.
     */
    private boolean tv_score_press;
    private boolean tv_usetime_press;
    private boolean tv_stuId_press;

    /**
     * Resets every column header to ↑ and every flag to true, so picking another column always
     * starts descending.
     */
    private void initTriangle() {
        tvScore.setText("得分 ↑");
        tvUsetime.setText("用时 ↑");
        tvStuId.setText("学号 ↑");
        tv_score_press = true;
        tv_usetime_press = true;
        tv_stuId_press = true;
    }

    /**
     * Type 1 sorts by score, 2 by student number and 3 by use time, and each tap flips that
     * column's order. Sorting runs on testList in place, then the adapter is redrawn.
     */
    private void sort(int type) {
        switch (type) {
            case 1:
                if (tv_score_press) {
                    // Scores are compared as doubles, largest first. For example, scores 3 and 10
                    // end up as 10, 3.
                    Collections.sort(testList, (o1, o2) -> {
                        String s1 = o1.getScore() == 0 ? "0" : o1.getScore() + "";
                        String s2 = o2.getScore() == 0 ? "0" : o2.getScore() + "";
                        return Double.compare(Double.parseDouble(s2), Double.parseDouble(s1));
                    });
                    initTriangle();
                    tvScore.setText("得分 ↓");
                    tv_score_press = false;
                } else {
                    Collections.sort(testList, (o1, o2) -> {
                        String s1 = o1.getScore() == 0 ? "0" : o1.getScore() + "";
                        String s2 = o2.getScore() == 0 ? "0" : o2.getScore() + "";
                        return Double.compare(Double.parseDouble(s1), Double.parseDouble(s2));
                    });
                    initTriangle();
                    tvScore.setText("得分 ↑");
                    tv_score_press = true;
                }
                break;
            case 2:
                if (tv_stuId_press) {
                    // Student numbers are compared as text, largest first here.
                    Collections.sort(testList, (bean, t1) -> t1.getStuNo().compareTo(bean.getStuNo()));
                    initTriangle();
                    tvStuId.setText("学号 ↓");
                    tv_stuId_press = false;
                } else {
                    Collections.sort(testList, (bean, t1) -> bean.getStuNo().compareTo(t1.getStuNo()));
                    initTriangle();
                    tvStuId.setText("学号 ↑");
                    tv_stuId_press = true;
                }
                break;
            case 3:
                if (tv_usetime_press) {
                    // Use times are compared as ints, longest first.
                    Collections.sort(testList, (o1, o2) -> {
                        String s1 = o1.getUsetime() == 0 ? "0" : o1.getUsetime() + "";
                        String s2 = o2.getUsetime() == 0 ? "0" : o2.getUsetime() + "";
                        return Integer.compare(Integer.parseInt(s2), Integer.parseInt(s1));
                    });
                    initTriangle();
                    tvUsetime.setText("用时 ↓");
                    tv_usetime_press = false;
                } else {
                    Collections.sort(testList, (o1, o2) -> {
                        String s1 = o1.getUsetime() == 0 ? "0" : o1.getUsetime() + "";
                        String s2 = o2.getUsetime() == 0 ? "0" : o2.getUsetime() + "";
                        return Integer.compare(Integer.parseInt(s1), Integer.parseInt(s2));
                    });
                    initTriangle();
                    tvUsetime.setText("用时 ↑");
                    tv_usetime_press = true;
                }
                break;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 切换显示已答
     */
    private void showReply() {
        inReplay = true;
        // The green underline marks the active tab and the grey one the other.
        line1.setBackgroundColor(0xFF53D135);
        line2.setBackgroundColor(0xFFE3E3E3);
        // Points testList at the answered list so that later sorts act on it.
        testList = testedList;
        adapter.setNewData(testList);
    }

    /**
     * 切换显示未答
     */
    private void showNoReplay() {
        inReplay = false;
        line1.setBackgroundColor(0xFFE3E3E3);
        line2.setBackgroundColor(0xFF53D135);
        // Points testList at the unanswered list so that later sorts act on it.
        testList = unTestList;
        adapter.setNewData(testList);
    }
}
