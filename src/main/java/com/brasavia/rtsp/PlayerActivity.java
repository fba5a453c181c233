/*
 * Plays a live RTSP stream full screen, with a drawing layer on top and a dialog that blocks the
 * screen while locked. The static launcher saves the stream's JSON description in shared
 * preferences. It then either starts the activity or, if the activity is already on top, posts a
 * PlayerEvent to restart it. Playback begins when the texture surface is ready or that event
 * arrives. startPlayer reads the saved JSON and builds a MediaPlayer on its own HandlerThread,
 * passing mHandler so retry and loading messages run on the main thread. A Wi-Fi multicast lock
 * and the LockScreenManager listener last from onCreate until onDestroy.
 */
package com.brasavia.rtsp;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.brasavia.classroom.LockControlActivity;
import com.brasavia.classroom.command.QuestionHelper;
import com.brasavia.classroom.connect.NsConnectHelper;
import com.brasavia.classroom.dialog.LockScreenDialog;
import com.brasavia.classroom.event.ControlEvent;
import com.brasavia.classroom.manager.LockScreenManager;
import com.brasavia.classroom.view.PenToolBarView;
import com.brasavia.classroom.view.TouchView;
import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.imageselector.utils.SPUtils;
import com.brasavia.rtsp.event.MessageEvent;
import com.brasavia.rtsp.event.PlayerEvent;
import com.brasavia.rtsp.model.DeviceFindModel;
import com.brasavia.rtsp.model.PlayModel;
import com.brasavia.rtsp.utils.ActivityUtils;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayerActivity extends AppCompatActivity
        implements TextureView.SurfaceTextureListener, View.OnClickListener, LockScreenManager.IOnLockChangeListener {
    private static final String TAG = "PlayerActivity";
    /**
     * Static so the launcher can set it before the instance exists; onCreate and
     * subscribePlayerEvent read it, so the last caller's value wins.
     */
    private static boolean isNeedLock;

    private TextureView mSurfaceView = null;
    private MediaPlayer mMediaPlayer = null;
    private WifiManager.MulticastLock mLock;

    private View mViewLoading;

    private TouchView mTouchView;
    private PenToolBarView mPenToolBarView;

    /**
     * Public static copy of the last lock state from onLockChange; onDestroy does not reset it.
     */
    public static boolean mPlayerLock;
    private LockScreenDialog mLockScreenDialog;

    /**
     * The data goes to SP in both branches because startPlayer reads SP, not the intent extra. An
     * activity already on top just reloads the new data through PlayerEvent.
     */
    public static void startPlayerActivity(Context context, String data, boolean isNeedLock) {
        LogUtils.e(TAG, "startPlayerActivity", isNeedLock);
        SPUtils.getInstance().put(DATA_KEY, data);
        PlayerActivity.isNeedLock = isNeedLock;
        boolean isTop = ActivityUtils.isTopActivity(PlayerActivity.class);
        LogUtils.iTag(TAG, "startPlayerActivity isTop = " + isTop);

        if (isTop) {
            EventBus.getDefault().post(new PlayerEvent(0));
        } else {
            Intent intent = new Intent(context, PlayerActivity.class);
            // NEW_TASK lets a non-Activity context, such as a service, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(DATA_KEY, data);
            context.startActivity(intent);
        }
    }

    /**
     * Clears the saved data after closing, so any later startPlayer no longer finds the old stream
     * description.
     */
    public static void closePlayerActivity() {
        LogUtils.e(TAG, "closePlayerActivity");

        EventBus.getDefault().post(new ControlEvent(12289));
        ActivityUtils.closeActivity(PlayerActivity.class);
        clearBroadData();
    }

    //通过SP暂时存储广播数据
    public static final String DATA_KEY = "DATA_KEY";

    public static String getBroadData() {
        return SPUtils.getInstance().getString(DATA_KEY);
    }

    public static void clearBroadData() {
        SPUtils.getInstance().put(DATA_KEY, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.scr_activity_broad_player);
        //保持屏幕常亮
        findViewById(R.id.rfb_surface).setKeepScreenOn(true);
        // initView registers the surface listener, which starts playback once the texture exists.
        // The stored data must already be in SP by then.
        initView();
        EventBus.getDefault().register(this);
        // The listener is added before notifyLockChange so this activity gets the initial lock
        // state and shows the dialog at once.
        LockScreenManager.getInstance().addOnLockChangeListener(this);
        lockMulticastLock();
        LockScreenManager.getInstance().notifyLockChange(isNeedLock);
        EventBus.getDefault().post(new ControlEvent(12288));

    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.iTag(TAG, "onResume");
    }

    @Override
    protected void onDestroy() {
        LogUtils.eTag(TAG, "onDestroy releasePlayer");
        EventBus.getDefault().post(new ControlEvent(12289));
        EventBus.getDefault().unregister(this);
        // Drops a pending retry (message 1), so startPlayer does not run after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        LockScreenManager.getInstance().removeOnLockChangeListener(this);
        if (mLock != null) {
            mLock.release();
        }
        // After playback closes, the lock control screen returns only when locked, not
        // live-casting, and the submission has ended; not when the player is only being recreated.
        if (isFinishing() && Constant.getIsLock() && !RealCastService.isLive() && QuestionHelper.getInstance().getIsEndSubmit()) {
            LockControlActivity.startLockControlActivity(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribePlayerEvent(PlayerEvent event) {
        // The lock state is applied again because a new startPlayerActivity call may have changed
        // isNeedLock.
        LockScreenManager.getInstance().notifyLockChange(isNeedLock);
        startPlayer();
    }

    /**
     * Built on the main thread with no explicit looper, so it runs there even though mHandler is
     * handed to the player. Messages 1 and 5 show the loading view and call startPlayer again;
     * message 6 hides it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // retry after the previous player was stopped
                    mViewLoading.setVisibility(View.VISIBLE);
                    startPlayer();
                    break;
                case 5:
                    LogUtils.iTag(TAG, "MSG_RECONNECT");
                    mViewLoading.setVisibility(View.VISIBLE);
                    startPlayer();
                    break;
                case 6:
                    mViewLoading.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            return true;
        }
    });

    /**
     * Acquired whatever the stream type is. Without it, Wi-Fi may filter the multicast packets a
     * multicast stream needs. Released in onDestroy.
     */
    private void lockMulticastLock() {
        WifiManager manager =
                (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mLock = manager.createMulticastLock("Player wifi");

        if (mLock != null) {
            mLock.acquire();
        }
    }

    public void initView() {
        mSurfaceView = findViewById(R.id.rfb_surface);
        mSurfaceView.setKeepScreenOn(true);
        mSurfaceView.setSurfaceTextureListener(this);

        mViewLoading = findViewById(R.id.loading_view);
        findViewById(R.id.iv_back).setOnClickListener(this);

        mPenToolBarView = findViewById(R.id.pen_tool_bar);
        mTouchView = findViewById(R.id.tv_draw);
        mTouchView.getPaintView().bindPenBarView(mPenToolBarView);
        mPenToolBarView.setMark(true);
        // Only undo and clear do anything; the other toolbar actions are left empty.
        mPenToolBarView.setPenToolBarListener(new PenToolBarView.PenToolBarListener() {
            @Override
            public void onPenClick(String penColor, int which) {

            }

            @Override
            public void onSelectClick() {

            }

            @Override
            public void onUndoClick() {
                mTouchView.getPaintView().undo();
            }

            @Override
            public void onClearClick() {
                mTouchView.getPaintView().clearCanvas();
            }

            @Override
            public void onScreenShotClick() {

            }

            @Override
            public void onEraserClick() {

            }
        });

        // During a live cast the stored image is shown. setImage finishes the activity if that URL
        // or the device model is missing.
        if (RealCastService.isLive()) {
            setImage(Constant.getImageUrl());
        } else {
            mTouchView.setBoardOrPic(null);
        }
    }

    private void startPlayer() {
        LogUtils.iTag("PlayerActivity", "startPlayer");
        // A null model, meaning no usable data, closes the player.
        PlayModel model = GsonUtil.json2Bean(PlayerActivity.getBroadData(), PlayModel.class);
        if (model == null) {
            finish();
            return;
        }
        // Another instance is still playing. It is stopped, and message 1 calls startPlayer again
        // after 1000 ms. This repeats until MediaPlayer.sPlayer is null.
        if (MediaPlayer.sPlayer != null) {
            MediaPlayer.sPlayer.stop();
            mHandler.sendEmptyMessageDelayed(1, 1000);
            return;
        }

        String url =
                String.format("rtsp://%s:%s/%s.sdp", model.getIp(), model.getPort(), model.getStreamid());
        // Each start makes a new thread whose looper drives the player, off the UI thread.
        HandlerThread handlerThread = new HandlerThread("MediaPlayer");
        handlerThread.start();
        mMediaPlayer = new MediaPlayer(handlerThread.getLooper(), mHandler);

        if (model.getType().equals("multicast")) {
            // The same udpport is used for the multicast and broadcast targets. Integer.valueOf
            // throws NumberFormatException if it is not numeric. getBroadcastIp may return null,
            // which is passed on as is.
            mMediaPlayer.setMultiIp(model.getUdpip()).setMultiPort(Integer.valueOf(model.getUdpport()));
            String mboard = getBroadcastIp();
            mMediaPlayer.setBoardIp(mboard).setBoardPort(Integer.valueOf(model.getUdpport()));
        } else if (model.getType().equals("tcp")) {

        } else {
            // Any other type shows a toast and closes the player.
            ToastUtil.showShort("不支持的广播类型");
            finish();
            return;
        }

        LogUtils.iTag("PlayerActivity", "PlayerModel type= " + model.getType() + " url = " + url);
        mMediaPlayer
                .setUrl(url)
                .setTextureView(mSurfaceView)
                .setUID("id")
                .setUName("name")
                .setRole("student")
                .start(0);
    }

    @Override
    public void onBackPressed() {
        // Back is blocked only while locked and not live-casting. onClick sends the on-screen back
        // button through here too, so both follow the same rule.
        if (Constant.getIsLock() && !RealCastService.isLive()) {
            LogUtils.iTag(TAG, "当前锁屏状态中");
            ToastUtil.showLong("当前锁屏状态中，无法返回");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        LogUtils.iTag(TAG, "onSurfaceTextureAvailable  startPlayer");
        startPlayer();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        LogUtils.iTag(TAG, "onSurfaceTextureDestroyed  releasePlayer");
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * A dialog of the same type is kept as is. Otherwise the old one is dismissed and replaced. An
     * UNLOCK dialog is created but not shown; keeping it makes a repeated unlock a no-op.
     */
    private void showDialog(LockScreenDialog.LockType lockType) {
        if (mLockScreenDialog != null) {
            if (mLockScreenDialog.getLockType() == lockType) {
                //do nothing
                return;
            }
            mLockScreenDialog.dismiss();
        }
        mLockScreenDialog = new LockScreenDialog(this, lockType);
        if (mLockScreenDialog.getLockType() == LockScreenDialog.LockType.LOCK) {
            mLockScreenDialog.show();
        }
    }

    @Override
    public void onLockChange(boolean isLock) {
        LogUtils.iTag(TAG, "广播锁屏状态:" + isLock);
        mPlayerLock = isLock;
        // The dialog follows the lock flag: true shows the LOCK dialog, false swaps in the hidden
        // UNLOCK one.
        showDialog(isLock ? LockScreenDialog.LockType.LOCK : LockScreenDialog.LockType.UNLOCK);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeRecorderEvent(MessageEvent event) {
        // imageUrl only saves the URL; StartCast shows it. Every other message clears the image
        // and the drawing.
        switch (event.message) {
            case imageUrl:
                Constant.setImageUrl(event.data);
                break;
            case StartCast:
                setImage(Constant.getImageUrl());
                break;
            default:
                mTouchView.setImageBitmap(null);
                mTouchView.getPaintView().clearCanvas();
                break;
        }
    }

    private void setImage(String imgUrl) {
        String url = getStuOnScreenUrl(imgUrl);
        LogUtils.iTag(TAG, "setImage url is " + imgUrl + " realUrl is " + url);
        // Either URL being empty closes the activity. An empty imgUrl still produces a non-empty
        // URL, so both are checked.
        if (TextUtils.isEmpty(imgUrl) || TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        LogUtils.iTag(TAG, "Recorder url = " + url);
        // Puts the image in the touch layer without the loading indicator.
        mTouchView.setImagePathNoLoading(url);
    }

    private String getStuOnScreenUrl(String imgUrl) {
        DeviceFindModel model = NsConnectHelper.getInstance().getModel();
        return model == null
                ? ""
                : ("http://" + model.ip + ":9022" + imgUrl + "?" + new Random().nextInt());
    }

    public String getBroadcastIp() {
        // Sets a process-wide property. It takes effect only if networking has not yet been set
        // up.
        System.setProperty("java.net.preferIPv4Stack", "true");
        try {
            Enumeration niEnum = NetworkInterface.getNetworkInterfaces();
            // Returns the broadcast address of the first non-loopback interface that has one.
            while (niEnum.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) niEnum.nextElement();
                if (!ni.isLoopback()) {
                    for (InterfaceAddress interfaceAddress : ni.getInterfaceAddresses()) {
                        if (interfaceAddress.getBroadcast() != null) {
                            return interfaceAddress.getBroadcast().toString().substring(1);
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Reached when no interface has a broadcast address or listing them throws
        // SocketException.
        return null;
    }
}
