/*
 * Extends GSY's standard player with a cover image, a list of quality sources with a switch
 * dialog, an optional download button and a seek limit for unfinished courseware. The limit lives
 * in maxTime and is also saved through Constant. setMaxTime only raises it, and
 * onStopTrackingTouch reads it back from Constant and clamps any seek beyond it, unless it is
 * Integer.MAX_VALUE. The byStartedClick flag decides whether the playing states keep the controls
 * hidden. startWindowFullscreen copies the cover, download flag, source list, source index and
 * limit onto the fullscreen copy so both views behave alike.
 */
package com.rallevel.resourcecenter.utils.video;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.bean.SwitchVideoModel;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class SampleCoverVideo extends StandardGSYVideoPlayer {

    ImageView mCoverImage;

    String mCoverOriginUrl;

    int mDefaultRes;

    private TextView mSwitchSize;

    /**
     * Index into mUrlList of the source now playing; setUp(List) and the fullscreen label read it,
     * and it is not reset when a new list is set.
     */
    private int mSourcePosition = 0; //播放的位置

    TextView mDownload;

    private List<SwitchVideoModel> mUrlList = new ArrayList<>();

    /**
     * Furthest allowed seek point in seconds, compared with time/1000 below; Integer.MAX_VALUE
     * means no limit.
     */
    private int maxTime = 0;

    private boolean showDownload;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        mSwitchSize = (TextView) findViewById(R.id.switchSize);
        mDownload = (TextView) findViewById(R.id.download);
        //切换成exo2内核
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // The thumbnail layout is shown only in the listed idle or error states, so a view created
        // mid-playback keeps the cover hidden.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);

        }
        if (mSwitchSize != null) {
            mSwitchSize.setOnClickListener(view -> showSwitchDialog());
        }
        // No download happens here: a click posts a MessageEvent keyed ykt_start_download on the
        // default EventBus for any subscriber to handle.
        mDownload.setOnClickListener(view -> {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setKey("ykt_start_download");
            EventBus.getDefault().post(messageEvent);
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.res_video_layout_cover;
    }

    /**
     * Stores the URL and default resource so startWindowFullscreen can repeat the call. An empty
     * URL leaves the image as it is, and the default resource is not applied here.
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        if (!TextUtils.isEmpty(url)) {
            Rpicasso.getPicasso(mContext).load(url).into(mCoverImage);
        }
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The source label lookup needs a non-empty mUrlList and a valid mSourcePosition; the list
        // is shared by reference, not copied.
        GSYBaseVideoPlayer sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar);
        ((SampleCoverVideo) sampleCoverVideo).loadCoverImage(mCoverOriginUrl, mDefaultRes);
        ((SampleCoverVideo) sampleCoverVideo).showDownload(showDownload);
        ((SampleCoverVideo) sampleCoverVideo).mUrlList = mUrlList;
        ((SampleCoverVideo) sampleCoverVideo).mSourcePosition = mSourcePosition;
        ((SampleCoverVideo) sampleCoverVideo).mSwitchSize.setText(mUrlList.get(mSourcePosition).getName());
        ((SampleCoverVideo) sampleCoverVideo).setMaxTime(maxTime);
        return sampleCoverVideo;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small copy loses its start button: the button is hidden and the field is set to
        // null.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(View.GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    /**
     * Plays the entry at the current mSourcePosition, so after a switch a new list starts from the
     * same index.
     */
    public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, String title) {
        mUrlList = url;
        if (mUrlList != null && mUrlList.size() > 0) {
            mSwitchSize.setText(mUrlList.get(mSourcePosition).getName());
        }
        return setUp(url.get(mSourcePosition).getUrl(), cacheWithPlay, title);
    }

    /**
     * 显示清晰度切换窗口
     */
    private void showSwitchDialog() {
        // The dialog opens only after playback has started once.
        if (!mHadPlay) {
            return;
        }
        if (mUrlList != null && mUrlList.size() > 0) {
            SwitchVideoTypeDialog switchVideoTypeDialog = new SwitchVideoTypeDialog(getContext());
            switchVideoTypeDialog.initList(mUrlList, new SwitchVideoTypeDialog.OnListItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    String name = mUrlList.get(position).getName();
                    if (mSourcePosition != position) {
                        // A different source is applied only while playing or paused; in other
                        // states the pick is ignored without a message.
                        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                            final String url = mUrlList.get(position).getUrl();
                            onVideoPause();
                            // The position is captured before the player is released, then used as
                            // the seek point when the new URL starts.
                            final long currentPosition = mCurrentPosition;
                            getGSYVideoManager().releaseMediaPlayer();
                            cancelProgressTimer();
                            hideAllWidget();
                            // 延迟后用新地址从原位置继续播放
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setUp(url, mCache, mCachePath, mTitle);
                                    setSeekOnStart(currentPosition);
                                    startPlayLogic();
                                    cancelProgressTimer();
                                    hideAllWidget();
                                }
                            }, 500);
                            // The label and index change at once, before the delayed restart runs
                            // 500 ms later.
                            mSwitchSize.setText(name);
                            mSourcePosition = position;
                        }
                    } else {
                        Toast.makeText(getContext(), "已经是 " + name, Toast.LENGTH_LONG).show();
                    }
                }
            });

            switchVideoTypeDialog.show();
        }
    }

    public int getMaxTime() {
        return maxTime;
    }

    /**
     * Keeps the largest value seen: after 100, a call with 80 changes nothing, while 150 raises it
     * and saves 150 through Constant.
     */
    public void setMaxTime(int maxTime) {
        if(this.maxTime<maxTime){
            this.maxTime = maxTime;
            // 保存已学习时长
            Constant.setNewMaxTime(this.maxTime);
            Log.e("onStopTrackingTouch: ",maxTime+",");
        }
    }

    /**
     * 是否显示下载按钮
     */
    public void showDownload(boolean boo){
        showDownload = boo;
        mDownload.setVisibility(boo?VISIBLE:GONE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        KLog.e("onStopTrackingTouch");
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Debuger.printfLog("onClickSeekbarFullscreen");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Debuger.printfLog("onClickSeekbar");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (getGSYVideoManager() != null && mHadPlay) {
            try {
                // Target in milliseconds from the percent bar: progress 50 of a 600000 ms video
                // gives 300000.
                int time = seekBar.getProgress() * getDuration() / 100;
                if(maxTime==Integer.MAX_VALUE){
                    getGSYVideoManager().seekTo(time);
                    ScreenManager.videoSeek(time/1000f);
                } else {
                    //未学完的课件限制快进
                    maxTime = Constant.getNewMaxTime();
                    if(maxTime<time/1000){
                        getGSYVideoManager().seekTo(maxTime*1000);
                        ScreenManager.videoSeek(maxTime);
                        ToastUtil.showLong("未学完的课件禁止拖动");
                        Log.e("onStopTrackingTouch: ",maxTime+"");
                    }else {
                        getGSYVideoManager().seekTo(time);
                        ScreenManager.videoSeek(time/1000f);
                    }
                }
                Log.e("onStopTrackingTouch: ",maxTime+"");
            } catch (Exception e) {
                Debuger.printfWarning(e.toString());
            }
        }
        // Cleared on every release, whether or not a seek ran.
        mHadSeekTouch = false;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        //第一帧渲染回来后，取消封面
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }


    @Override
    protected void setViewShowState(View view, int visibility) {
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void onClickUiToggle() {
        KLog.e("onClickUiToggle");
        // In fullscreen with the screen locked, only the lock button is shown and the normal
        // toggle is skipped, leaving byStartedClick unchanged.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        } else {
            byStartedClick = true;
            super.onClickUiToggle();
        }

    }

    @Override
    protected void changeUiToNormal() {
        KLog.e("changeUiToNormal");
        super.changeUiToNormal();
        // Resetting the flag means the next automatic play hides the controls again.
        byStartedClick = false;

    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        KLog.e("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    /**
     * True once the user taps the screen or starts dragging the seek bar. While it is false, the
     * buffering and playing states keep the bottom bar and start button hidden.
     */
    protected boolean byStartedClick;

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        KLog.e("Sample changeUiToPlayingBufferingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }

    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        KLog.e("Sample changeUiToPlayingShow");
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }

    }


    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        KLog.e("Sample startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        // After prepare, only the thin bottom progress bar stays visible.
        setViewShowState(mBottomProgressBar, VISIBLE);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        KLog.e("onStartTrackingTouch");
        byStartedClick = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    protected void setTextAndProgress(int secProgress) {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        // Percent played, with a zero duration read as 1 to avoid dividing by zero: 30000 ms of
        // 120000 gives 25.
        int progress = position * 100 / (duration == 0 ? 1 : duration);
        setProgressAndTime(progress, secProgress, position, duration, false);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    /**
     * 转化UI状态
     */
    public void setState(int state) {
        // Public wrapper so other classes can drive the protected setStateAndUi.
        setStateAndUi(state);
    }


}
