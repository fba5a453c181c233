/*
 * Plays a MOOC video cell and counts study time. onCreate reads the resource and course id, and
 * initView builds the player settings with a seek limit and starts a one-second ticker. On the
 * loading page, setCurrentPage asks for the video status, and getVideoStatusSuccess sets the
 * address and starts playback. Each tick while playing adds a second, raises the seek limit of an
 * unfinished cell and may pause for a question. A question passes through getQuestionInfoSuccess,
 * a dialog, videoQuestionAnswer and videoQuestionAnswerSuccess, which resumes playback. onStop
 * reports the counted seconds and resets them.
 */
package com.rallevel.resourcecenter.app.mooc.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.bean.BeanQuesionPrompt;
import com.rallevel.resourcecenter.bean.BeanQuestionAnswer;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.rallevel.resourcecenter.utils.video.VideoClient;
import com.rallevel.resourcecenter.utils.video.VideoDialog;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays a MOOC course video. An unfinished cell can only be sought up to the point studied. When
 * playback reaches a quiz question of the video (the resource's videoQuestionList: QuestionId and
 * Time in seconds), the video pauses and the question is asked until it is answered. The seconds
 * watched are reported when the screen stops.
 */
public class MoocVideoFragment extends BaseMvpFragment<VideoPresenter> implements VideoContract.View {
    public static final String TAG = "MoocVideoFragment";
    /**
     * Indexed by question type 1 to 3, where type 2 is the one the option clicks treat as
     * multi-choice; 0 and any other value get no label.
     */
    private static final String[] QUESTION_TYPES = {"", "单选题", "多选题", "判断题"};

    private SampleCoverVideo mPlayerView;
    private BeanResource mZjyResource;
    private String mCourseOpenId;
    private VideoBuilder.Builder builder;
    private VideoClient mVideoClient;
    /**
     * Seconds actually played since the last report; onStop resets it to zero.
     */
    private long mStudyTime = 0;
    /**
     * The furthest position reached, in seconds. For an unfinished cell this is also the seek
     * limit.
     */
    private long mNewlyTime = 0;
    /**
     * Questions asked in this viewing, so each pops up once.
     */
    private final Set<String> mAskedQuestions = new HashSet<>();
    /**
     * Id of the question on screen or being fetched; while it is set, no other question is asked.
     */
    private String mCurrentQuestionId;
    private int mCurrentQuestionType;
    private VideoDialog<BeanQuesionPrompt.QuestionBean.AnswerListBean> mDialog;

    public static MoocVideoFragment newInstance(String courseOpenId, BeanResource resource) {
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", courseOpenId);
        args.putParcelable(BeanResource.TAG, resource);
        MoocVideoFragment fragment = new MoocVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mZjyResource = getArguments().getParcelable(BeanResource.TAG);
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new VideoPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_video;
    }

