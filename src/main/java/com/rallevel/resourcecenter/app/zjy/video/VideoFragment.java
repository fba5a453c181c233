/*
 * Prepares and runs the player for one course resource and tracks study while it plays. onCreate
 * reads the course, class and resource from the arguments. initView sets up the player builder,
 * the seek limit and, for recorded study, a one-second counter. A loading page request then
 * resolves the addresses, directly for audio or through the presenter's status lookup, and both
 * outcomes end in play. The counter raises mStudyTime and mNewlyTime, and reportStudy sends them
 * on stop and resets the seconds.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.utils.video.SampleCoverVideo;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.rallevel.resourcecenter.utils.video.VideoClient;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxUtils;
import com.seltavex.libraryframework.utils.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays a ZJY course audio or video for a student. The transcoding status picks the qualities; an
 * unfinished cell can only be sought up to the point studied so far, and playback starts where the
 * student left off. While it plays, the seconds watched and the furthest point reached are
 * counted, and on stop they are reported to the platform as the cell's study log.
 */
public class VideoFragment extends BaseMvpFragment<VideoPresenter> implements VideoContract.IView {
    public static final String TAG = "VideoFragment";

    protected SampleCoverVideo mPlayerView;
    protected BeanResource mZjyResource;
    protected String mCourseOpenId;
    protected String mOpenClassId;
    /**
     * Collects the player settings in initView and receives the addresses later; play builds it,
     * so initView must have run first.
     */
    private VideoBuilder.Builder builder;
    /**
     * A new client is created by each play.
     */
    private VideoClient mVideoClient;
    /**
     * Created on the first download request and released in onDestroyView.
     */
    private DownloadUtils mDownloadUtil;
    /**
     * Seconds played since the last report.
     */
    private long mStudyTime = 0;
    /**
     * The furthest point reached, in seconds.
     */
    private long mNewlyTime = 0;

    public static VideoFragment newInstance(String courseOpenId, String openClassId, BeanResource resource) {
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(arguments(courseOpenId, openClassId, resource));
        return fragment;
    }

    /**
     * Shared with VideoByTeacherFragment so both fragments read the same keys in onCreate.
     */
    protected static Bundle arguments(String courseOpenId, String openClassId, BeanResource resource) {
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_open_class_id", openClassId);
        args.putParcelable(BeanResource.TAG, resource);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mZjyResource = getArguments().getParcelable(BeanResource.TAG);
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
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

    /**
     * A student's own cell study (role 1, a course cell of type 1) is limited and reported; any
     * other viewing is free and not reported.
     */
    protected boolean isRecordStudy() {
        return Constant.getRole() == 1 && mZjyResource != null && mZjyResource.getType() == 1;
    }

    @Override
    public void initView() {
        mPlayerView = mRootView.findViewById(R.id.video_player);
        // Without a resource the player stays unconfigured, and setCurrentPage also returns early.
        if (mZjyResource == null) {
            return;
        }
        // Counting continues from the stored furthest point, so this session never reports a lower
        // point than was already reached.
        mNewlyTime = mZjyResource.getStuStudyNewlyTime();
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mZjyResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true)
                .setShowDownloadButton(mZjyResource.isAllowDownLoad());
        // Viewing that is not recorded, and finished cells, get a limit that can never be reached,
        // so they can seek anywhere.
        if (!isRecordStudy() || mZjyResource.isFinish()) {
            builder.setMaxTime(Integer.MAX_VALUE);
        } else {
            // Seeking stops at the furthest point studied.
            Constant.setNewMaxTime(mZjyResource.getStuStudyNewlyTime());
            builder.setMaxTime(mZjyResource.getStuStudyNewlyTime());
        }
        // Back first leaves full screen; the activity's own back handling runs only when the
        // player was not in full screen.
        mPlayerView.getBackButton().setOnClickListener(v -> {
            if (!onBackPressed()) {
                requireActivity().onBackPressed();
            }
        });
        if (isRecordStudy()) {
            // Ticks every second until the view is destroyed; a tick counts only when the player
            // is actually playing.
            Observable.interval(1, 1, TimeUnit.SECONDS)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(tick -> countStudy());
        }
    }

    private void countStudy() {
        GSYVideoPlayer player = getCurPlay();
        // Any state other than playing, paused for instance, adds nothing, so mStudyTime holds
        // only seconds spent playing.
        if (player == null || player.getCurrentState() != GSYVideoPlayer.CURRENT_STATE_PLAYING) {
            return;
        }
        mStudyTime++;
        // Whole seconds, rounded down: at 95400 ms the position is 95. If the furthest point was
        // 90, it becomes 95, and an unfinished cell may then be sought up to 95.
        long position = player.getCurrentPositionWhenPlaying() / 1000;
        if (position > mNewlyTime) {
            mNewlyTime = position;
            if (mPlayerView != null && !mZjyResource.isFinish()) {
                mPlayerView.setMaxTime((int) mNewlyTime);
            }
        }
    }

