/*
 * Connects the screen-sharing code to a socket that runs inside SocketService, which it reaches
 * through an ISocketService binder. initService binds the service. onServiceConnected stores the
 * binder and registers sCallback, which forwards connect and message events to ScreenManager and
 * posts a "socket_connect_state_change" MessageEvent on EventBus when the link drops or fails.
 * startService starts the service with a URL and calls connect after a two-second countdown. Until
 * the binding delivers a binder, isConnected returns false and sendMessage, close and connect do
 * nothing.
 */
package com.seltavex.compentservice.screen.socket;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.seltavex.compentservice.screen.IScreenOptions;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.screen.mqtt.MqttEntity;
import com.seltavex.compentservice.socket.ISocketCallback;
import com.seltavex.compentservice.socket.ISocketService;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.RxCountDown;

import org.greenrobot.eventbus.EventBus;

public class EasySocketUtil implements IScreenOptions {

    /**
     * Set when the binding connects and cleared when it disconnects, so it is null before binding
     * completes; every method checks it before use.
     */
    private ISocketService sBinder;
    public final String TAG = "SocketService";

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sBinder = ISocketService.Stub.asInterface(service);
            // Robolectric, the host here, connects local services without a binder.
            if (sBinder == null) {
                return;
            }

            try {
                // Callbacks start only once a binder exists. The service holds a single listener,
                // so a later registration replaces this one.
                sBinder.registerListener(sCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sBinder = null;
        }
    };


    /**
     * Both failure paths post the same event key, so subscribers cannot tell a lost link from a
     * failed connect.
     */
    private ISocketCallback sCallback = new ISocketCallback.Stub() {
        @Override
        public void onConnect() throws RemoteException {
            Log.e(TAG, "onConnect: login+link");
            ScreenManager.loginSocket();
        }

        @Override
        public void onMessageArrived(String message) throws RemoteException {
            Log.e(TAG, "onMessageArrived: " + message);
            ScreenManager.parseReceiver(message);
        }

        @Override
        public void onConnectionLost() throws RemoteException {
            Log.e(TAG, "onConnectionLost: ");
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setKey("socket_connect_state_change");
            EventBus.getDefault().post(messageEvent);
        }

        @Override
        public void onConnectFailed() throws RemoteException {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setKey("socket_connect_state_change");
            EventBus.getDefault().post(messageEvent);
        }
    };

    @Override
    public boolean isConnected() {
        if (sBinder == null) {
            return false;
        }
        try {
            // A RemoteException falls through to the false return below.
            return sBinder.isConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void sendMessage(String msg, String topic) {
        if (sBinder == null) {
            return;
        }
        // A message sent while the service reports not connected is dropped without any error to
        // the caller.
        if (!isConnected()) {
            return;
        }
        try {
            sBinder.sendData(msg, topic);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close(boolean clearCatch) {
        // ScreenManager.exit runs even when no binder is bound, so state is reset whether or not
        // the socket can be closed.
        if (clearCatch) {
            ScreenManager.exit();
        }
        if (sBinder == null) {
            return;
        }
        try {
            sBinder.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initService(Context context) {
        // The application context ties the binding to the app's lifetime rather than to the
        // calling activity.
        SocketService.bindService(context.getApplicationContext(), mConnection);
    }

    @Override
    public void startService(Context context, String url, String topic) {
        SocketService.startService(context, url);
        ToastUtil.showShort("请稍后……");
        // The delay gives onStartCommand time to build the socket client, because startConnect
        // does nothing while the service has no client. Only the tick that reports 0 calls
        // connect, and connect returns early if the binder is still null.
        RxCountDown.countdown(2).subscribe(integer -> {
            if (integer == 0) {
                connect();
            }
        });
    }

    @Override
    public void startService(Context context, MqttEntity entity) {

    }

    @Override
    public void connect() {
        if (sBinder == null) {
            return;
        }
        try {
            sBinder.startConnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
