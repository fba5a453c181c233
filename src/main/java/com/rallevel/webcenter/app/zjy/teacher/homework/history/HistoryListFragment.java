/*
 * Shows one student's submission history for a homework in a pull-to-refresh list and opens the
 * submission the user taps. Entering the loading state, on resume or on pull, asks the presenter
 * for the records. The result fills both the adapter and a parallel list of homeworkStuId values
 * whose indexes match the rows. A tap writes that row's id into the shared homework object, then
 * opens either the record list screen or the correcting screen, depending on an argument flag.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.webcenter.R;
import com.rallevel.webcenter.app.zjy.teacher.analysis.homework.history.record.RecordListFragment;
import com.rallevel.webcenter.app.zjy.teacher.homework.BeanStuHomeworkRecordBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.bean.BeanZjyHomeworkBase;
import com.rallevel.webcenter.app.zjy.teacher.homework.other.CorrectingHomeworkActivity;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

public class HistoryListFragment extends BaseMvpFragment<HistoryListPresenter> implements HistoryListContract.View {
    public static final String TAG = "HistoryListFragment";
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private BeanZjyHomeworkBase.BeanHomework mHomework;
    private HistoryListAdapter mAdapter;
    /**
     * When true, a row tap opens the record list; when false, it opens the correcting screen. The
     * value is read from the "isIntoRecordList" argument and defaults to false.
     */
    private boolean isIntoRecordList = false;
    /**
     * Passed on to the correcting screen as "ykt_status". It stays 0 when the arguments carry no
     * "mStatus" key.
     */
    private int mStatus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance stores only the homework under TAG. mStatus and isIntoRecordList therefore
        // keep their defaults unless the caller adds those keys to the bundle itself.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mHomework = bundle.getParcelable(TAG);
            mStatus = bundle.getInt("mStatus");
            isIntoRecordList = bundle.getBoolean("isIntoRecordList", false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a fresh fetch, so coming back from a screen opened by a tap reloads
        // the list.
        setCurrentPage(PageType.loading);
    }

    public static HistoryListFragment newInstance(BeanZjyHomeworkBase.BeanHomework mHomework) {
        Bundle args = new Bundle();
        args.putParcelable(TAG, mHomework);
        HistoryListFragment fragment = new HistoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HistoryListPresenter();
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    public void initTopView(android.view.View view) {
        super.initTopView(view);
        mToolbarTitle.setText("答题记录");
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh_head;
    }

    @Override
    public void initView() {
        if (mRefresh != null) {
            mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
            // Pull-to-refresh goes through the same loading path in setCurrentPage rather than
            // calling the presenter directly.
            mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        }
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The adapter starts with no data; rows arrive through setNewData once a request succeeds.
        mAdapter = new HistoryListAdapter(R.layout.web_item_mooc_homework_record, null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Returns early when isNotFastClick reports false, so that tap is dropped.
            if (!CommonUtil.isNotFastClick()) return;
            // Both branches change the shared mHomework: its homeworkStuId is overwritten with the
            // id at the tapped position in homeworkStuIds, and then that object is sent on.
            if (isIntoRecordList) {
                //跳转到答题记录
                Bundle bundle = new Bundle();
                //作业数据中加入homeworkStuId
                mHomework.setHomeworkStuId(homeworkStuIds.get(position));
                bundle.putParcelable("mHomework", mHomework);
                startContainerActivity(RecordListFragment.class.getCanonicalName(), bundle);
            } else {
                Intent intent = new Intent(mContext, CorrectingHomeworkActivity.class);
                intent.putExtra("ykt_status", mStatus);
                // The correcting screen receives the status, the tapped row position and the
                // homework that now carries the chosen id.
                intent.putExtra("ykt_position", position);
                mHomework.setHomeworkStuId(homeworkStuIds.get(position));
                intent.putExtra(BeanZjyHomeworkBase.BeanHomework.TAG, mHomework);
                startActivity(intent);
            }

        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // While mRefresh is not yet bound, any call returns here and no fetch starts.
        if (mRefresh == null) return;
        // The spinner is cleared first, so every page type except loading ends with it hidden;
        // loading turns it back on.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                //开始请求后展示刷新
                mRefresh.setRefreshing(true);
                // Sends the ids of the homework from the arguments, so mHomework must already be
                // set when loading starts.
                mPresenter.getHomeworkStuRecord(mHomework.getOpenClassId(), mHomework.getHomeworkId(), mHomework.getStuId(), mHomework.getHomeworkTermTimeId());
                break;
            default:
                break;
        }
    }

    /**
     * Runs parallel to the adapter's rows: index i holds the homeworkStuId of row i, so a tap at
     * position i reads the matching id.
     */
    ArrayList<String> homeworkStuIds = new ArrayList<>();

    @Override
    public void getHomeworkStuRecordSuccess(BeanStuHomeworkRecordBase beanStuHomeworkRecordBase) {
        //每次刷新，清除数据
        homeworkStuIds.clear();
        // Built from the same list that goes to the adapter, so both have the same length and
        // order. For example, three records give ids at indexes 0, 1 and 2, shown as rows 1, 2 and
        // 3.
        for (int i = 0; i < beanStuHomeworkRecordBase.getStuHomeworkList().size(); i++) {
            homeworkStuIds.add(beanStuHomeworkRecordBase.getStuHomeworkList().get(i).getHomeworkStuId());
        }
        // Replaces the rows from the previous load with the new list.
        mAdapter.setNewData(beanStuHomeworkRecordBase.getStuHomeworkList());
    }
}
