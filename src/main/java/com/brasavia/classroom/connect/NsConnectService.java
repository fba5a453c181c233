/*
 * Keeps a student's classroom control session running as a started service. Each start reconnects
 * the light-classroom channel for the DeviceFindModel passed in; the first start also registers on
 * EventBus and shows a draggable floating broadcast button above other apps. Control, broadcast,
 * cast and tab events from the bus update shared Constant flags for lock, player, shared picture
 * and teacher name. They also open or close PlayerActivity, LockControlActivity and
 * InteractionAnswerActivity. The button is visible only while a broadcast is on and nothing else
 * is showing it, and tapping it reopens the stored broadcast. Ending control destroys the
 * connection, clears the class state, removes the button and stops the service.
 */
package com.brasavia.classroom.connect;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brasavia.classroom.LockControlActivity;
import com.brasavia.classroom.command.QuestionHelper;
import com.brasavia.classroom.event.AnswerEvent;
import com.brasavia.classroom.event.ControlEvent;
import com.brasavia.classroom.event.PlayEvent;
import com.brasavia.classroom.event.SwitchTabEvent;
import com.brasavia.classroom.interaction.InteractionAnswerActivity;
import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.rtsp.PlayerActivity;
import com.brasavia.rtsp.RealCastService;
import com.brasavia.rtsp.event.MessageEvent;
import com.brasavia.rtsp.model.DeviceFindModel;
import com.brasavia.rtsp.model.PlayModel;
import com.brasavia.rtsp.utils.ActivityUtils;
import com.brasavia.rtsp.utils.AppScreenConfig;
import com.rallevel.screencenter.R;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NsConnectService extends Service implements View.OnTouchListener {
    private static final String TAG = "NsConnectService";
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;
    private ConstraintLayout mFloatLayout;
    private TextView tvBroad;
    /**
     * Set by the first init, so later starts only reconnect; they neither register on the bus
     * again nor add a second floating view.
     */
    private boolean initialized = false;
    /**
     * 1 if the button was visible when the user left the app, otherwise 0; read when the user
     * returns.
     */
    private int leaveState;
    /**
     * Tracks whether the floating layout is currently added to the window manager.
     */
    private boolean mHasShown;
    private DeviceFindModel model;

    /**
     * 开始管控
     *
     * @param context 上下文
     */
    public static void startConnect(Context context, DeviceFindModel model) {
        // Only role 1 sets the connection flag here, but the service is started for every role.
        if (GlobalVariables.getRole() == 1) {
            Constant.setConnect(true);
        }
        Intent inc = new Intent(context, NsConnectService.class);
        inc.putExtra("model", model);
        context.startService(inc);
    }

    /**
     * 结束管控
     */
    public static void endConnect() {
        // Ends control by posting on the bus: the running service's onControlEvent receives 4098
        // and calls exitControl.
        EventBus.getDefault().post(new ControlEvent(4098));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.iTag(TAG, "onStartCommand");
        // Expects the model extra that startConnect puts in; without it, the toString call on the
        // next line fails.
        model = intent.getParcelableExtra("model");
        LogUtils.iTag(TAG, "model=" + model.toString());
        // Any existing connection is destroyed before connecting again, so repeated starts replace
        // connections instead of stacking them.
        NsConnectHelper.getInstance().destroyConnect();
        NsConnectHelper.getInstance().connectLightClass(model);
        init();
        // Not sticky: if the system kills the service, it is not recreated until someone starts it
        // again.
        return START_NOT_STICKY;
    }

    @SuppressLint("CheckResult")
    private void init() {
        if (initialized) {
            return;
        }
        LogUtils.iTag(TAG, "init begin");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        createFloatView();
        show();
        initialized = true;
        LogUtils.iTag(TAG, "init  -end");
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("WrongConstant")
    @Override
    public void onDestroy() {
        //停止监听过程
        LogUtils.eTag(TAG, "onDestroy: CastService 已关闭");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public int getFloatWindowType() {
        // The overlay window type is used on API 26 and later when the app targets above API 22;
        // otherwise the older system alert type is used.
        if (Build.VERSION.SDK_INT >= 26 && AppScreenConfig.getApp().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
    }

    @TargetApi(19)
    public void hide() {
        // Checks attachment first, so a repeated hide, or a hide before show, never calls
        // removeViewImmediate on a detached view.
        if (mHasShown && mWindowManager != null && mFloatLayout != null && mFloatLayout.isAttachedToWindow()) {
            mWindowManager.removeViewImmediate(mFloatLayout);
        }
        mHasShown = false;
    }

    public void show() {
        // mHasShown stops the same view from being added twice. Note that it becomes true even
        // when the layout is null.
        if (!mHasShown && mFloatLayout != null) {
            //如果还未添加view
            mWindowManager.addView(mFloatLayout, wmParams);
        }
        mHasShown = true;
    }


    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.iTag(TAG, "onBind");
        return null;
    }


    /**
     * 响应控制事件
     *
     * @param event 控制事件 {@link ControlEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControlEvent(ControlEvent event) {
        LogUtils.iTag(TAG, "onControlEvent" + event.mData);
        switch (event.mState) {
            //下课 退出教室
            case 4097: {
                LogUtils.iTag(TAG, "收到下课，退出教室");
                exitClass();
            }
            break;
            //退出应用
            case 4098: {
                LogUtils.iTag(TAG, "收到退出应用，退出管控");
                exitControl();
            }
            break;
            //当前教师
            case 4096: {
                if (event.mData != null) {
                    String teaName = event.mData.optString("teaname");
                    //切换当前教师
                    if (!TextUtils.isEmpty(teaName)) {
                        Constant.setTeacherName(teaName);
                    }
                }
            }
            break;
            //锁屏
            case 8192: {
                // The lock screen opens only when the player is not on top and no cast is live,
                // but the lock flag is set either way. The broadcast-close path in
                // subscribePlayEvent reads that flag to lock again later.
                if (!ActivityUtils.isTopActivity(PlayerActivity.class) && !RealCastService.isLive()) {
                    LockControlActivity.startLockControlActivity(this);
                }
                Constant.setIsLock(true);
            }
            break;
            //解锁
            case 8193: {
                LockControlActivity.closeLockControlActivity();
                Constant.setIsLock(false);
            }
            break;
            //开启广播  关闭广播
            case 12288:
            case 12289: {
                LogUtils.i(TAG, "接收到了广播开启或者关闭消息");
                // The current player flag, which subscribePlayEvent maintains, decides the outcome
                // for both states.
                if (!Constant.getIsPlayer()) {
                    LogUtils.iTag(TAG, "广播没有发送开启广播命令   按钮隐藏");
                    tvBroad.setVisibility(View.GONE);
                    // Leaves the whole switch, not just this if.
                    break;
                }
                //同屏服务或者截图显示或 当前显示不为广播 则显示
                if (!RealCastService.isLive()
                        && !Constant.getIsSharePic()
                        && !ActivityUtils.isTopActivity(PlayerActivity.class)) {
                    LogUtils.iTag(TAG, "如果开启了广播  当前显示不为广播页面");
                    tvBroad.setVisibility(View.VISIBLE);
                } else {
                    LogUtils.iTag(TAG, "同屏服务存在或者截图显示或栈顶为广播 按钮隐藏");
                    tvBroad.setVisibility(View.GONE);
                }
                break;
            }
            //重连失败
            case 16385: {
                ToastUtil.showShort("无法重新连接，请检查网络后重试");
                LogUtils.iTag(TAG, "无法重连，退出教室");
                // A failed reconnect ends control the same way as 4098.
                exitControl();
            }
            break;
            //离开应用
            case 20480: {
                // Hides the button while the user is away and records whether it was showing.
                if (tvBroad.getVisibility() == View.VISIBLE) {
                    LogUtils.iTag(TAG, "离开app时隐藏");
                    tvBroad.setVisibility(View.GONE);
                    leaveState = 1;
                } else {
                    leaveState = 0;
                }
            }
            break;
            //返回应用
            case 20481: {
                // Shown again only if it was visible when the user left and a broadcast is still
                // on.
                if (leaveState == 1) {
                    if (Constant.getIsPlayer()) {
                        LogUtils.iTag(TAG, "回到app时显示");
                        tvBroad.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 响应广播消息
     *
     * @param event 广播消息事件 {@link PlayEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribePlayEvent(PlayEvent event) {
        LogUtils.iTag(TAG, "onControlEvent" + event.data);
        if (!TextUtils.isEmpty(event.data)) {
            // Data that does not parse into a PlayModel is ignored.
            PlayModel playModel = GsonUtil.json2Bean(event.data, PlayModel.class);
            if (playModel == null) {
                return;
            }
            if (playModel.getOpen().equals("1")) {
                Constant.setIsPlayer(true);
                Constant.setPlayerData(event.data);
                // If an answer share has not ended, marks submission as ended and posts
                // AnswerEvent 4886 before the player takes over.
                if (!QuestionHelper.getInstance().getIsEndShare()) {
                    QuestionHelper.getInstance().setIsEndSubmit(true);
                    EventBus.getDefault().post(new AnswerEvent(4886));
                }
                // During a live cast the broadcast is only recorded in Constant and no player is
                // opened.
                if (!RealCastService.isLive()) {
                    LockControlActivity.closeLockControlActivity();
                    PlayerActivity.startPlayerActivity(this, event.data, false);
                }
            } else {
                Constant.setIsPlayer(false);
                Constant.setPlayerData("");
                closeBroad();
                // The lock screen returns only when both the lock flag is set and submission has
                // ended.
                if (Constant.getIsLock()) {
                    if (QuestionHelper.getInstance().getIsEndSubmit()) {
                        LockControlActivity.startLockControlActivity(this);
                    }
                }
            }
        }
    }

    /**
     * 响应投屏消息
     *
     * @param event 投屏消息事件 {@link MessageEvent}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeRecorderEvent(MessageEvent event) {
        LogUtils.iTag(TAG, "subscribeRecorderEvent: " + event.message);
        switch (event.message) {
            //开启投屏
            case StartCast:
                // For role 1 a start of casting means an invitation to the big screen, so the
                // broadcast button is hidden as well.
                if (GlobalVariables.getRole() == 1) {
                    ToastUtil.showLong("您被老师邀请上大屏讲解");
                    if (tvBroad.getVisibility() == View.VISIBLE) {
                        tvBroad.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showLong("投屏成功!");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 关闭广播
     */
    private void closeBroad() {
        LogUtils.iTag(TAG, "closePlayerActivity");
        PlayerActivity.closePlayerActivity();
    }

    /**
     * 退出教室
     */
    private void exitClass() {
        LogUtils.iTag(TAG, "exitClass");
        ToastUtil.showShort("当前课程已结束");
        Constant.setTeacherName("");
        PlayerActivity.closePlayerActivity();
        PlayerActivity.clearBroadData();
        Constant.setIsPlayer(false);
        Constant.setPlayerData("");
        InteractionAnswerActivity.closeInteractionAnswerActivity();
        Constant.setIsSharePic(false);
        LockControlActivity.closeLockControlActivity();
        Constant.setIsLock(false);
    }

    /**
     * 退出管控
     */
    private void exitControl() {
        LogUtils.iTag(TAG, "exitControl");
        ToastUtil.showShort("当前管控已结束");
        // The connection is destroyed before the class state is cleared. hide then removes the
        // button, and stopSelf ends the service, whose onDestroy unregisters from the bus.
        NsConnectHelper.getInstance().destroyConnect();
        exitClass();
        hide();
        Constant.setConnect(false);
        this.stopSelf();
    }

    /**
     * Runs on a tap of the floating button and opens only broadcast data that PlayerActivity has
     * stored.
     */
    private void skip2Broadcast(Context context) {
        String data = PlayerActivity.getBroadData();
        if (TextUtils.isEmpty(data)) {
            ToastUtil.showShort("暂未接收到师生广播");
        } else {
            //直接打开广播
            LockControlActivity.closeLockControlActivity();
            // Passes the current lock flag on to the player as its third argument.
            PlayerActivity.startPlayerActivity(context, data, Constant.getIsLock());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are relative to the screen, and 25 is subtracted from y before any
        // comparison.
        x = event.getRawX();
        y = event.getRawY() - 25;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                StartX = x;
                StartY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves only when both axes have moved more than 5 pixels, so a purely horizontal
                // or vertical drag leaves the window in place.
                if (Math.abs(x - StartX) > 5 && Math.abs(y - StartY) > 5) {
                    updateViewPosition();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(x - StartX) > 5 && Math.abs(y - StartY) > 5) {
                    updateViewPosition();
                    mTouchStartX = mTouchStartY = 0;
                } else if (Math.abs(x - StartX) < 5 && Math.abs(y - StartY) < 5) {
                    skip2Broadcast(getApplicationContext());
                }
                break;
        }
        // Consumes every event, so the layout's children never see these touches.
        return true;
    }

    private void updateViewPosition() {
        // Subtracting the touch point inside the view keeps the finger on the same spot of the
        // button; for example, raw x 300 with touch x 40 puts the window's left edge at 260.
        wmParams.x = (int) (x - mTouchStartX);
        wmParams.y = (int) (y - mTouchStartY);
        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
    }

    /**
     * Touch-down offset inside the view; reset to 0 after a drag.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Latest raw position, with y already reduced by 25.
     */
    private float x;
    private float y;
    /**
     * Raw position at touch-down, the origin for the 5-pixel move and tap thresholds.
     */
    private float StartX;
    private float StartY;

    private void createFloatView() {
        // Builds the overlay parameters and inflates the button only; show adds the view to the
        // window.
        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) getApplication().getSystemService(WINDOW_SERVICE);
        //设置window type
        wmParams.type = getFloatWindowType();
        //设置图片格式，效果为背景透明
        wmParams.format = PixelFormat.RGBA_8888;
        //设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //调整悬浮窗显示的停靠位置为左侧置顶
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 以屏幕左上角为原点，设置x、y初始值，相对于gravity
        wmParams.x = 425;
        wmParams.y = 1475;
        // 设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        LayoutInflater inflater = LayoutInflater.from(getApplication());
        //获取浮动窗口视图所在布局
        mFloatLayout = (ConstraintLayout) inflater.inflate(R.layout.scr_nsconnect_controller, null);
        //浮动窗口按钮 广播
        tvBroad = (TextView) mFloatLayout.findViewById(R.id.tv_play_broad);
        // The whole layout takes the touches, so both dragging and tapping go through onTouch.
        mFloatLayout.setOnTouchListener(this);
        //设置常亮
        mFloatLayout.setKeepScreenOn(true);
        //测量待显示的view
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }

    /**
     * With no thread mode this runs on the posting thread. It closes the player and starts the
     * answer screen unless that screen is already on top; if the screen exists lower in the stack,
     * it is started again.
     */
    @Subscribe()
    public void subscribeSwitchTabEvent(SwitchTabEvent event) {
        PlayerActivity.closePlayerActivity();
        if (!ActivityUtils.isActivityExistsInStack(InteractionAnswerActivity.class)) {
            InteractionAnswerActivity.startInteractionAnswerActivity(this, GsonUtil.jsonCreate(event.mData));
        } else {
            if (!ActivityUtils.isTopActivity(InteractionAnswerActivity.class)) {
                InteractionAnswerActivity.startInteractionAnswerActivity(this, GsonUtil.jsonCreate(event.mData));
            }
        }
    }
}