    protected GSYVideoPlayer getCurPlay() {
        if (mPlayerView == null) {
            return null;
        }
        // In full screen a separate player instance plays, so its state and position are the ones
        // to read.
        if (mPlayerView.getFullWindowPlayer() != null) {
            return mPlayerView.getFullWindowPlayer();
        }
        return mPlayerView;
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        if (pageType != PageType.loading || mZjyResource == null || mPresenter == null) {
            return;
        }
        // Cases in order: audio plays its preview without a lookup, a missing status address falls
        // back to the plain preview, and anything else goes to the presenter's status lookup.
        String category = mZjyResource.getCategory();
        if ("mp3".equals(category) || "音频".equals(category)) {
            // Audio is not transcoded: its preview address plays as it is.
            getVideoStatusSuccess(null);
        } else if (mZjyResource.getUrls() == null || TextUtils.isEmpty(mZjyResource.getUrls().getStatus())) {
            getVideoStatusFailed("");
        } else {
            // Everything before the first "status" in the address becomes the base for the lookup.
            mPresenter.getVideoStatus(mZjyResource.getUrls().getStatus().split("status")[0]);
        }
    }

    @Override
    public void getVideoStatusSuccess(BeanVideoStatus beanVideoStatus) {
        // Both paths need the resource's addresses; without them the failure path shows the
        // address error.
        if (mZjyResource.getUrls() == null) {
            getVideoStatusFailed("");
            return;
        }
        if (beanVideoStatus == null) {
            // With no status, the generated preview is preferred, and the plain preview is used
            // when it is empty.
            if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
                builder.setUrl(mZjyResource.getUrls().getPreview());
            } else {
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_gen());
            }
        } else {
            // With a status, the builder derives the playable list from the status and the
            // resource addresses.
            builder.setVideoList(beanVideoStatus, mZjyResource.getUrls());
        }
        play();
    }

    @Override
    public void getVideoStatusFailed(String message) {
        // The message is ignored; only missing addresses stop playback, with a toast.
        if (mZjyResource.getUrls() == null) {
            showToast("视频地址有误");
            return;
        }
        builder.setUrl(mZjyResource.getUrls().getPreview());
        play();
    }

    /**
     * A stored furthest point of 60 s starts playback at 60002.0 ms. The start is read from the
     * resource, which reportStudy updates, so a later play resumes from the last reported point.
     * The start button is clicked in code so playback begins without a tap.
     */
    private void play() {
        // Where the student left off, in ms.
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000.0 + 2);
        mVideoClient = new VideoClient(mPlayerView, builder.build(), getContext(), new GSYSampleCallBack());
        mPlayerView.getStartButton().performClick();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // The player's download button posts this.
        if (StringUtils.isEqual("ykt_start_download", event.getKey()) && mZjyResource != null) {
            // One DownloadUtils is kept and reused for repeated requests.
            if (mDownloadUtil == null) {
                mDownloadUtil = new DownloadUtils(mContext, mZjyResource);
            }
            mDownloadUtil.download();
        }
    }

    /**
     * Leaves full screen if the player is in it; true when it did.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the shared player together with the fragment.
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
        // Reports only recorded study with at least one counted second, so a stop without playing
        // sends nothing; each report covers the seconds since the previous one.
        if (isRecordStudy() && mStudyTime > 0) {
            reportStudy();
        }
    }

    private void reportStudy() {
        // For example, 30 s played with a furthest point of 95 sends 30 and 95.
        BeanPush push = new BeanPush(mCourseOpenId, mOpenClassId, mZjyResource.getCellId(), mZjyResource.getCellLogId(),
                mStudyTime, mNewlyTime, mZjyResource.getToken(), "", "", "");
        // If the timestamp cannot be made, answerTime stays null, and the report is still sent
        // with it and with a key computed from it.
        String answerTime = null;
        try {
            answerTime = CommonUtil.dateToStamp();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        push.setStuId(Constant.getUserId());
        push.setAnswerTime(answerTime);
        push.setSecretKey(CommonUtil.getSecretKey(answerTime, mZjyResource.getCellId()));
        PushPresenter.newStuProcessCellLog(push);
        // The next report counts from here; the resource keeps the furthest point for a restart.
        mStudyTime = 0;
        mZjyResource.setStuStudyNewlyTime((int) mNewlyTime);
        // Posts the refresh key after every report.
        MessageEvent refresh = new MessageEvent();
        refresh.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(refresh);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDownloadUtil != null) {
            mDownloadUtil.destroy();
            mDownloadUtil = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player of the shared manager when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }
}
