/*
 * Wires a SimpleVideo from a VideoBuilder: it fills a GSYVideoOptionBuilder, gives the player its
 * source list, sets max time, title and back-button visibility and the fullscreen handler, and
 * finally applies the options with build. Only a weak reference to the context is kept, and the
 * fullscreen button is its only user.
 */
package com.rallevel.resourcecenter.utils.video.SimpleVideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.rallevel.resourcecenter.bean.SwitchVideoModel;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.seltavex.libraryframework.constant.FinalValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SimpleVideoClient {
    private WeakReference<Context> context;

    public SimpleVideoClient(SimpleVideo player, VideoBuilder builder, Context context, GSYSampleCallBack callBack) {
        this.context = new WeakReference<>(context);
        GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();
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
        // An explicit URL wins and becomes a one-entry list labelled "标准"; otherwise the first
        // entry of the builder list is the option URL. An empty or null list throws here, the
        // trace is printed and setup continues with the steps below.
        try {
            if (TextUtils.isEmpty(builder.getUrl())) {
                optionBuilder.setUrl(builder.getVideoList().get(0).getUrl());
                player.setUp(builder.getVideoList(), builder.isCacheWithPlay(), builder.getTitle());
            } else {
                optionBuilder.setUrl(builder.getUrl());
                List<SwitchVideoModel> videoModelList = new ArrayList<>();
                videoModelList.add(new SwitchVideoModel("标准", builder.getUrl()));
                player.setUp(videoModelList, builder.isCacheWithPlay(), builder.getTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //最大播放时间
        player.setMaxTime((int) builder.getMaxTime());
        player.getTitleTextView().setVisibility(builder.isShowTitle() ? View.VISIBLE : View.GONE);
        player.getBackButton().setVisibility(builder.isShowBackButton() ? View.VISIBLE : View.GONE);

        player.getFullscreenButton().setOnClickListener(v -> resolveFullBtn(player));
        // Options are applied last, after the player already holds its source list and button
        // settings.
        optionBuilder.build(player);
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer videoPlayer) {
        // Once the context has been collected, the fullscreen click does nothing.
        if (context == null || context.get() == null) {
            return;
        }
        videoPlayer.startWindowFullscreen(context.get(), false, false);
    }
}
