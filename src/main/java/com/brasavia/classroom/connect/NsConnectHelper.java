/*
 * Manages one connection to the classroom server through NsConnectManger. connectLightClass stores
 * the device model, starts a timeout countdown and opens the WebSocket. The shared listener then
 * either completes the connection or, for role 0, sends an enter request and waits for
 * onEnterMessage. A completed connection posts a ConnectEvent with the model, cancels the
 * countdown and starts a heartbeat that reconnects when the link drops. A failure, refusal or
 * timeout posts a ConnectEvent with null, and destroyConnect, also called on timeout, tears the
 * connection down.
 */
package com.brasavia.classroom.connect;

import com.brasavia.classroom.event.ConnectEvent;
import com.brasavia.classroom.event.ControlEvent;
import com.brasavia.classroom.utils.DeviceUtils;
import com.brasavia.imageselector.utils.GsonUtil;
import com.brasavia.rtsp.RealCastService;
import com.brasavia.rtsp.model.DeviceFindModel;
import com.brasavia.rtsp.utils.AppScreenConfig;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.LogUtils;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class NsConnectHelper {
    private static final String TAG = "NsConnectHelper";
    private static final int CONNECT_TIMEOUT = 10;

    private static NsConnectHelper instance;
    private DeviceFindModel model;
    private Disposable mDisposableDown;


    private NsConnectHelper() {
    }

    public static NsConnectHelper getInstance() {
        if (instance == null) {
            synchronized (NsConnectHelper.class) {
                if (instance == null) {
                    instance = new NsConnectHelper();
                }
            }
        }
        return instance;
    }

    public DeviceFindModel getModel() {
        return model;
    }

    /**
     * A null model is ignored and no ConnectEvent is posted.
     */
    public void connectLightClass(DeviceFindModel model) {
        if (model == null) {
            return;
        }
        String modelStr = GsonUtil.jsonCreate(model);
        LogUtils.eTag(TAG, "开始连接NS =" + modelStr);
        // Stores the model rebuilt from its JSON form; the heartbeat's reconnect reads the device
        // ids and URL from this field.
        this.model = GsonUtil.json2Bean(modelStr, DeviceFindModel.class);
        // Cancelling first means repeated calls keep only one countdown running.
        cancelCountDownTimer();
        mDisposableDown = RxCountDown.countdown(CONNECT_TIMEOUT)
                .subscribe(integer -> {
                    // Only the tick reporting 0 acts; the connection is torn down and a null
                    // ConnectEvent reports the failure.
                    if (integer == 0) {
                        LogUtils.eTag(TAG, "NS连接超时");
                        this.destroyConnect();
                        EventBus.getDefault().post(new ConnectEvent(null));
                        ToastUtil.showShort("连接超时，请检查网络后重试");
                    }
                });
        NsConnectManger.getInstance().init(BaseApplication.getInstance())
                .setConnectListener(connectListener)
                .setDeviceId(model.getDevice(), model.getMasterDevice())
                .connect(model.getWsUrl());
    }

    private NsConnectListener connectListener = new NsConnectListener() {
        @Override
        public void onSuccess() {
            LogUtils.iTag(TAG, "ns链接成功返回 getRole " + GlobalVariables.getRole());
            // Role 0 is not yet connected here: it asks to enter with its Android ID, and the
            // countdown keeps running until onEnterMessage answers or time runs out.
            if (GlobalVariables.getRole()==0){
                NsConnectManger.getInstance().sendReqEnterCommand(DeviceUtils.getAndroidID());
            }else {
                EventBus.getDefault().post(new ConnectEvent(model));
                cancelCountDownTimer();
                startHeart();
            }
        }

        @Override
        public void onFail(int code) {
            LogUtils.iTag(TAG, "ns链接失败 code " + code);
            switch (code) {
                // Codes 0 and 7 are ignored, which leaves the countdown to decide; any other code
                // cancels it and reports failure at once.
                case 0:
                case 7:
                    break;
                default:
                    cancelCountDownTimer();
                    EventBus.getDefault().post(new ConnectEvent(null));
                    break;
            }
        }
    };

    public void destroyConnect() {
        // The end command has to go out before NsConnectManger is destroyed below.
        if (GlobalVariables.getRole()==0){
            NsConnectManger.getInstance().sendEndCommand();
        }
        stopHeart();
        RealCastService.closePush();
        NsConnectManger.getInstance().destroy();
    }

    private void cancelCountDownTimer() {
        if (mDisposableDown != null && !mDisposableDown.isDisposed()) {
            mDisposableDown.dispose();
            LogUtils.iTag(TAG, "取消连接计时");
        }
    }

    private void startHeart(){
        // Stopping any earlier interval first keeps two heartbeats from running when the
        // connection completes again.
        stopHeart();
        reConnectCount=0;
        // First tick after 1 s, then one every 5 s, on the main thread.
        disposable = Observable.interval(1, 5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // A dropped link is repaired only while the app is in the foreground; in the
                    // background the else branch runs instead, so the counter resets and role 0
                    // still sends heartbeats.
                    if (!NsConnectManger.getInstance().isConnect() && !AppScreenConfig.isRunInBackground()) {
                        // The post-increment allows seven attempts (counter 0 to 6); from the
                        // eighth disconnected tick on, a ControlEvent with 16385 is posted every 5
                        // s until the link returns or the heartbeat stops.
                        if (reConnectCount++ < 7) {
                            NsConnectManger.getInstance().destroy();
                            NsConnectManger.getInstance().init(BaseApplication.getInstance())
                                    .setConnectListener(connectListener)
                                    .setDeviceId(model.getDevice(), model.getMasterDevice())
                                    .connect(model.getWsUrl());
                            LogUtils.e(TAG,"心跳检测连接断开 尝试第"+ reConnectCount +"次重新连接");
                        } else {
                            EventBus.getDefault().post(new ControlEvent(16385));
                        }
                    } else {
                        reConnectCount=0;
                        if (GlobalVariables.getRole()==0){
                            // The heartbeat payload is the current time in milliseconds, as a
                            // string.
                            NsConnectManger.getInstance().sendHeartCommand(String.valueOf(System.currentTimeMillis()));
                        }
                    }
                });
    }

    private void stopHeart(){
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Handle of the heartbeat interval; startHeart replaces it and stopHeart disposes it.
     */
    private Disposable disposable;
    /**
     * Counts consecutive disconnected ticks in the foreground; reset to 0 whenever the link is up.
     */
    private int reConnectCount;

    /**
     * 收到大屏指令
     * 1 允许连接 其他 拒绝
     */
    public void onEnterMessage(String deviceId, int bEnter) {
        String androidID = DeviceUtils.getAndroidID();
        LogUtils.iTag(TAG, "收到进入指令, bEnter = " + bEnter + " ,deviceId = " + deviceId + " this.deviceId =" + androidID);
        // Enter replies meant for other devices are ignored, so this device's countdown keeps
        // running.
        if (!androidID.equals(deviceId)) return;
        if (bEnter == 1) {
            NsConnectManger.getInstance().sendStartCommand();
            EventBus.getDefault().post(new ConnectEvent(model));
            cancelCountDownTimer();
            startHeart();
        } else {
            cancelCountDownTimer();
            NsConnectManger.getInstance().destroy();
            EventBus.getDefault().post(new ConnectEvent(null));
            ToastUtil.showShort("大屏拒绝连接");
        }
    }
}
