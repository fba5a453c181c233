package com.seltavex.compentservice.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.MultiCastHelper;
import com.seltavex.compentservice.utils.WifiUtils;
import com.seltavex.library_utils.IpUtils;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Listens for multicast packets while the network allows. In the foreground, a packet with a
 * non-empty "a" field opens the classroom screen and stops the service.
 */
public class NetCheckService extends Service {

    private static final String TAG = "NetCheckService";

    private Thread mCastThread;
    /**
     * True means stopped; startMulticast launches a thread only while it is true.
     */
    private AtomicBoolean quit = new AtomicBoolean(true);

    private Runnable multiCastTask = new Runnable() {
        @Override
        public void run() {
            MultiCastHelper helper = new MultiCastHelper();
            try {
                String packet;
                while (!quit.get() && !Thread.currentThread().isInterrupted()) {
                    packet = helper.parseDatagramPacket();
                    // Packets received while the app is in the background are read and discarded.
                    if (CommonUtil.isAppOnForeground()) {
                        if (!TextUtils.isEmpty(packet)) {
                            Log.e(TAG, "parseDatagramPacket " + packet);
                            // A malformed packet or one without "a" throws, which ends the loop
                            // and closes the helper.
                            JSONObject jsonObject = new JSONObject(packet);
                            String result = jsonObject.getString("a");
                            if (!TextUtils.isEmpty(result)) {
                                // 前往
                                ARouter.getInstance().build("/screen_center/ClassRoomActivity").navigation();
                                mCastThread.interrupt();
                                stopSelf();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.i(TAG, "multiCastTask " + e.getMessage());
            } finally {
                // The helper is closed on every exit path of the loop.
                helper.close();
            }
        }
    };

    public static void startPush(Context context) {
        Log.e(TAG, "startPush");
        Intent intent = new Intent(context, NetCheckService.class);
        try {
            // When the plain start throws, for example from the background, it retries with
            // startForegroundService on O and later.
            context.startService(intent);
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    public static void closePush() {
        Log.e(TAG, "closePush");
        // Stops through EventBus, so callers need no reference. It takes effect only once
        // onStartCommand has registered the service.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageType.NetCheck_EXIT,""));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; use startPush.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(MessageEvent event) {
        Log.e(TAG, "onEventThread");
        if (event.message == MessageEvent.MessageType.NetCheck_EXIT) {
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        init();
        // Not restarted by the system after being killed.
        return START_NOT_STICKY;
    }


    private void init() {
        Log.e(TAG, "init");
        // onStartCommand runs on every startPush, and EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // wifi广播注册
        WifiUtils.init(this);
        WifiUtils.registerWifiReceiver(this);
        startMulticast();
    }

    public synchronized void startMulticast() {
        Log.e(TAG, "startMulticast");
        if (quit.get()) {
            quit.set(false);
            mCastThread = new Thread(multiCastTask);
            mCastThread.start();
            Log.i(TAG, "startMulticast");
        }
    }

    @Subscribe
    public void subscribeNetStatusChange(WifiUtils.WifiMessageEvent event) {
        Log.e(TAG, "subscribeNetStatusChange");
        if (event.isConnected()) {
            startMulticast();
        } else {
            // Without a Wi-Fi connection, listening stops only when getWifiApState is also false.
            if (!IpUtils.getWifiApState(this)) {
                stopMulticast();
            }
        }
    }

    public synchronized void stopMulticast() {
        Log.e(TAG, "stopMulticast");
        quit.set(true);
        if (mCastThread != null) {
            mCastThread.interrupt();
        }
        Log.i(TAG, "stopMulticast");
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        // Stops the thread and removes both subscriptions so nothing outlives the service.
        stopMulticast();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        WifiUtils.unRegisterWifiReceiver(this);
        super.onDestroy();
    }
}
