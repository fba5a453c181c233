/*
 * Teacher screen for the end of a student asking round. It loads the students who asked, lists
 * them with their scores, lets the teacher score one through a popup, and mirrors the list and
 * each score on the big screen through ScreenManager. The ask id and session bean read in onCreate
 * are used by every later request and screen call. Reloading goes through setCurrentPage(loading),
 * which starts the spinner and asks the presenter for the list; the presenter answers with
 * getStuAskedListSuccess or showMessage. When a score is saved, the fragment reloads through the
 * same path.
 */
package com.rallevel.faceteach.app.teacher.ask.askend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.faceteach.R;
import com.rallevel.faceteach.R2;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanMemberInfo;
import com.seltavex.compentservice.bean.BeanZjyFaceTeachBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.widget.PpwMarkScore;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class AskEndFragment extends BaseMvpFragment<AskEndPresenter>
    implements AskEndContract.View {
    public static final String TAG = "AskEndFragment";
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    private AskEndAdapter mAdapter;
    private BeanZjyFaceTeachBase.BeanZjyFaceTeach mBeanZjyFaceTeach;
    /**
     * stuId, stuName and mScore carry the most recent score submission from the popup callback to
     * saveStuAskScoreSuccess, which forwards them to the big screen.
     */
    private String stuId;
    private String stuName;
    private String mAskId;
    private int mScore;
    /**
     * False until the first list has been pushed to the big screen, so shakeStudents can tell the
     * first push apart from later refreshes.
     */
    private boolean isRefresh = false;
    @BindView(R2.id.root_view)
    LinearLayout mRootView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, mAskId and mBeanZjyFaceTeach stay null, yet both are used by
            // later requests and screen calls.
            mAskId = bundle.getString("ykt_id");
            mBeanZjyFaceTeach = bundle.getParcelable(BeanZjyFaceTeachBase.BeanZjyFaceTeach.TAG);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Screen resources are released when the view is destroyed, unless getOpenVedio() returns
        // true.
        if (!Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AskEndPresenter();
    }


    @Override
    protected int setLayout() {
        return R.layout.faceteach_fragment_ask_end;
    }


    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("提问");
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext,
                R.color.mainColor));
        // Pull-to-refresh goes through setCurrentPage, so it reloads in the same way as the reload
        // after a score is saved.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        mAdapter = new AskEndAdapter(R.layout.faceteach_item_stu_rob_ask, null);

        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        mRvList.setAdapter(mAdapter);

        mAdapter.setEmptyView(R.layout.empty_view, mRvList);

        mAdapter.setOnItemChildClickListener(new BaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseAdapter adapter, View view, int position) {
                // Only the mark area registered by the adapter opens the popup. The row's bean is
                // given to the popup, and onClickSetScore later casts its item argument back to
                // that type.
                if (view.getId() == R.id.rl_mark_layout) {//标记分数

                    PpwMarkScore ppwMarkScore =
                            new PpwMarkScore(mContext, mAdapter.getItem(position),
                                    mIBtnOnClickListener);
                    ppwMarkScore.showAtLocation(mRootView,
                            Gravity.BOTTOM, 0, 0);
                }
            }
        });

        // Sends the class ids, course id and session id to the screen as soon as the view is set
        // up, before any list has loaded.
        ScreenManager.shake(mBeanZjyFaceTeach.getOpenClassIds(),
                mBeanZjyFaceTeach.getCourseOpenId(),
                mBeanZjyFaceTeach.getId());

    }

    @Override
    public void getStuAskedListSuccess(BeanStuAskListBase beanStuAskListBase) {
        mAdapter.setNewData(beanStuAskListBase.getDataList());

        // Mirrors each row into a BeanMemberInfo for the big screen, with the score turned into
        // text; for example, 85 becomes "85".
        List<BeanMemberInfo> mStudents =
            new ArrayList<>(beanStuAskListBase.getDataList().size());

        for (BeanStuAskListBase.BeanStuAskList info :
                beanStuAskListBase.getDataList()) {
            BeanMemberInfo beanMemberInfo = new BeanMemberInfo();
            beanMemberInfo.setAvator(info.getAvator());
            beanMemberInfo.setId(info.getId());
            beanMemberInfo.setName(info.getName());
            beanMemberInfo.setPerformanceScore(String.valueOf(info.getPerformanceScore()));
            mStudents.add(beanMemberInfo);
        }

        // The title and content views are made visible only when the reply has non-empty text for
        // them.
        if (!TextUtils.isEmpty(beanStuAskListBase.getTitle())) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(beanStuAskListBase.getTitle());
        }

        if (!TextUtils.isEmpty(beanStuAskListBase.getContent())) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(beanStuAskListBase.getContent());

        }

        //更新大屏上的学生列表
        ScreenManager.shakeStudents(mBeanZjyFaceTeach.getId(), mBeanZjyFaceTeach.getOpenClassIds(),
                mBeanZjyFaceTeach.getCourseOpenId(), mStudents, isRefresh);
        isRefresh = true;

    }

    @Override
    public void saveStuAskScoreSuccess(BeanBase baseBase) {
        showMessage(baseBase.getMsg());
        // Uses the fields saved in onClickSetScore, then reloads the list so that the new score
        // shows in the rows.
        ScreenManager.markScore(stuId, String.valueOf(mScore), stuName);
        setCurrentPage(PageType.loading);
    }

    private PpwMarkScore.IBtnOnClickListener mIBtnOnClickListener = new PpwMarkScore.IBtnOnClickListener() {
        @Override
        public void onClickSetScore(String score, Object item) {//标记分数回调
            // An empty score is ignored, and no request is made.
            if (TextUtils.isEmpty(score)) {
                return;
            }
            // The score must be plain integer text: "7" is parsed to 7 for the big screen, while
            // the original string is what goes to the server.
            mScore = Integer.parseInt(score);
            BeanStuAskListBase.BeanStuAskList beanStuAskList =
                    (BeanStuAskListBase.BeanStuAskList) item;
            stuId = beanStuAskList.getId();
            stuName = beanStuAskList.getName();
            mPresenter.saveStuAskScore(score, beanStuAskList.getId(), mAskId);
        }
    };

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns when the view fields are null, for example after the binding has been cleared.
        if (mRefresh == null) return;
        // The spinner is stopped first, so any page type other than loading leaves it off; loading
        // turns it back on and requests the list for mAskId.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case normal:
                mRefresh.setRefreshing(false);
                break;
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getStuAskedList(mAskId);
                break;
        }
    }
}