    @Override
    public void initView() {
        mPlayerView = mRootView.findViewById(R.id.video_player);
        if (mZjyResource == null) {
            return;
        }
        // Starts the furthest point at the newest time stored on the resource.
        mNewlyTime = mZjyResource.getStuStudyNewlyTime();
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mZjyResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true)
                .setShowDownloadButton(false);
        // A finished cell can be sought anywhere. An unfinished one can only be sought up to the
        // newest time studied, which is also stored through Constant.setNewMaxTime.
        if (mZjyResource.isFinish()) {
            builder.setMaxTime(Integer.MAX_VALUE);
        } else {
            Constant.setNewMaxTime(mZjyResource.getStuStudyNewlyTime());
            builder.setMaxTime(mZjyResource.getStuStudyNewlyTime());
        }
        mPlayerView.getBackButton().setOnClickListener(v -> {
            if (!onBackPressed()) {
                requireActivity().onBackPressed();
            }
        });
        // Ticks every second on the RxUtils schedulers and stops when the view is destroyed, so
        // ticks never reach a dead player.
        Observable.interval(1, 1, TimeUnit.SECONDS)
                .compose(RxUtils.schedulersTransformer())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(tick -> onTick());
    }

    /**
     * In full screen a separate full-window player plays, so state and position must come from it.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mPlayerView == null) {
            return null;
        }
        if (mPlayerView.getFullWindowPlayer() != null) {
            return mPlayerView.getFullWindowPlayer();
        }
        return mPlayerView;
    }

    private void onTick() {
        GSYVideoPlayer player = getCurPlay();
        // Paused, buffering or stopped time does not count; only the playing state adds to
        // mStudyTime.
        if (player == null || player.getCurrentState() != GSYVideoPlayer.CURRENT_STATE_PLAYING) {
            return;
        }
        mStudyTime++;
        // Position in whole seconds: for example, 65400 ms gives 65, and if mNewlyTime was 60 on
        // an unfinished cell the seek limit moves to 65.
        long position = player.getCurrentPositionWhenPlaying() / 1000;
        if (position > mNewlyTime && !mZjyResource.isFinish()) {
            mNewlyTime = position;
            mPlayerView.setMaxTime((int) mNewlyTime);
        }
        checkQuestion(position);
    }

    /**
     * Asks the first question not asked yet whose time has come.
     */
    private void checkQuestion(long position) {
        // Nothing is asked for a cell without questions, or while another question is open.
        if (!mZjyResource.isHasQuestion() || mZjyResource.getVideoQuestionList() == null || mCurrentQuestionId != null) {
            return;
        }
        for (JsonObject question : mZjyResource.getVideoQuestionList()) {
            String questionId = text(question, "QuestionId");
            JsonElement time = question.get("Time");
            // Skips entries with no id, already asked, with no time, or whose time is still ahead;
            // at position 30, a question at Time 30 is asked and one at 31 waits.
            if (TextUtils.isEmpty(questionId) || mAskedQuestions.contains(questionId)
                    || time == null || time.isJsonNull() || time.getAsLong() > position) {
                continue;
            }
            mCurrentQuestionId = questionId;
            // The question is marked as asked right away, so later ticks skip it even before its
            // details arrive.
            mAskedQuestions.add(questionId);
            // Playback stays paused until videoQuestionAnswerSuccess resumes it.
            getCurPlay().onVideoPause();
            mPresenter.getQuestionInfo(questionId);
            return;
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Acts only on the loading page, and only once both the resource and the presenter exist.
        if (pageType != PageType.loading || mZjyResource == null || mPresenter == null) {
            return;
        }
        String category = mZjyResource.getCategory();
        // Audio, or a resource with no status address, plays straight from a preview address.
        // Anything else first asks for the status, using the text before the first "status": for
        // example, abcstatus/x gives abc.
        if ("mp3".equals(category) || "音频".equals(category) || mZjyResource.getUrls() == null
                || TextUtils.isEmpty(mZjyResource.getUrls().getStatus())) {
            getVideoStatusSuccess(null);
        } else {
            mPresenter.getVideoStatus(mZjyResource.getUrls().getStatus().split("status")[0]);
        }
    }

    @Override
    public void getVideoStatusSuccess(BeanVideoStatus beanVideoStatus) {
        if (mZjyResource.getUrls() == null) {
            showToast("视频地址有误");
            return;
        }
        // Without a status, the generated OSS preview is preferred over the plain preview; with
        // one, the player list is built from the status and the urls.
        if (beanVideoStatus == null) {
            builder.setUrl(TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())
                    ? mZjyResource.getUrls().getPreview() : mZjyResource.getUrls().getPreview_oss_gen());
        } else {
            builder.setVideoList(beanVideoStatus, mZjyResource.getUrls());
        }
        // Starts from the stored newest time, converted from seconds to milliseconds.
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000.0 + 2);
        // The client binds the built settings to the player, and the simulated start click then
        // begins playback.
        mVideoClient = new VideoClient(mPlayerView, builder.build(), getContext(), new GSYSampleCallBack());
        mPlayerView.getStartButton().performClick();
    }

    @Override
    public void getQuestionInfoSuccess(BeanQuesionPrompt beanQuesionPrompt) {
        BeanQuesionPrompt.QuestionBean question = beanQuesionPrompt.getQuestion();
        // When the answer holds no question, the slot is freed so the next tick can ask a later
        // one; this question stays marked as asked.
        if (question == null) {
            mCurrentQuestionId = null;
            return;
        }
        mCurrentQuestionType = question.getQuestionType();
        mDialog = new VideoDialog<>(mContext, new VideoDialog.DialogDataListener<BeanQuesionPrompt.QuestionBean.AnswerListBean>() {
            @Override
            public void setDialogItem(BaseAdapter adapter, BaseViewHolder helper, BeanQuesionPrompt.QuestionBean.AnswerListBean item) {
                CheckBox checkBox = helper.getView(R.id.cb_option);
                checkBox.setText(item.getContent());
                checkBox.setChecked(item.isChecked());
                checkBox.setOnClickListener(v -> {
                    boolean checked = !item.isChecked();
                    // Single choice and true/false keep one option checked.
                    if (mCurrentQuestionType != 2 && checked) {
                        for (Object other : adapter.getData()) {
                            ((BeanQuesionPrompt.QuestionBean.AnswerListBean) other).setChecked(false);
                        }
                    }
                    item.setChecked(checked);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void setCommit(List<BeanQuesionPrompt.QuestionBean.AnswerListBean> choose) {
                // Sends the sort orders of the checked options joined by commas: options with
                // orders 1 and 3 checked give 1,3. With nothing checked, the dialog stays open
                // with a toast.
                List<String> answer = new ArrayList<>();
                for (BeanQuesionPrompt.QuestionBean.AnswerListBean option : choose) {
                    if (option.isChecked()) {
                        answer.add(String.valueOf(option.getSortOrder()));
                    }
                }
                if (answer.isEmpty()) {
                    showToast("请选择答案");
                    return;
                }
                mPresenter.videoQuestionAnswer(TextUtils.join(",", answer), mCurrentQuestionId, mZjyResource.getCellId());
            }
        });
        mDialog.show();
        int type = question.getQuestionType();
        // A type outside 1 to 3 gets an empty label instead of an index error.
        mDialog.setType(type > 0 && type < QUESTION_TYPES.length ? QUESTION_TYPES[type] : "");
        mDialog.setTitle(question.getTitle());
        mDialog.setList(question.getAnswerList());
    }

    @Override
    public void videoQuestionAnswerSuccess(BeanQuestionAnswer beanQuestionAnswer) {
        // All three steps are needed: dismissing the dialog, freeing the question slot and
        // resuming the current player. Without them, playback stays paused and no further question
        // can come.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        mCurrentQuestionId = null;
        showToast(beanQuestionAnswer.getMsg());
        GSYVideoPlayer player = getCurPlay();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * True when it only left full screen, in which case the caller must not close the screen.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player manager follows the fragment's pause and resume, so playback stops
        // while the screen is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop sends and resets the counted seconds, so each report covers only the time
        // since the previous one.
        if (mZjyResource == null || mPresenter == null) {
            return;
        }
        // A finished cell adds time with its module id; an unfinished one also sends the furthest
        // position reached.
        if (mZjyResource.isFinish()) {
            mPresenter.computatLearningTimeLong(mCourseOpenId, mZjyResource.getCellId(), mStudyTime, mZjyResource.getModuleId());
        } else {
            mPresenter.updateMoocStudyTime(mCourseOpenId, mZjyResource.getCellId(), mStudyTime, mNewlyTime);
        }
        mStudyTime = 0;
        MessageEvent refresh = new MessageEvent();
        refresh.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(refresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any open question dialog is closed before all players are released.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        GSYVideoManager.releaseAllVideos();
    }
}
