/*
 * Runs the same setup as for SimpleVideo but for a SampleCoverVideo, which also gets the
 * download-button flag. The player and the option builder are kept in fields, so setSeekOnStart
 * can change the start seek later and reapply every stored option to a player.
 */
package com.rallevel.resourcecenter.utils.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.rallevel.resourcecenter.bean.SwitchVideoModel;
import com.seltavex.libraryframework.constant.FinalValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoClient {
    private WeakReference<Context> context;
    SampleCoverVideo player;
    GSYVideoOptionBuilder optionBuilder;

    public VideoClient(SampleCoverVideo player, VideoBuilder builder, Context context, GSYSampleCallBack callBack) {
        this.context = new WeakReference<>(context);
        this.optionBuilder = new GSYVideoOptionBuilder();
        this.player = player;
        optionBuilder
                .setVideoTitle(builder.getTitle())
                .setCacheWithPlay(builder.isCacheWithPlay())
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setSeekOnStart((long) builder.getStartPosition())
                .setShowFullAnimation(false)
                .setVideoAllCallBack(callBack)
                .setMapHeadData(FinalValue.extraHeaders)
                .setNeedLockFull(true);
        try {
            if (TextUtils.isEmpty(builder.getUrl())) {
                // Without an explicit URL the first list entry is used; an empty or null list
                // throws, the trace is printed and the remaining steps still run.
                this.optionBuilder.setUrl(builder.getVideoList().get(0).getUrl());
                this.player.setUp(builder.getVideoList(), builder.isCacheWithPlay(), builder.getTitle());
            } else {
                this.optionBuilder.setUrl(builder.getUrl());
                List<SwitchVideoModel> videoModelList = new ArrayList<>();
                videoModelList.add(new SwitchVideoModel("标准", builder.getUrl()));
                this.player.setUp(videoModelList, builder.isCacheWithPlay(), builder.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Applied after the source list is set, as are the max time and the visibility of title
        // and back button.
        this.player.showDownload(builder.isShowDownloadButton());
        this.player.setMaxTime((int) builder.getMaxTime());
        this.player.getTitleTextView().setVisibility(builder.isShowTitle() ? View.VISIBLE : View.GONE);
        this.player.getBackButton().setVisibility(builder.isShowBackButton() ? View.VISIBLE : View.GONE);

        this.player.getFullscreenButton().setOnClickListener(v -> resolveFullBtn(player));
        optionBuilder.build(this.player);
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer videoPlayer) {
        // Does nothing once the context has been collected.
        if (context == null || context.get() == null) {
            return;
        }
        videoPlayer.startWindowFullscreen(context.get(), false, false);
    }

    /**
     * Multiplies seekTime by 1000 before storing it, so 90 becomes 90000. The builder still holds
     * every option from the constructor, so build reapplies all of them together with the new seek
     * to the given player, which need not be the stored one.
     */
    public void setSeekOnStart(long seekTime, SampleCoverVideo videoPlayer) {
        optionBuilder.setSeekOnStart(seekTime * 1000);
        optionBuilder.build(videoPlayer);
    }
}
