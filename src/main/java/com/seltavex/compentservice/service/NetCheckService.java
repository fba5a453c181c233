/*
 * Listens for multicast packets on a background thread. When the app is in the foreground and a
 * packet carries a non-empty "a" field, it opens ClassRoomActivity through ARouter and stops
 * itself. Each start command registers for EventBus, sets up the Wi-Fi receiver and starts the
 * listening thread if quit is set. Wi-Fi events start or stop that thread, a NetCheck_EXIT event
 * posted by closePush stops the service, and onDestroy stops the thread and unregisters both
 * listeners. The synchronized start and stop methods share the quit flag, which decides whether a
 * new thread is created.
 */
package com.seltavex.compentservice.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.seltavex.compentservice.R;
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

public class NetCheckService extends Service {

    private static final String TAG = "NetCheckService";
    private static final int NOTIFICATION_ID = 112;
    /**
     * Set by startPush when it starts the service with startForegroundService, which obliges the
     * service to call startForeground.
     */
    private static final String EXTRA_FOREGROUND = "foreground";

    private Thread mCastThread;
    /**
     * Starts as true, meaning no thread. startMulticast sets it to false before creating the
     * thread, and stopMulticast sets it back so the loop exits on its next check.
     */
    private AtomicBoolean quit = new AtomicBoolean(true);

    private Runnable multiCastTask = new Runnable() {
        @Override
        public void run() {
            // A new helper is made for each run and closed in finally, whether the loop ends by
            // quit, by interrupt or by an exception.
            MultiCastHelper helper = new MultiCastHelper();
            try {
                String packet;
                // Packets read while the app is in the background are dropped, not queued.
                while (!quit.get() && !Thread.currentThread().isInterrupted()) {
                    packet = helper.parseDatagramPacket();
                    if (CommonUtil.isAppOnForeground()) {
                        if (!TextUtils.isEmpty(packet)) {
                            Log.e(TAG, "parseDatagramPacket " + packet);
                            // A packet that is not JSON, or that lacks "a", throws and ends the
                            // thread. quit stays false, so startMulticast creates no new thread
                            // until stopMulticast runs.
                            JSONObject jsonObject = new JSONObject(packet);
                            String result = jsonObject.getString("a");
                            if (!TextUtils.isEmpty(result)) {
                                // 前往
                                ARouter.getInstance().build("/screen_center/ClassRoomActivity").navigation();
                                // Interrupting its own thread ends the loop at the next check.
                                // stopSelf then leads to onDestroy, which also sets quit.
                                mCastThread.interrupt();
                                stopSelf();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.i(TAG, "multiCastTask " + e.getMessage());
            } finally {
                helper.close();
            }
        }
    };

    public static void startPush(Context context) {
        Log.e(TAG, "startPush");
        Intent intent = new Intent(context, NetCheckService.class);
        try {
            // When the plain start throws, for example from the background, it retries with
            // startForegroundService on O and later, and the service then goes foreground.
            context.startService(intent);
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra(EXTRA_FOREGROUND, true);
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }
    }

    /**
     * The event reaches the service only while it is registered on EventBus, which happens in init
     * after a start command.
     */
    public static void closePush() {
        Log.e(TAG, "closePush");
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MessageType.NetCheck_EXIT,""));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Runs on the main thread; any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventThread(MessageEvent event) {
        Log.e(TAG, "onEventThread");
        if (event.message == MessageEvent.MessageType.NetCheck_EXIT) {
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the startForegroundService fallback in startPush sets this flag, so a plain start
        // never goes foreground.
        if (intent != null && intent.getBooleanExtra(EXTRA_FOREGROUND, false)) {
            setNotification();
        }
        init();
        // If the system kills the process, the service is not recreated until startPush runs
        // again.
        return START_NOT_STICKY;
    }


    /**
     * Only startForegroundService, which exists from O on, asks for this, so the notification
     * always gets a channel. Re-creating the "net_check" channel with the same id does not
     * duplicate it.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void setNotification() {
        String CHANNEL_ONE_ID = "net_check";
        String CHANNEL_ONE_NAME = "课堂检测";
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_LOW);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
        Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                .setContentTitle(CHANNEL_ONE_NAME)
                .setContentText("正在查找课堂...")
                .setSmallIcon(R.drawable.logo)
                .setWhen(System.currentTimeMillis())
                .build();
        // The fixed id means repeated starts replace one notification instead of stacking new
        // ones; it goes away when the service is destroyed.
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Runs on every start command. The isRegistered check prevents a second EventBus registration,
     * and startMulticast does nothing while quit is false.
     */
    private void init() {
        Log.e(TAG, "init");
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

    /**
     * Losing Wi-Fi stops listening only when IpUtils.getWifiApState returns false. Otherwise the
     * thread keeps running.
     */
    @Subscribe
    public void subscribeNetStatusChange(WifiUtils.WifiMessageEvent event) {
        Log.e(TAG, "subscribeNetStatusChange");
        if (event.isConnected()) {
            startMulticast();
        } else {
            if (!IpUtils.getWifiApState(this)) {
                stopMulticast();
            }
        }
    }

    public synchronized void stopMulticast() {
        Log.e(TAG, "stopMulticast");
        // quit is set first, so a thread woken by the interrupt finds the loop condition false.
        quit.set(true);
        if (mCastThread != null) {
            mCastThread.interrupt();
        }
        Log.i(TAG, "stopMulticast");
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        // Stopping the thread here also closes its helper through the finally block once the loop
        // exits.
        stopMulticast();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        WifiUtils.unRegisterWifiReceiver(this);
        super.onDestroy();
    }
}
