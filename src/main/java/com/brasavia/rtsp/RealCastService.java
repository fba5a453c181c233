/*
 * Runs a screen-casting session as a foreground service. startPush stores a RecordModel statically
 * and starts the service, and onStartCommand either closes at once when the model or its ip is
 * missing or runs init. init shows a notification and a flashing overlay, then asks for screen
 * projection; once granted, a MediaRecorder publishes to an rtsp URL built from the model, and a
 * 15-second timer waits for a StartEncode event. EventBus events drive the rest: CloseAll and
 * PC_EXIT end the session through destroySevice and stopSelf, and onDestroy releases the recorder,
 * projection, timers and overlay.
 */
package com.brasavia.rtsp;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.brasavia.classroom.LockControlActivity;
import com.brasavia.classroom.command.QuestionHelper;
import com.brasavia.classroom.connect.NsConnectManger;
import com.brasavia.classroom.connect.NsConnectService;
import com.brasavia.classroom.manager.LockScreenManager;
import com.seltavex.compentservice.common.ServiceUtils;
import com.brasavia.rtsp.event.MessageEvent;
import com.brasavia.rtsp.model.RecordModel;
import com.brasavia.rtsp.utils.ActivityUtils;
import com.brasavia.rtsp.utils.AppScreenConfig;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.common.RxMediaProjection;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.ScreenHttpService;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RealCastService extends Service implements MediaRecorder.IReconnect_Sink{

    /**
     * Read by destroySevice to decide whether to reopen the lock control screen, or to pass the
     * lock state on when a broadcast is restored.
     */
    public static boolean isLock;
    private static final int NOTIFICATION_ID = 110;
    private static final String TAG = "RealCastService";
    /**
     * Cleared by destroySevice and set again by onStartCommand; the projection callback checks it,
     * so a permission result that arrives after the session ended creates no recorder.
     */
    private static boolean mCanCast = true;
    /**
     * Reported by isLive; set by onStartCommand and cleared by destroySevice and onDestroy.
     */
    private static boolean mIsLive = false;
    private MediaRecorder mMediaRecorder = null;
    /**
     * Starts at -1 so that the first configuration change always differs and its orientation is
     * sent.
     */
    private int mLastOrientation = -1;

    private Disposable disposable;

    private LinearLayout mFloatLayout;
    private WindowManager.LayoutParams wmParams;
    private WindowManager mWindowManager;
    private ImageView mImageViewFlash;
    private boolean mHasShown;
    private String from;
    /**
     * Static so startPush can hand the model to the service instance without intent extras; it is
     * not cleared on destroy, so getRecordModel keeps returning the last session's model.
     */
    private static RecordModel sRecordModel;
    /**
     * Holds the connection timeout started after the recorder starts and cancelled by StartEncode
     * or teardown.
     */
    private Disposable countDownDisposable;

    /**
     * The model must carry a non-empty ip, or onStartCommand closes the service straight away.
     */
    public static void startPush(Context context, RecordModel model) {
        sRecordModel = model;
        context.startService(new Intent(context, RealCastService.class));
    }

    /**
     * Only has an effect while a service instance is registered on EventBus, which happens in
     * init.
     */
    public static void closePush() {
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageType.CloseAll, ""));
    }

    public static boolean isLive() {
        return mIsLive;
    }

    public static RecordModel getRecordModel() {
        return sRecordModel;
    }

    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onDestroy() {
        LogUtils.e(TAG, "onDestroy: CastService 已关闭");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mIsLive = false;
        RxMediaProjection.closeMediaProjection(RxMediaProjection.ACTION.ACTION_PUSH);
        releaseRecorder();
        stopForeground(true);
        stopFlashing();
        stopConnectCountDown();
        hide();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.iTag(TAG, "onStartCommand");
        mCanCast = true;
        // Without an ip no URL can be built, so the session is closed through CloseAll and the
        // service stops itself.
        if (sRecordModel == null || TextUtils.isEmpty(sRecordModel.ip)) {
            LogUtils.iTag(TAG, "获取设备信息失败");
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageType.CloseAll, ""));
            stopSelf();
        } else {
            // A lock control screen on top is closed before casting starts.
            if (ActivityUtils.isTopActivity(LockControlActivity.class)) {
                LockControlActivity.closeLockControlActivity();
            }
            init();
        }
        mIsLive = true;
        if (intent != null) {
            // Kept so it can be forwarded with StartCast once StartEncode arrives.
            from = intent.getStringExtra("from");
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @SuppressLint("CheckResult")
    private void init() {
        LogUtils.iTag(TAG, "init -start");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Releasing first lets a repeated start replace the previous recorder; hide runs before
        // createFloatView because createFloatView replaces mFloatLayout, and the old view must be
        // removed while it is still referenced.
        releaseRecorder();
        setNotification();
        hide();
        createFloatView();
        // startFlashing needs mImageViewFlash, which only exists after createFloatView.
        startFlashing();
        show();
        startDeskPublisher();

        LogUtils.iTag(TAG, "init  -end");

        // Reports the start of casting with the current time in milliseconds as a string; both
        // success and error are ignored, so a failed report does not affect the cast.
        RetrofitClient.getInstance()
                .create(ScreenHttpService.class)
                .saveThrowingLogs(
                        Constant.getUserId(),
                        2,
                        1,
                        String.valueOf(System.currentTimeMillis())
                )
                .compose(RxUtils.schedulersTransformer())
                .subscribe(
                        baseResponse -> {
                        },
                        throwable -> {
                        }
                );
    }

    private void startFlashing() {
        // Cancels any earlier flasher so two subscriptions never alternate the same view.
        stopFlashing();
        disposable = Observable.interval(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) {
                        // Ticks count 0, 1, 2 and so on every 150 ms, so even ticks paint red and
                        // odd ticks black, a full red-black cycle every 300 ms; observeOn keeps
                        // the view update on the main thread.
                        mImageViewFlash.setBackgroundColor(along % 2 == 0 ? Color.RED : Color.BLACK);
                    }
                });
    }

    private void stopFlashing() {
        // May be called repeatedly; an already disposed subscription is skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @SuppressLint({"InflateParams", "RtlHardcoded"})
    private void createFloatView() {
        wmParams = new WindowManager.LayoutParams();
        // The view is only built and measured here; show adds it to the window.
        mWindowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
        //设置window type
        wmParams.type = getFloatWindowType();
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //设置浮动窗口停靠在左上角
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;

        //设置悬浮窗口位置
        wmParams.x = 10;
        // Offsets the overlay 10 pixels from the top-left corner.
        wmParams.y = 10;

        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        LayoutInflater inflater = LayoutInflater.from(getApplication());
        //获取浮动窗口视图所在布局
        mFloatLayout = (LinearLayout) inflater.inflate(R.layout.layout_record_controller, null);
        mImageViewFlash = (ImageView) mFloatLayout.findViewById(R.id.img_flashing);
        //测量View的宽高
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        mFloatLayout.setKeepScreenOn(true);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void hide() {
        // Removes the view only when it was shown and is still attached, but always resets
        // mHasShown so the next show adds it again.
        if (mHasShown && mWindowManager != null && mFloatLayout != null) {
            if (mFloatLayout.isAttachedToWindow()) {
                mWindowManager.removeViewImmediate(mFloatLayout);
            }
        }
        mHasShown = false;
    }

    public void show() {
        if (!mHasShown) {
            if (mFloatLayout != null) {
                mWindowManager.addView(mFloatLayout, wmParams);
            }
        }
        // mHasShown becomes true even when no layout exists, so hide must run before a later show
        // can add a view.
        mHasShown = true;
    }

    private void setNotification() {
        Notification notification = null;
        // From Android O a notification needs a channel, so the "screen" channel is created first;
        // creating it again with the same id leaves the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "screen";
            String CHANNEL_ONE_NAME = "同屏";
            NotificationChannel notificationChannel;
            notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            Objects.requireNonNull(((NotificationManager) getSystemService(NOTIFICATION_SERVICE))).createNotificationChannel(notificationChannel);
            notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setContentTitle("云智慧课堂")
                    .setContentText("同屏中...")
                    .setSmallIcon(R.drawable.logo)
                    .setWhen(System.currentTimeMillis())
                    .build();
        } else {
            notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle("云智慧课堂")
                    .setContentText("同屏中...")
                    .setSmallIcon(R.drawable.logo)
                    .setWhen(System.currentTimeMillis())
                    .build();
        }
        // Makes this a foreground service under id 110; onDestroy's stopForeground(true) removes
        // the notification.
        startForeground(NOTIFICATION_ID, notification);
    }

    @SuppressLint("CheckResult")
    private void startDeskPublisher() {
        // The request emits a result code on success, which StartRecorder receives, or an error,
        // which is handled as a refusal.
        RxMediaProjection.request(this, RxMediaProjection.ACTION.ACTION_PUSH)
                .subscribe(
                        resultCode -> {
                            if (!mCanCast) {
                                return;
                            }
                            String url = String.format("rtsp://%s:%s/%s.sdp",
                                    sRecordModel.ip,
                                    sRecordModel.port,
                                    sRecordModel.streamid
                            );
                            LogUtils.iTag(TAG, "StuOnScreen url = " + url);
                            // Role 1 announces the stream to the connection manager with its
                            // streamid, URL and the model's group as device id.
                            if (GlobalVariables.getRole() == 1) {
                                String deviceId = sRecordModel == null ? NsConnectManger.getInstance().getSender().getDeviceId() : sRecordModel.group;
                                NsConnectManger.getInstance().sendStuOnScreenCommand(sRecordModel.streamid, url, "", deviceId);
                            }
                            mMediaRecorder = MediaRecorder.CreateRecorder(RealCastService.this);
                            mMediaRecorder.SetURL(url);
                            mMediaRecorder.SetData(GlobalVariables.getControlUserId(), GlobalVariables.getUserName(), GlobalVariables.getRole() == 0 ? "teacher" : "student");
                            // The recorder publishes at 8 frames per second and reports reconnects
                            // to this service as its sink; the timeout starts only after
                            // StartRecorder.
                            mMediaRecorder.SetFrameRate(8);
                            mMediaRecorder.SetRecordSink(RealCastService.this);
                            mMediaRecorder.StartRecorder(0, resultCode);
                            startConnectCountDown();
                        },
                        throwable -> {
                            LogUtils.iTag(TAG, throwable.getMessage());
                            String deviceId = sRecordModel == null ? NsConnectManger.getInstance().getSender().getDeviceId() : sRecordModel.group;
                            // CloseAll reaches this service's onEvent and ends the session; the
                            // refusal command is sent for every role and only the toast text
                            // differs.
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageType.CloseAll, ""));

                            if (GlobalVariables.getRole() == 1) {
                                NsConnectManger.getInstance().sendStuOnScreenRefuseCommand(deviceId);
                                ToastUtil.showShort("你拒绝了老师的上大屏请求");
                            } else {
                                NsConnectManger.getInstance().sendStuOnScreenRefuseCommand(deviceId);
                                ToastUtil.showShort("你拒绝了上大屏请求");
                            }
                        }
                );
    }

    private void releaseRecorder() {
        // Any exception is logged and swallowed so teardown in init and onDestroy carries on.
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder.SendStopRecorder();
                mMediaRecorder.StopRecorder();
                mMediaRecorder.ReleaseRecorder();
            }
        } catch (Exception e) {
            LogUtils.iTag(TAG, "releaseRecorder " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        LogUtils.iTag(TAG, "onEvent  event:" + event.message);
        // StartEncode means publishing works, so the timeout is cancelled and StartCast is posted
        // with the stored from value.
        if (event.message == MessageEvent.MessageType.StartEncode) {
            stopConnectCountDown();
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageType.StartCast, from));
        } else if (event.message == MessageEvent.MessageType.CloseAll) {
            LogUtils.iTag(TAG, "onEvent: 收到CloseAll 销毁自己");
            destroySevice();
        } else if (event.message == MessageEvent.MessageType.PC_EXIT) {
            destroySevice();
        }
    }

    private void destroySevice() {
        // Flags are cleared first so a late projection callback does nothing.
        mCanCast = false;
        mIsLive = false;
        Constant.setImageUrl(null);
        // Role 1 restores the previous classroom state: when the connection service runs and
        // getIsEndSubmit is true, saved player data reopens the player, otherwise the lock screen
        // returns if isLock; other roles only show a toast.
        if (Constant.getRole() == 1) {
            ToastUtil.showLongSafe("讲解结束!");
            if (ServiceUtils.isServiceRunning(NsConnectService.class) && QuestionHelper.getInstance().getIsEndSubmit()) {
                if (TextUtils.isEmpty(Constant.getPlayerData())) {
                    LogUtils.iTag(TAG, "不存在广播数据");

                    if (isLock) {
                        LockControlActivity.startLockControlActivity(this);
                    }
                } else {
                    LogUtils.iTag(TAG, "存在广播数据 复原广播");
                    // Skips starting the player when it is already on top, but still notifies the
                    // lock state.
                    if (!ActivityUtils.isTopActivity(PlayerActivity.class)) {
                        PlayerActivity.startPlayerActivity(this, Constant.getPlayerData(), isLock);
                    }
                    LockScreenManager.getInstance().notifyLockChange(isLock);
                }
            } else if (isLock) {
                LockControlActivity.startLockControlActivity(this);
            }
        } else {
            ToastUtil.showLongSafe("投屏结束!");
            LogUtils.eTag(TAG, "投屏结束");
        }
        // stopSelf leads to onDestroy, which releases everything.
        stopSelf();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Resources resources = getResources();
        // Any orientation other than portrait is reported as landscape, for example {"sort":
        // "orientation","value": "landscape"}.
        int orientation = resources.getConfiguration().orientation;
        if (orientation != mLastOrientation) {
            // Updated even when no recorder exists yet, so a change made before the recorder
            // starts is not sent later.
            mLastOrientation = orientation;
            String status = "";
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                status = String.format("{\"sort\": \"orientation\",\"value\": \"%s\"}", "portrait");
            } else {
                status = String.format("{\"sort\": \"orientation\",\"value\": \"%s\"}", "landscape");
            }
            if (mMediaRecorder != null) {
                mMediaRecorder.SendSetParameter(1, "client_uid", status, "all");
            }
            LogUtils.iTag(TAG, status);
        }
    }

    @Override
    public void notifyNewPlayer(MediaRecorder mediaRecorder) {
        // Called when the recorder reconnects; the new instance replaces the held one and gets
        // this service as its sink so later reconnects are reported too.
        mMediaRecorder = mediaRecorder;
        mMediaRecorder.SetRecordSink(this);
    }

    /**
     * 启动连接结果超时
     */
    private void startConnectCountDown() {
        // If no StartEncode arrives within 15 seconds, the timer shows a failure toast on the main
        // thread and posts CloseAll, which ends the session; any earlier timer is cancelled first.
        stopConnectCountDown();
        countDownDisposable = Observable.timer(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        ToastUtil.showShort("连接服务器失败，请检查后重试");
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageType.CloseAll, null));
                    }
                });
    }

    private void stopConnectCountDown() {
        // May be called repeatedly; an already disposed timer is skipped.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    public int getFloatWindowType() {
        // On Android O and later, apps targeting above API 22 need TYPE_APPLICATION_OVERLAY for
        // overlay windows; otherwise TYPE_PHONE is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && AppScreenConfig.getApp().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_PHONE;
        }
    }
}
