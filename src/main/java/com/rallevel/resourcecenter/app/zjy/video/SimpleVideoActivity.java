/*
 * Full-screen activity that plays a single video from the URL in the "ykt_url" extra, using a
 * SimpleVideo player driven by GSYVideoManager. onCreate sets the layout, binds the player field
 * and reads the URL. initView then fills a VideoBuilder and passes its result, with a completion
 * callback, to SimpleVideoClient. Pause and resume are forwarded to the shared GSYVideoManager,
 * resume also restarts playback through the start button, and destroy releases every video the
 * manager holds.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideoClient;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/resource_center/SimpleVideoActivity")
public class SimpleVideoActivity extends BaseActivity {
    @BindView(R2.id.video_player)
    SimpleVideo mPlayerView;
    private String                              videoUrl;
    private VideoBuilder.Builder                builder;
    private SimpleVideoClient                   mVideoClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.res_fragment_video_simple);
        ButterKnife.bind(this);
        // Null when the extra is absent; the value is handed on to builder.setUrl as it is.
        videoUrl = getIntent().getStringExtra("ykt_url");
        initView();
    }

    @Override
    public void initView() {
        initVideoView();
    }

    private void initVideoView() {
        builder =
            new VideoBuilder.Builder().setCacheWithPlay(false).setTitle("").setTouch(false).setShowBackButton(true).setShowTitle(true);
        builder.setMaxTime(Integer.MAX_VALUE);
        builder.setShowDownloadButton(false);

        if (mPlayerView != null) {
            SimpleVideoActivity activity = this;
            // Back first asks GSYVideoManager to leave full-window playback. Normal back
            // navigation runs only when there was no full window to close.
            mPlayerView.getBackButton().setOnClickListener(view -> {
                if (!activity.isOnBackPressed()) {
                    activity.onBackPressed();
                }
            });
        }
        builder.setUrl(videoUrl);
        mVideoClient = new SimpleVideoClient(mPlayerView, builder.build(), this, mCallBack);
    }

    private GSYSampleCallBack mCallBack = new GSYSampleCallBack() {
        @Override
        public void onAutoComplete(String url, Object... objects) {
            // Runs when playback reaches the end. It resets the player state to 0 and shows a
            // toast, but only while the player view is still bound.
            super.onAutoComplete(url, objects);
            if(mPlayerView != null) {
                mPlayerView.setState(0);
                ToastUtil.showLong("播放完成");
            }
        }
    };

    public boolean isOnBackPressed() {
        // True when a full-window player was showing and has now been closed, so callers treat the
        // back press as already handled.
        return GSYVideoManager.backFromWindowFull(this);
    }


    private void continuePlay() {
        ((SimpleVideo) getCurPlay()).getStartButton().performClick();
    }

    /**
     * Prefers the full-window player when one exists, because that is the player on screen;
     * otherwise it returns the embedded view.
     */
    private GSYVideoPlayer getCurPlay() {
        if (mPlayerView.getFullWindowPlayer() != null) {
            return  mPlayerView.getFullWindowPlayer();
        }
        return mPlayerView;
    }
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Resuming also presses the current player's start button unless it is already playing, so
     * playback starts, or continues after onPause paused it.
     */
    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        if (getCurPlay().getCurrentState() != GSYVideoPlayer.CURRENT_STATE_PLAYING) {
            continuePlay();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player the manager holds, not just this activity's player.
        GSYVideoManager.releaseAllVideos();
    }
}
