/*
 * Extends the standard GSY player with a switchable list of sources, a cover image and a recorded
 * maximum time. setUp(list) stores the sources and starts the entry at mSourcePosition. The label
 * button opens a dialog that, once playback has begun, releases the current player and restarts
 * the chosen source at the same position. When going fullscreen, the new player instance receives
 * the cover, the same list object, the index and the max time, so both views stay in step. Seeks
 * from the bar are also reported in seconds to ScreenManager.
 */
package com.rallevel.resourcecenter.utils.video.SimpleVideo;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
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
import com.rallevel.resourcecenter.utils.video.SwitchVideoTypeDialog;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class SimpleVideo extends StandardGSYVideoPlayer {
    //切换清晰度
    private TextView mSwitchSize;

    //列表
    private List<SwitchVideoModel> mUrlList = new ArrayList<>();
    /**
     * Index into mUrlList of the source now playing; it also picks which entry setUp starts, so it
     * stays 0 until a switch or a fullscreen copy changes it.
     */
    private int mSourcePosition = 0;
    /**
     * Largest value ever passed to setMaxTime; it starts at 0 and never decreases.
     */
    private int maxTime = 0;

    //封面替换
    String mCoverOriginUrl;
    /**
     * The cover URL and default resource are kept so startWindowFullscreen can replay
     * loadCoverImage on the fullscreen copy.
     */
    int mDefaultRes;

    ImageView mCoverImage;


    public SimpleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SimpleVideo(Context context) {
        super(context);
    }

    public SimpleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = (ImageView) findViewById(R.id.thumbImage);
        mSwitchSize = (TextView) findViewById(R.id.switchSize);

        // The thumbnail layout is made visible only in state -1, the normal state or the error
        // state.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || CURRENT_STATE_NORMAL == mCurrentState
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        //使用 Exo2 播放内核
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        // The player manager set just above goes through a static PlayerFactory call, so each init
        // sets the engine for every GSY player in the process; the click handler below opens the
        // quality dialog on this instance.
        SimpleVideo video = this;
        //切换
        mSwitchSize.setOnClickListener(v -> video.showSwitchDialog());
    }

    public TextView getmSwitchButton() {
        return mSwitchSize;
    }


    @Override
    public int getLayoutId() {
        return R.layout.res_video_layout_cover;
    }


    /**
     * 封面替换
     *
     * @param url
     * @param defaultRes
     */
    public void loadCoverImage(String url, int defaultRes) {
        // Both values are stored even when url is empty, so the fullscreen copy repeats the same
        // call; with an empty url the cover view is left as it is.
        this.mCoverOriginUrl = url;
        this.mDefaultRes = defaultRes;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Loads url into the thumbnail view through the Picasso instance returned by Rpicasso.
        Rpicasso.getPicasso(mContext).load(url).into(mCoverImage);
    }


    //推出全屏的时候记忆切换到全屏元素
    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {

        // The base creates a separate player for the fullscreen window; the cast assumes that
        // instance is a SimpleVideo.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        SimpleVideo det = (SimpleVideo) gsyBaseVideoPlayer;
        det.loadCoverImage(mCoverOriginUrl, mDefaultRes);

        //切换清晰度
        det.mUrlList = mUrlList;
        // The list is assigned by reference, not copied, so a switch made in fullscreen reads the
        // same entries; get(mSourcePosition) throws when the list is empty.
        det.mSourcePosition = mSourcePosition;
        det.mSwitchSize.setText(det.mUrlList.get(mSourcePosition).getName());
        // The copy's maxTime starts at 0 and setMaxTime only raises it, so this carries the
        // current maximum over.
        det.setMaxTime(maxTime);
        return gsyBaseVideoPlayer;
    }

    /**
     * 小屏幕
     */
    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // Hides the start button in the floating small window and drops the reference to it.
        SimpleVideo sampleCoverVideo = (SimpleVideo) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reports the drag end to the callback, using the fullscreen or normal variant, before any
        // seek happens.
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Debuger.printfLog("onClickSeekbarFullscreen");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Debuger.printfLog("onClickSeekbar");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        // Seeking happens only after playback has started; an exception from the seek is logged
        // and mHadSeekTouch is still cleared below.
        if (getGSYVideoManager() != null && mHadPlay) {
            try {
                // Progress is a percentage of the duration in ms: progress 25 on a 200000 ms video
                // gives 50000 ms, and ScreenManager receives 50.0 seconds.
                int time = seekBar.getProgress() * getDuration() / 100;
                getGSYVideoManager().seekTo(time);
                ScreenManager.videoSeek(time / 1000f);

            } catch (Exception e) {

                Debuger.printfWarning(e.toString());
            }
        }
        mHadSeekTouch = false;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        // Only raises the value: with 30 stored, setMaxTime(20) keeps 30 and setMaxTime(45) stores
        // 45; zero or negative input never changes the initial 0.
        if (this.maxTime < maxTime) {
            this.maxTime = maxTime;
            Log.e( "onStopTrackingTouch: ",maxTime+","  );
        }
    }



    /**
     * 切换清晰度对话框
     */
    private void showSwitchDialog() {
        // The dialog opens only after playback has started and when at least one source exists.
        if (mHadPlay) {
            if(mUrlList != null && mUrlList.size() > 0){
               SwitchVideoTypeDialog  switchVideoTypeDialog = new SwitchVideoTypeDialog(getContext());
                switchVideoTypeDialog.initList(mUrlList, new SwitchVideoTypeDialog.OnListItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        //获取点击的
                        final String name = mUrlList.get(position).getName();
                        //判断是否重复点击
                        if (mSourcePosition != position) {
                            // A different entry is switched only while playing or paused; in any
                            // other state the pick is ignored and neither the label nor the index
                            // changes.
                            if ((mCurrentState == CURRENT_STATE_PLAYING
                                    || mCurrentState == CURRENT_STATE_PAUSE)) {
                                final String url = mUrlList.get(position).getUrl();
                                SimpleVideo.this.onVideoPause();
                                // The position is captured after pausing and before the release,
                                // so the new source can resume from it.
                                final long currentPosition = mCurrentPosition;
                                SimpleVideo.this.getGSYVideoManager().releaseMediaPlayer();
                                SimpleVideo.this.cancelProgressTimer();
                                SimpleVideo.this.hideAllWidget();
                                //延迟500毫秒确保能切换上
                                new Handler().postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                // Runs 500 ms later on the looper of the thread that
                                                // created the Handler; setUp reuses the current
                                                // cache settings and title, then the captured
                                                // position becomes the start seek.
                                                setUp(url, mCache, mCachePath, mTitle);
                                                setSeekOnStart(currentPosition);
                                                startPlayLogic();
                                                SimpleVideo.this.cancelProgressTimer();
                                                SimpleVideo.this.hideAllWidget();
                                            }
                                        },
                                        500
                                );

                                //改变标题
                                mSwitchSize.setText(name);
                                // Label and index change at once, before the delayed restart has
                                // run.
                                mSourcePosition = position;
                            }
                        } else {
                            // Picking the entry that is already playing only shows a toast.
                            Toast.makeText(getContext(), "已经是 " + name, Toast.LENGTH_LONG).show();
                        }
                    }
                });

                switchVideoTypeDialog.show();
            }
        }
    }

    /**
     * 单独设置 url
     * @param list
     * @param cacheWithPlay  是否边播边缓存
     * @param title  title
     * @return
     */
    public boolean setUp(List<SwitchVideoModel> list, boolean cacheWithPlay, String title) {
        // The list is taken by reference; the label and the started URL both come from
        // mSourcePosition, so the list must hold that index.
        mUrlList = list;
        if (mUrlList != null && mUrlList.size() > 0) {
            mSwitchSize.setText(mUrlList.get(mSourcePosition).getName());
        }
        // Delegates to the base setUp that takes a single URL and returns its result.
        return setUp(list.get(mSourcePosition).getUrl(), cacheWithPlay, title);
    }

    /**
     * Exposes the protected setStateAndUi to callers outside the player.
     */
    public void setState(int state){
        setStateAndUi(state);
    }

}
