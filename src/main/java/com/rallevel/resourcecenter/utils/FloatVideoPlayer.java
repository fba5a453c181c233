/*
 * Shows one draggable floating window that plays a resource's preview video over other apps.
 * newInstance keeps a single static player and the static resource it plays. The constructor
 * builds the window layout first and then the player inside it, and show() attaches the layout to
 * the window manager. Touch events on the layout move the window by rewriting its layout params.
 * hide(), also wired to the player's back button, detaches the window, clears the static player
 * and resource and releases every GSY video, so the next newInstance call starts over.
 */
package com.rallevel.resourcecenter.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideo;
import com.rallevel.resourcecenter.utils.video.SimpleVideo.SimpleVideoClient;
import com.rallevel.resourcecenter.utils.video.VideoBuilder;
import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class FloatVideoPlayer {

    private SimpleVideo video;
    private WindowManager mWindowManager;
    /**
     * Raw screen point of the last ACTION_DOWN, after the status-bar offset; a move counts only
     * when both axes are more than 5 pixels away from it.
     */
    private float StartX;
    /**
     * Static so newInstance can compare the incoming resource's preview URL with the one playing.
     * The constructor writes it before initVideoView and getVideoStatusSuccess read it, and
     * releaseResource clears it.
     */
    private  static BeanResource mZjyResource;
    private static FloatVideoPlayer videoPlayer;
    private RelativeLayout mFloatLayout;
    private Context mContext;
    private float x;
    private float y;
    /**
     * Finger offset inside the layout at ACTION_DOWN; subtracting it keeps the grabbed point under
     * the finger while dragging.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    private VideoBuilder.Builder builder;
    private float StartY;
    private SimpleVideoClient mVideoClient;
    private WindowManager.LayoutParams wmParams;

    /**
     * Leaves the window and player unbuilt, so show() does nothing on such an instance.
     */
    public FloatVideoPlayer() {
    }

    /**
     * createFloatView must run before initVideoView, because initVideoView looks up the video view
     * inside the inflated layout.
     */
    public FloatVideoPlayer(Context mContext,BeanResource mZjyResource) {
        FloatVideoPlayer.mZjyResource = mZjyResource;
        this.mContext = mContext;
        createFloatView();
        initVideoView();
    }

    /**
     * Keeps the current instance only when its resource has the same preview URL. Otherwise it
     * hides the old window, releasing its player, then builds a new window and replaces the static
     * instance. After hide() has cleared the statics, a fresh instance is always built.
     */
    public static FloatVideoPlayer newInstance(Context mContext,BeanResource mZjyResource){
        if(videoPlayer==null){
            videoPlayer = new FloatVideoPlayer(mContext,mZjyResource);
        }else {
            if(FloatVideoPlayer.mZjyResource==null){
                videoPlayer = new FloatVideoPlayer(mContext,mZjyResource);
            }else {
                // Only the preview URLs are compared; a resource with the same URL but a different
                // title or study time keeps the old window and its old values.
                String url = mZjyResource.getUrls().getPreview();
                String oldurl = FloatVideoPlayer.mZjyResource.getUrls().getPreview();
                if(!url.equals(oldurl)){
                    videoPlayer.hide();
                    videoPlayer = new FloatVideoPlayer(mContext,mZjyResource);
                }
            }
        }
        return videoPlayer;
    }

    public static FloatVideoPlayer getInstance(){
        return videoPlayer;
    }


    /**
     * Picks the overlay window type on Android 8 and later when the app targets above API 22, and
     * the older system alert type otherwise.
     */
    private int getFloatWindowType() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                BaseApplication.getInstance().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {


            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;/*android 8适配*/
        } else {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private void createFloatView()
    {
        wmParams = new WindowManager.LayoutParams();
        //通过上下文获取系统的窗口服务管理，用于管理窗口
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        //设置window type
        wmParams.type = getFloatWindowType();
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.flags = 8;// FLAG_NOT_FOCUSABLE
        // 设置Gravity，让窗口显示在左上角
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity

        wmParams.x = 355;
        wmParams.y = 400;

        //设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Inflated with a null parent, so the root's own layout attributes are ignored and the
        // window size comes from the wrap_content params above.
        mFloatLayout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.res_small_video_player,null);

        // 处理拖动事件，让悬浮窗口能够跟随手指移动
        mFloatLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                //获取相对屏幕的坐标，即以屏幕左上角为原点
                x = event.getRawX();
                y = event.getRawY() - 25; //25是系统状态栏的高度
                // Returning true below consumes every event, so the layout receives the whole
                // down, move and up sequence.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //获取相对View的坐标，即以此View左上角为原点
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        StartX = x;
                        StartY = y;
                        break;
                    case MotionEvent.ACTION_MOVE: //开始拖动
                        // Both axes must pass the 5-pixel threshold: a drag from (100,100) to
                        // (130,103) moves 30 across but only 3 down, so the window stays put.
                        if(Math.abs(x - StartX) > 5 && Math.abs(y - StartY) > 5)
                        {
                            updateViewPosition();
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if(Math.abs(x - StartX) > 5 && Math.abs(y - StartY) > 5)
                        {
                            updateViewPosition();
                            // The grab offset is cleared only after a real drag; the next
                            // ACTION_DOWN sets it again.
                            mTouchStartX = mTouchStartY = 0;
                        }
                        break;
                }
                return true;
            }
        });

        mFloatLayout.setKeepScreenOn(true);

        // Measures the layout once with unspecified specs, giving it a measured size before it is
        // added to a window.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));


    }

    private void initVideoView(){

        // With no resource nothing is wired, and the video field stays null.
        if(mZjyResource==null){
            return;
        }

        video = mFloatLayout.findViewById(R.id.simplevideo);

        // Sets GSYVideoManager's shared option list to this single option before the player client
        // is built.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "framedrop", 50);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);
         builder = new VideoBuilder.Builder()
                .setCacheWithPlay(false)
                .setTitle(mZjyResource.getTitle())
                .setTouch(false)
                .setShowBackButton(true)
                .setShowTitle(true);
        // Role 0 or a finished resource gets Integer.MAX_VALUE as the limit; otherwise the limit
        // is the resource's stored study time.
        if(GlobalVariables.getRole()==0||mZjyResource.isFinish()){
            builder.setMaxTime(Integer.MAX_VALUE);
        }else {
            builder.setMaxTime(mZjyResource.getStuStudyNewlyTime());
        }
        builder.setShowDownloadButton(false);
        // Starts playback right away from the resource's own URLs, with no status detail.
        getVideoStatusSuccess(null);
        video.getBackButton().setOnClickListener(view -> {
            hide();
        });
        video.getmSwitchButton().setVisibility(View.GONE);
        video.getFullscreenButton().setVisibility(View.GONE);
    }

    /**
     * With null detail, plays preview_oss_gen when it is non-empty and falls back to preview; with
     * a detail the builder gets the full video list. Either way it builds a new SimpleVideoClient
     * and clicks the start button to begin playing.
     */
    public void getVideoStatusSuccess(BeanVideoStatus videoDetail) {
        if(videoDetail==null){
            if (TextUtils.isEmpty(mZjyResource.getUrls().getPreview_oss_gen())) {
                builder.setUrl(mZjyResource.getUrls().getPreview());
            } else {
                builder.setUrl(mZjyResource.getUrls().getPreview_oss_gen());
            }
        }else {
            builder.setVideoList(videoDetail,mZjyResource.getUrls());
        }
        // Start position is the study time times 1000 plus 2; a study time of 30 gives 30002.
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000 + 2);
        mVideoClient = new SimpleVideoClient(video,builder.build(),mContext,null);
        video.getStartButton().performClick();
    }

    /**
     * Uses the plain preview URL and builds the client, but unlike getVideoStatusSuccess it does
     * not press start.
     */
    public void getVideoStatusFailed(String errMsg){
        builder.setUrl(mZjyResource.getUrls().getPreview());
        //刷新界面加载视频
        builder.setStartPosition(mZjyResource.getStuStudyNewlyTime() * 1000 + 2);
        mVideoClient = new SimpleVideoClient(video,builder.build(),mContext,null);
    }


    /**
     * Example: a raw finger point of (400, 600) gives y 575 after the status-bar offset; with a
     * grab offset of (20, 30) the window moves to (380, 545).
     */
    private void updateViewPosition() {
        //更新浮动窗口位置参数
        wmParams.x = (int) (x - mTouchStartX);
        wmParams.y= (int) (y - mTouchStartY);
// 小悬浮窗口位置
        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
    }

    /**
     * Clearing the statics makes getInstance return null and forces the next newInstance to build
     * a new window.
     */
    private void releaseResource(){
        mZjyResource = null;
        video = null;
        videoPlayer = null;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void hide() {
        // Removal is skipped when the layout is not attached, for example when show() was never
        // called or hide() already ran.
        if (mWindowManager != null && mFloatLayout != null) {
            if (mFloatLayout.isAttachedToWindow()) {
                mWindowManager.removeViewImmediate(mFloatLayout);
            }
        }
        releaseResource();
        // Releases every GSY video, not only the one in this window.
        GSYVideoManager.releaseAllVideos();
    }

    public void show() {
// 显示小悬浮窗口
      if(mFloatLayout!=null){
          try{
              // Adding a layout that is already attached throws; the exception is caught and
              // logged, so a repeated show() changes nothing.
              mWindowManager.addView(mFloatLayout, wmParams);

          }catch (Exception e){
              e.printStackTrace();
              KLog.e("has already been added to the window manager");
          }

      }
    }
}
