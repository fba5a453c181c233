/*
 * Runs the MQTT side of the cast over one Paho MqttAsyncClient at a time. startService drops any
 * old client, makes a new one for the entity's clientId and calls connect, which connects
 * asynchronously. On success it subscribes to the phone's topic and only then reports onConnect.
 * mClient is the shared state: callbacks compare against it, and close clears it first so a late
 * result can tell it was replaced.
 */
package com.seltavex.compentservice.screen.mqtt;

import android.content.Context;
import android.util.Log;

import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.screen.IScreenOptions;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.compentservice.service.IMqttCallback;
import com.seltavex.libraryframework.bus.event.MessageEvent;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * The MQTT link of the half-screen cast: connects to the broker Constant.getMqttHost() with the
 * credentials of the scanned code, listens on the phone's p2p topic and publishes to the screen's
 * (MqttEntity.getServerTopic()). Once connected it logs in to the screen (ScreenManager.loginSocket);
 * what the screen sends goes to ScreenManager.parseReceiver.
 */
public class MqttScreenUtil implements IScreenOptions {

    private static final String TAG = "MqttScreenUtil";

    private MqttAsyncClient mClient;
    private MqttEntity mEntity;

    /**
     * Turns Paho events into app actions. A connect logs the teacher in to the screen, a message
     * goes to ScreenManager.parseReceiver, and every change of state (up, failed or lost) posts
     * socket_connect_state_change.
     */
    private final IMqttCallback mCallback = new IMqttCallback() {
        @Override
        public void onConnect() {
            ScreenManager.loginSocket();
            postStateChange();
        }

        @Override
        public void onConnectFailed(String reason) {
            Log.e(TAG, "onConnectFailed: " + reason);
            postStateChange();
        }

        @Override
        public void onMessageArrived(String topic, String message) {
            ScreenManager.parseReceiver(message);
        }

        @Override
        public void onConnectionLost() {
            postStateChange();
        }
    };

    private static void postStateChange() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("socket_connect_state_change");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public boolean isConnected() {
        // mClient is null after close, so this stays false until the next startService.
        return mClient != null && mClient.isConnected();
    }

    @Override
    public void sendMessage(String msg, String topic) {
        // The topic argument is not used: messages always go to the entity's server topic, at QoS
        // 0 and not retained. A publish error is only logged.
        if (!isConnected() || mEntity == null) {
            return;
        }
        try {
            mClient.publish(mEntity.getServerTopic(), msg.getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            Log.e(TAG, "sendMessage: " + e.getMessage());
        }
    }

    @Override
    public void close(boolean clearCatch) {
        // exit runs while mClient is still set, so its message can still be published over this
        // link.
        if (clearCatch) {
            ScreenManager.exit();
        }
        MqttAsyncClient client = mClient;
        // mClient is cleared before disconnecting, so a connect that finishes later sees that its
        // client was replaced.
        mClient = null;
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                // Waits up to 2000 ms for the disconnect, then frees the client.
                client.disconnect().waitForCompletion(2000);
            }
            client.close();
        } catch (MqttException e) {
            Log.e(TAG, "close: " + e.getMessage());
        }
    }

    @Override
    public void initService(Context context) {
    }

    @Override
    public void startService(Context context, String url, String topic) {
    }

    /**
     * Replaces any earlier link with one for entity and connects it.
     */
    @Override
    public void startService(Context context, MqttEntity entity) {
        // close(false) drops the old client without an exit message and keeps socketId.
        close(false);
        mEntity = entity;
        try {
            // Client state is kept in memory only. A bad host or client id is reported as a failed
            // connect, and connect is not tried.
            mClient = new MqttAsyncClient(Constant.getMqttHost(), entity.getClientId(), new MemoryPersistence());
        } catch (MqttException e) {
            mCallback.onConnectFailed(e.getMessage());
            return;
        }
        connect();
    }

    @Override
    public void connect() {
        // Local copies tie the listener to this client even if mClient is replaced meanwhile. A
        // client that is already connected is left alone.
        MqttAsyncClient client = mClient;
        MqttEntity entity = mEntity;
        if (client == null || entity == null || client.isConnected()) {
            return;
        }
        MqttConnectOptions options = new MqttConnectOptions();
        // A clean session keeps no subscriptions between connects, which is why subscribe runs
        // after every successful connect. The connect timeout is 10 s and the keep-alive is 20 s.
        options.setCleanSession(true);
        options.setConnectionTimeout(10);
        options.setKeepAliveInterval(20);
        if (entity.getUserName() != null) {
            options.setUserName(entity.getUserName());
        }
        if (entity.getPassword() != null) {
            options.setPassword(entity.getPassword().toCharArray());
        }
        // The callback is set before connecting, so messages that arrive right after the connect
        // reach parseReceiver.
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                mCallback.onConnectionLost();
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                mCallback.onMessageArrived(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        try {
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (client != mClient) {
                        // Replaced or closed while it connected. Paho refuses a disconnect on its
                        // callback thread, so the client is let go on a thread of its own.
                        new Thread(() -> {
                            try {
                                client.disconnect().waitForCompletion(2000);
                                client.close();
                            } catch (MqttException e) {
                                Log.e(TAG, "close: " + e.getMessage());
                            }
                        }).start();
                        return;
                    }
                    try {
                        // Subscribes to the phone's p2p topic, waiting up to 5000 ms, before
                        // onConnect sends the login, so the screen's reply has a listener. A
                        // failed subscribe is only logged, and the login is still sent.
                        client.subscribe(entity.getClientTopic(), 0).waitForCompletion(5000);
                    } catch (MqttException e) {
                        Log.e(TAG, "subscribe: " + e.getMessage());
                    }
                    mCallback.onConnect();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // A null exception gives an empty reason.
                    mCallback.onConnectFailed(exception == null ? "" : exception.getMessage());
                }
            });
        } catch (MqttException e) {
            mCallback.onConnectFailed(e.getMessage());
        }
    }
}
