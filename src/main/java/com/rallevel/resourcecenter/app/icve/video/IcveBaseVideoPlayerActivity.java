/*
 * initView checks the URLs and prepares a builder. A course cell then asks the presenter for saved
 * progress, and playback starts from getVideoLengthSuccess, or from 0 after showMessage; a plain
 * file plays at once. play creates the player client only once. onPause, onResume and onDestroy
 * pass the lifecycle on to the shared player manager, and onStop records the furthest position and
 * sends it through the presenter.
 */
package com.rallevel.resourcecenter.app.icve.video;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideoClient;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Plays an ICVE video or audio. Opened for a course cell (extras ykt_course_open_id and the
 * resource with its cell id) it starts where the learner got to and, on stop, saves how far he
 * got; opened for a file (the resource alone) it just plays.
 */
public class IcveBaseVideoPlayerActivity extends BaseMvpActivity<IcveVideoPresenter> implements IcveVideoContract.View {

    private SimpleVideo mPlayerView;
    private BeanResource mResource;
    private String mCourseId;
    /**
     * Completed with the start position in play.
     */
    private VideoBuilder.Builder builder;
    /**
     * Created by the first play; while it is set, later play calls do nothing.
     */
    private SimpleVideoClient mVideoClient;
    /**
     * The furthest point reached, in seconds.
     */
    private long mLength = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_fragment_video_simple);
        mResource = getIntent().getParcelableExtra(BeanResource.TAG);
        mCourseId = getIntent().getStringExtra("ykt_course_open_id");
        initView();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveVideoPresenter();
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    /**
     * All three values are needed to load and save progress; if any is missing, the video plays
     * from the start and nothing is saved.
     */
    private boolean isCourseCell() {
        return mResource != null && !TextUtils.isEmpty(mCourseId) && !TextUtils.isEmpty(mResource.getCellId());
    }

    @Override
    public void initView() {
        mPlayerView = findViewById(R.id.video_player);
        mPlayerView.getBackButton().setOnClickListener(v -> onBackPressed());
        if (mResource == null || mResource.getUrls() == null) {
            showToast("视频地址有误");
            finish();
            return;
        }
        // Configured once here. preview_oss_gen is preferred as the address, and preview is used
        // when it is empty.
        builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true)
                .setMaxTime(Integer.MAX_VALUE)
                .setUrl(TextUtils.isEmpty(mResource.getUrls().getPreview_oss_gen())
                        ? mResource.getUrls().getPreview() : mResource.getUrls().getPreview_oss_gen());
        if (isCourseCell()) {
            // Asynchronous: playback starts only when the presenter answers through
            // getVideoLengthSuccess or showMessage.
            mPresenter.getVideoLength(mResource.getCellId(), mCourseId);
        } else {
            play(0);
        }
    }

    @Override
    public void getVideoLengthSuccess(long length) {
        // Seeded with the saved value so that onStop never sends less than was already stored.
        mLength = length;
        play(length);
    }

    private void play(long seconds) {
        if (mVideoClient != null) {
            return;
        }
        // Seconds become milliseconds: 90 starts playback at 90000.0.
        builder.setStartPosition(seconds * 1000.0);
        mVideoClient = new SimpleVideoClient(mPlayerView, builder.build(), this, null);
        // Clicking the start button begins playback without the user tapping it.
        mPlayerView.getStartButton().performClick();
    }

    @Override
    public void showMessage(String message) {
        // If playback has already started, the play call below returns at once, so a message
        // during playback only shows the toast.
        showToast(message);
        // Without the saved progress the video still plays, from the start.
        play(0);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen; only from the normal view does it close the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isCourseCell() && mPresenter != null && mPlayerView != null) {
            // In full screen the position comes from the full-window player, otherwise from the
            // inline one.
            GSYVideoPlayer player = mPlayerView.getFullWindowPlayer() != null ? mPlayerView.getFullWindowPlayer() : mPlayerView;
            // The position in milliseconds is cut to whole seconds and only ever raised: with 120
            // saved, stopping at 95800 ms gives 95, so 120 is sent again.
            mLength = Math.max(mLength, player.getCurrentPositionWhenPlaying() / 1000);
            mPresenter.updataDur(mResource.getCellId(), mLength);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player so that nothing keeps playing after the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }
}
