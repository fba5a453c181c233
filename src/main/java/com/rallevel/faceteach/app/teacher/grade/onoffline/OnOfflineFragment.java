/*
 * Shows a teacher one student's score details in two parts, online learning and offline classroom
 * activity. When the page enters the loading state it shows the spinner and requests the online
 * statistics. The online success callback fills its views and only then requests the offline
 * statistics, so the two calls run one after the other. The offline success callback fills the
 * rest and switches to the normal page, which hides the spinner and shows the content. The three
 * ids are read from the fragment arguments in onCreate and are reused for both requests.
 */
package com.rallevel.faceteach.app.teacher.grade.onoffline;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.rallevel.faceteach.R;
import com.prinono.widget.loading.LoadingHasAnim;
import com.seltavex.compentservice.widget.HorizontalProgressBarWithNumber;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class OnOfflineFragment extends BaseMvpFragment<OnOfflinePresenter> implements OnOfflineContract.View {
    @BindView(R.id.tool_title)
    TextView mtoolTitle;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.loading)
    LoadingHasAnim mLoading;
    @BindView(R.id.learning_progress)
    HorizontalProgressBarWithNumber mLearningProgress;
    @BindView(R.id.learning_time)
    TextView mLearningTime;
    @BindView(R.id.comment)
    TextView mComment;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.sign)
    TextView mSign;
    @BindView(R.id.join)
    TextView mJoin;
    @BindView(R.id.perforScore)
    TextView mPerforScore;
    @BindView(R.id.final_score)
    TextView mFinalScore;
    @BindView(R.id.faceTeachTestScore)
    TextView mFaceTeachTestScore;
    @BindView(R.id.appraise_header)
    TextView mAppraiseHeader;
    @BindView(R.id.questions_and_answers_header)
    TextView mQuestionsAndAnswersHeader;
    @BindView(R.id.notes_header)
    TextView mNotesHeader;
    @BindView(R.id.error_recovery_header)
    TextView mErrorRecoveryHeader;


    private String mCourseOpenId;
    private String mOpenClassId;
    private String stuId;

    /**
     * Puts no keys in the bundle, so the three ids read in onCreate stay null unless the caller
     * adds "courseOpenId", "openClassId" and "stuId" to these arguments.
     */
    public static OnOfflineFragment newInstance() {
        OnOfflineFragment fragment = new OnOfflineFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Lets the host activity rotate freely while this fragment is attached; it runs before
        // super so the orientation is set before the base class continues.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getString returns null for a missing key, so any id that was not supplied is
        // passed on as null.
        if (getArguments() != null) {
            mCourseOpenId = getArguments().getString("courseOpenId");
            mOpenClassId = getArguments().getString("openClassId");
            stuId = getArguments().getString("stuId");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_on_offline_tea;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTopView(android.view.View rootView) {
        super.initTopView(rootView);
        // Fixed title for the online and offline detail page.
        mtoolTitle.setText("课件学习/课堂活动 详情");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OnOfflinePresenter();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType type) {
        // Both views are hidden first, so exactly one is visible afterwards for normal or loading,
        // and any other PageType leaves both hidden.
        mRootView.setVisibility(android.view.View.GONE);
        mLoading.setVisibility(android.view.View.GONE);
        switch (type) {
            case normal:
                mRootView.setVisibility(android.view.View.VISIBLE);
                break;
            case loading:
                mLoading.setVisibility(android.view.View.VISIBLE);
                // Type 1 selects the online statistics; the offline request is made only from the
                // online success callback.
                mPresenter.getStuScoreDetailStatisticsOnline(mCourseOpenId, mOpenClassId, stuId, 1);
                break;
        }
    }

    /**
     * Called when the view previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
     * <em>regardless</em> of whether {@link #onCreateView} returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void getStuScoreDetailStatisticsOnlineSuccess(OnlineBean bean) {
        // A null bean does nothing, and getData() and getStuScoreInfo() are then dereferenced
        // without a check.
        if (bean != null) {
            // The bar works on a 0 to 100 scale, so a process value of 45 fills 45 percent.
            mLearningProgress.setMax(100);
            mLearningProgress.setProgress(bean.getData().getProcess());
            mLearningTime.setText(bean.getData().getLearningTime());
            // Counts are ints and are turned into strings before setText, because setText(int)
            // would treat the number as a string resource id.
            mComment.setText(String.valueOf(bean.getData().getCellLogCount()));
            mScore.setText(String.valueOf(bean.getStuScoreInfo().getOnLineScore()));
            mAppraiseHeader.setText(String.valueOf(bean.getData().getCommentCount()));//评论
            mQuestionsAndAnswersHeader.setText(String.valueOf(bean.getData().getAskAnswerCount()));//问答
            mNotesHeader.setText(String.valueOf(bean.getData().getNoteCount()));//笔记
            mErrorRecoveryHeader.setText(String.valueOf(bean.getData().getErrorCount()));//改错
            // Chains the second request with type 2; if it never succeeds, the page stays in its
            // loading state.
            mPresenter.getStuScoreDetailStatisticsOffline(mCourseOpenId, mOpenClassId, stuId, 2);
        }
    }

    @Override
    public void getStuScoreDetailStatisticsOfflineSuccess(OfflineBean bean) {
        if (bean != null) {
            // Sign-in shows attended over total, for example "3/5".
            mSign.setText(bean.getData().getStuSignCount() + "/" + bean.getData().getSignCount());
            mJoin.setText(bean.getData().getAttendCount() + "");
            mPerforScore.setText(bean.getData().getPerforScore() + "");
            mFinalScore.setText(bean.getStuScoreInfo().getOffLineScore() + "");
            mFaceTeachTestScore.setText(bean.getData().getFaceteachTestScore() + "");
            // Both halves are filled by now, so the loading spinner is swapped for the content.
            setCurrentPage(PageType.normal);
        }
    }
}
