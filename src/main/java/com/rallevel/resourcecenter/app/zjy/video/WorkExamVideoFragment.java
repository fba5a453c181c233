/*
 * Shows one resource's preview video in a compact player that starts by itself. newInstance stores
 * the resource in the arguments, onCreate reads it back, and initView wires the back button, picks
 * the preview address, builds the player through VideoBuilder and SimpleVideoClient and presses
 * start. GSYVideoManager's static calls then follow the fragment's pause, resume and destroy.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideoClient;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays a question's video attachment in the small player that homework and exam screens float
 * over the question. Its back button posts "back_video", on which the host removes it.
 */
public class WorkExamVideoFragment extends BaseFragment {
    public static final String TAG = "WorkExamVideoFragment";

    private SimpleVideo mPlayerView;
    private BeanResource mResource;
    private SimpleVideoClient mVideoClient;

    /**
     * The resource travels in the arguments bundle under BeanResource.TAG, which Android keeps
     * across recreation, so onCreate can read it back.
     */
    public static WorkExamVideoFragment newInstance(BeanResource resource) {
        Bundle args = new Bundle();
        args.putParcelable(BeanResource.TAG, resource);
        WorkExamVideoFragment fragment = new WorkExamVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mResource = getArguments().getParcelable(BeanResource.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_video_simple;
    }

    @Override
    public void initView() {
        mPlayerView = mRootView.findViewById(R.id.video_player);
        // The back listener is wired before the address check, so the player can be closed even
        // when nothing plays.
        mPlayerView.getBackButton().setOnClickListener(v -> {
            MessageEvent event = new MessageEvent();
            event.setKey("back_video");
            EventBus.getDefault().post(event);
        });
        // With no resource or no urls the client is never built and start is never pressed.
        if (mResource == null || mResource.getUrls() == null) {
            showToast("视频地址有误");
            return;
        }
        // Prefers preview_oss_gen and falls back to preview when that is null or empty.
        String url = TextUtils.isEmpty(mResource.getUrls().getPreview_oss_gen())
                ? mResource.getUrls().getPreview() : mResource.getUrls().getPreview_oss_gen();
        VideoBuilder.Builder builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true)
                .setUrl(url)
                .setMaxTime(Integer.MAX_VALUE);
        mVideoClient = new SimpleVideoClient(mPlayerView, builder.build(), getContext(), null);
        // Quality switching and full screen have no room in the small player.
        mPlayerView.getmSwitchButton().setVisibility(View.GONE);
        // Pressing start in code begins playback without waiting for the user.
        mPlayerView.getStartButton().performClick();
    }

    @Override
    public void onPause() {
        super.onPause();
        // These static calls are not handed mPlayerView; GSYVideoManager acts on the player it is
        // currently running.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
