/*
 * Hosts the socket client in an Android service and exposes it through an ISocketService binder.
 * Each start command builds a new EasySocketService for the given URL. Binding hands out mBinder,
 * whose methods send data, report state, start and close the connection, and hold one
 * ISocketCallback. socketConnect relays client events to that callback and drives the foreground
 * notification: a "connected" message shows it, and an "exited" message or a lost link removes it.
 * The client's connected flag is set from those messages, not from the connect event.
 */
package com.seltavex.compentservice.screen.socket;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.seltavex.compentservice.R;
import com.seltavex.compentservice.socket.ISocketCallback;
import com.seltavex.compentservice.socket.ISocketService;

public class SocketService extends Service {

    public static final String TAG = "SocketService";

    /**
     * URL from the latest start command, returned by getSocketIp; null until the first start.
     */
    private String mUrl;
    /**
     * Holds one listener. While it is null, onConnectLost and onMessageArrived also skip their
     * flag and notification updates, because those updates sit inside the null check.
     */
    private ISocketCallback mSocketCallback;
    private EasySocketService mSocketService;
    private Binder mBinder = new ISocketService.Stub() {
        @Override
        public void sendData(String message, String topic) throws RemoteException {
            mSocketService.publish(message, topic);
        }

        @Override
        public boolean isConnected() throws RemoteException {
            if (mSocketService == null) {
                return false;
            }
            return mSocketService.isConnected();
        }

        @Override
        public String getSocketIp() throws RemoteException {
            return mUrl;
        }

        @Override
        public void startConnect() throws RemoteException {
            socketConnect();
        }

        @Override
        public void close() throws RemoteException {
            if (mSocketService != null) {
                mSocketService.close();
            }
            // Passing true also removes the notification.
            SocketService.this.stopForeground(true);
        }


        @Override
        public void registerListener(ISocketCallback callback) throws RemoteException {
            // Overwrites any earlier listener; only the last one registered receives events.
            mSocketCallback = callback;
        }

        @Override
        public void unregisterListener() throws RemoteException {
            mSocketCallback = null;
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start command closes any previous client and replaces mSocketService with a new
        // one. Before the first start, isConnected reports false and startConnect does nothing.
        String url = intent != null ? intent.getStringExtra("ykt_url") : null;
        mUrl = TextUtils.isEmpty(url) ? "http://socket.server.example" : url;
        if (mSocketService != null) {
            mSocketService.close();
        }
        mSocketService = new EasySocketService.Builder()
                .setReconnectDelayMax(2000L)
                .setTimeOut(5000L)
                .setReconnectionDelay(2000L)
                .setSocketUrl(mUrl)
                .build();
        Log.e(TAG, "onStartCommand: ");
        // The default return keeps the service sticky. A null intent on restart falls back to the
        // default address.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * On O and later the notification is built against the "screen_id" channel. Older versions
     * have no channels, so the plain builder is used.
     */
    private void setNotification() {
        Notification notification = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(getApplicationContext(), "screen_id")
                    .setContentTitle("移动授课助手")
                    .setContentText("同屏中...")
                    .setSmallIcon(R.drawable.logo)
                    .setWhen(System.currentTimeMillis())
                    .build();
        } else {
            notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle("移动授课助手")
                    .setContentText("同屏中...")
                    .setSmallIcon(R.drawable.logo)
                    .setWhen(System.currentTimeMillis())
                    .build();
        }
        // The fixed id 110 means repeated "connected" messages update one notification instead of
        // adding more.
        startForeground(110, notification);
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed, so binding can happen before startService.
     * Until a start command arrives, isConnected returns false.
     */
    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, SocketService.class);
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Each call delivers a new start command, which replaces the client with one built for this
     * url.
     */
    public static void startService(Context context, String url) {
        Intent intent = new Intent(context, SocketService.class);
        intent.putExtra("ykt_url", url);
        context.startService(intent);
    }

    /**
     * Called before any start command, this does nothing.
     */
    private void socketConnect() {
        if (mSocketService == null) {
            return;
        }
        mSocketService.connect(new IEasySocketCallback() {
            @Override
            public void onConnect() {
                // The sleep runs on a new thread, so the client's callback is not held up. The
                // listener is read after the 400 ms wait, so one registered during the wait still
                // gets onConnect.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(400);
                            if (mSocketCallback != null) {
                                mSocketCallback.onConnect();
                                Log.e(TAG, "onConnect: ");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onConnectLost() {
                Log.e(TAG, "onConnectLost: ");
                if (mSocketCallback != null) {
                    try {
                        // The flag is cleared before the listener is told, so an isConnected call
                        // made from the listener already reports false.
                        mSocketService.setConnect(false);
                        mSocketCallback.onConnectionLost();
                        SocketService.this.stopForeground(true);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onMessageArrived(String message) {
                if (mSocketCallback != null) {
                    try {
                        if (!TextUtils.isEmpty(message)) {
                            // The "connected" test runs first, so a message containing both words,
                            // such as "exited, reconnected", takes the connected branch.
                            if (message.contains("connected")) {
                                setNotification();
                                mSocketService.setConnect(true);
                            } else if (message.contains("exited")) {
                                SocketService.this.stopForeground(true);
                                mSocketService.setConnect(false);
                            }
                        }
                        // Every message is passed on after the state update, including empty ones
                        // and the state messages themselves.
                        mSocketCallback.onMessageArrived(message);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
