/*
 * Shows one side of a questionnaire's student list, submitted or not, in a pull-to-refresh
 * RecyclerView. The ids and the state come in through newInstance's arguments and are read back in
 * onCreate. Switching the page to loading, by a swipe or by the refresh event, asks the presenter
 * for the list. getQuestionnaireStuListSuccess then fills the adapter and reports both counts to
 * the optional callback. State 0 selects the unsubmitted students, and any other value selects the
 * submitted ones.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.stulist.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.rallevel.faceteach.app.teacher.questionnaire.statis.bean.QuestionnaireStuListBean;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class QuestionnaireStuListFragment extends BaseMvpFragment<QuestionnaireStuListPresenter> implements QuestionnaireStuListContract.View {

    public static final String REAL_STATE = "ZJY_REAL_STATE";
    private QuestionnaireStuListAdapter mAdapter;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.contentList)
    RecyclerView mRvList;
    public static final String COURSE_OPEN_ID = "courseOpenId";
    public static final String ACTIVITY_ID = "activityId";
    public static final String QUESTIONNAIRE_ID = "questionnaireId";
    private String courseOpenId;
    private String activityId;
    private String questionnaireId;
    private IGetJoinCountCallback mCallback;
    private int state;

    /**
     * The "state" key is written as a literal here and read back with the same literal in
     * onCreate, so the two must change together.
     */
    public static QuestionnaireStuListFragment newInstance(String courseOpenId, String activityId, String questionnaireId, int state) {
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_OPEN_ID, courseOpenId);
        bundle.putString(QUESTIONNAIRE_ID, questionnaireId);
        bundle.putString(ACTIVITY_ID, activityId);
        bundle.putInt("state", state);
        QuestionnaireStuListFragment fragment = new QuestionnaireStuListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the ids stay null and state stays 0, so the unsubmitted side is shown.
        if (args != null) {
            courseOpenId = args.getString(COURSE_OPEN_ID);
            activityId = args.getString(ACTIVITY_ID);
            questionnaireId = args.getString(QUESTIONNAIRE_ID);
            state = args.getInt("state");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_refresh;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new QuestionnaireStuListPresenter();
    }

    @Override
    public void initView() {
        //设置主题颜色
        refresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe only changes the page state; the reload itself starts in setCurrentPage.
                setCurrentPage(PageType.loading);
            }
        });

        // The adapter starts with no data until a successful reply supplies a list.
        mAdapter = new QuestionnaireStuListAdapter(R.layout.faceteach_item_statustics_member_listview_tea, null);
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        if (refresh == null) {
            return;
        }
        // The spinner is stopped first, so that only the loading case turns it back on. Page types
        // other than normal and loading just stop it.
        refresh.setRefreshing(false);
        switch (pageType) {
            case normal:
                refresh.setRefreshing(false);
                break;
            case loading:
                refresh.setRefreshing(true);
                // Each switch to loading starts a new fetch with the ids taken from the arguments.
                mPresenter.getQuestionnaireStuList(courseOpenId, activityId, questionnaireId);
                break;
        }
    }

    /**
     * When no callback has been set, the counts are not reported.
     */
    public void setJoinCallback(IGetJoinCountCallback joinCallback) {
        mCallback = joinCallback;
    }

    @Override
    public void getQuestionnaireStuListSuccess(QuestionnaireStuListBean beaan) {
        // The submitted count is passed as joinCount and the unsubmitted count as unJoinCount.
        // Both are reported before a list is chosen, so a host sees both totals whichever side is
        // shown.
        if (mCallback != null) mCallback.getStuCount(beaan.getQuestionnaireStuList().size(), beaan.getUnQuestionnaireStuList().size());
        if (state == 0) {
            mAdapter.setNewData(beaan.getUnQuestionnaireStuList());
        } else {
            mAdapter.setNewData(beaan.getQuestionnaireStuList());
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // 刷新考勤数据
        if ("ykt_refresh_face_teach_sign".equals(event.getKey())) {
            setCurrentPage(PageType.loading);
        }
    }

    public interface IGetJoinCountCallback {
        void getStuCount(int joinCount, int unJoinCount);
    }
}
