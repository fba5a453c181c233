/*
 * Reads the homework from the fragment's arguments in onCreate, loads its attempts through
 * HistoryListPresenter and routes each tap by the attempt's state and the homework's type. Every
 * reload goes through setCurrentPage(PageType.loading), called by pull-to-refresh and by the
 * refresh event. It starts the spinner and asks the presenter; getHomeworkStuRecordSuccess then
 * stops the spinner, fills the adapter and shows the new-attempt button. One mStuListHomework
 * object is shared by all actions, and its continue flag is set just before each answering screen
 * opens.
 */
package com.rallevel.webcenter.app.zjy.student.homework.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.student.homework.doannex.AnnexHomeworkFragment;
import com.rallevel.webcenter.app.zjy.student.homework.normal.DoHomeworkFragment;
import com.rallevel.webcenter.app.zjy.student.homework.preannex.PreviewAnnexFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanStuHomeworkRecordBase;
import com.seltavex.compentservice.bean.BeanStuListHomeworkBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * A student's attempts at one homework (opened by /web_center/MainActivity type 18): time, time
 * used, grading state, score and the teacher's reason for a return. "查看" on an attempt opens it:
 * a draft is continued where it was left, any other attempt is shown as answered (the online
 * paper with its record, or the attachment answer with the teacher's score and files). "做作业"
 * starts a new attempt while the platform still takes one.
 */
public class HistoryListFragment extends BaseMvpFragment<HistoryListPresenter> implements HistoryListContract.View {
    public static final String TAG = "HistoryListFragment";

    /**
     * Compared with getHomeworkType(). A type that is neither of these opens nothing in
     * doHomework, and in openRecord it falls through to the online record screen.
     */
    private static final int TYPE_ONLINE = 1;//在线作业
    private static final int TYPE_ANNEX = 4;//附件作业
    /**
     * Shares the number 4 with TYPE_ANNEX, but it is only compared with record.getState(), never
     * with the homework type.
     */
    private static final int STATE_DRAFT = 4;//草稿

    private RecyclerView mRvList;
    private SwipeRefreshLayout mRefresh;
    private TextView mTvDoHomework;
    private HistoryListAdapter mAdapter;
    /**
     * Null when the arguments lack it; setCurrentPage then returns early, so no request is made
     * and the list stays empty.
     */
    private BeanStuListHomeworkBase.BeanStuListHomework mStuListHomework;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in onCreate, before the views are built, so initTopView and initView see it
            // already set when the arguments carry it.
            mStuListHomework = bundle.getParcelable(BeanStuListHomeworkBase.BeanStuListHomework.TAG);
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HistoryListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.web_fragment_stu_homework_history;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText(mStuListHomework != null ? mStuListHomework.getTitle() : "作答记录");
    }

    @Override
    public void initView() {
        mRvList = mRootView.findViewById(R.id.rv_list);
        mRefresh = mRootView.findViewById(R.id.refresh);
        mTvDoHomework = mRootView.findViewById(R.id.tv_do_homework);
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Refresh goes through setCurrentPage instead of calling the presenter directly, so the
        // same guard and spinner handling apply.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HistoryListAdapter(R.layout.web_item_stu_homework_record, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores taps on other child views of the row and taps rejected by isNotFastClick, so
            // one tap opens at most one screen.
            if (view.getId() != R.id.check || !CommonUtil.isNotFastClick()) return;
            BeanStuHomeworkRecordBase.BeanStuHomeworkRecord record = mAdapter.getItem(position);
            if (record != null) openRecord(record);
        });
        mTvDoHomework.setOnClickListener(v -> {
            if (!CommonUtil.isNotFastClick()) return;
            // The same object was flagged true if a draft was opened earlier, so the flag is
            // cleared first and a new attempt reaches the answering screen as false.
            mStuListHomework.setContinueDo(false);
            doHomework("");
        });
    }

    /**
     * A draft is continued with its saved answers; any other attempt is shown read-only.
     */
    private void openRecord(BeanStuHomeworkRecordBase.BeanStuHomeworkRecord record) {
        // Drafts are checked first, so a draft of either homework type reopens for editing instead
        // of going to the read-only screens below.
        if (record.getState() == STATE_DRAFT) {
            // Set on the shared object before that object is handed to the answering screen, so
            // the screen receives true together with the draft's id.
            mStuListHomework.setContinueDo(true);
            doHomework(record.getHomeworkStuId());
            return;
        }
        // Only the attachment type goes to PreviewAnnexFragment; every other type, online or not,
        // goes to the record screen.
        if (mStuListHomework.getHomeworkType() == TYPE_ANNEX) {
            PreviewAnnexFragment fragment = PreviewAnnexFragment.newInstance(mStuListHomework,
                    record.getHomeworkStuId(), record.getGetScore());
            startContainerActivity(PreviewAnnexFragment.class.getCanonicalName(), fragment.getArguments());
        } else {
            ARouter.getInstance().build("/web_center/NewHomeworkRecordActivity")
                    .withString("ykt_homework_id", mStuListHomework.getHomeworkId())
                    .withString("ykt_course_open_id", mStuListHomework.getCourseOpenId())
                    .withString("ykt_open_class_id", mStuListHomework.getOpenClassId())
                    .withString("ykt_name", mStuListHomework.getTitle())
                    .withString("ykt_homework_stu_id", record.getHomeworkStuId())
                    .navigation();
        }
    }

    /**
     * Opens the answering screen of the homework's type; an empty homeworkStuId starts a new
     * attempt.
     */
    private void doHomework(String homeworkStuId) {
        // The id is passed on unchanged; the continue flag was already set by whichever caller got
        // here.
        if (mStuListHomework.getHomeworkType() == TYPE_ANNEX) {
            AnnexHomeworkFragment fragment = AnnexHomeworkFragment.newInstance(homeworkStuId, mStuListHomework);
            startContainerActivity(AnnexHomeworkFragment.class.getCanonicalName(), fragment.getArguments());
        } else if (mStuListHomework.getHomeworkType() == TYPE_ONLINE) {
            DoHomeworkFragment fragment = DoHomeworkFragment.newInstance(homeworkStuId, mStuListHomework);
            startContainerActivity(DoHomeworkFragment.class.getCanonicalName(), fragment.getArguments());
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Does nothing while the views are unbound.
        if (mRefresh == null || mStuListHomework == null) return;
        // The spinner is always stopped first and started again only for loading, so every other
        // page type leaves it stopped.
        mRefresh.setRefreshing(false);
        if (pageType == PageType.loading) {
            mRefresh.setRefreshing(true);
            mPresenter.getHomeworkStuRecord(mStuListHomework.getOpenClassId(), mStuListHomework.getHomeworkId(),
                    mStuListHomework.getHomeworkTermTimeId());
        }
    }

    @Override
    public void getHomeworkStuRecordSuccess(BeanStuHomeworkRecordBase beanStuHomeworkRecordBase) {
        mRefresh.setRefreshing(false);
        // The evaluation flag and praise count reach the adapter before the rows, so setNewData
        // already draws the rows with them.
        mAdapter.setEvaluationData(beanStuHomeworkRecordBase.getIsShowEva(), beanStuHomeworkRecordBase.getPraiseCount());
        mAdapter.setNewData(beanStuHomeworkRecordBase.getStuHomeworkList());
        // Re-evaluated on every reply, so the button disappears once isTakeHomework turns false,
        // for example after the last allowed attempt.
        mTvDoHomework.setVisibility(beanStuHomeworkRecordBase.isTakeHomework() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Posted by the answering screens after a save or submit.
        if ("notify_come_refresh_hw_list".equals(event.getKey())) {
            // Reloads the list so that a draft or attempt saved on the answering screen is already
            // listed when the user comes back.
            setCurrentPage(PageType.loading);
        }
    }
}
