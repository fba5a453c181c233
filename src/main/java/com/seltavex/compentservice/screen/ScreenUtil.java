/*
 * Routes all casting calls to one of two links held side by side, a socket link and an MQTT link,
 * through a single lazily made instance. Starting either link first closes the other without an
 * exit message. Sending prefers MQTT whenever it is connected.
 */
package com.seltavex.compentservice.screen;

import android.content.Context;

import com.seltavex.compentservice.screen.mqtt.MqttEntity;
import com.seltavex.compentservice.screen.mqtt.MqttScreenUtil;
import com.seltavex.compentservice.screen.socket.EasySocketUtil;

/**
 * The half-screen link in use: the socket link for three-field codes, the MQTT link for the
 * others. Starting one closes the other; messages go to the one that is connected.
 */
public class ScreenUtil implements IScreenOptions {

    private final EasySocketUtil mSocket = new EasySocketUtil();
    private final MqttScreenUtil mMqtt = new MqttScreenUtil();

    private ScreenUtil() {
    }

    public static ScreenUtil getInstance() {
        return Inner.INSTANCE;
    }

    private static class Inner {
        /**
         * This is the holder-class idiom: the instance is made on the first getInstance, and class
         * loading makes that thread-safe.
         */
        private static final ScreenUtil INSTANCE = new ScreenUtil();
    }

    @Override
    public boolean isConnected() {
        return mMqtt.isConnected() || mSocket.isConnected();
    }

    @Override
    public void sendMessage(String msg, String topic) {
        // When MQTT is down the socket link gets the message, even if it is down too.
        if (mMqtt.isConnected()) {
            mMqtt.sendMessage(msg, topic);
        } else {
            mSocket.sendMessage(msg, topic);
        }
    }

    @Override
    public void close(boolean clearCatch) {
        // Only a connected MQTT link runs the exit step before it closes; the socket link gets
        // clearCatch as given.
        mMqtt.close(clearCatch && mMqtt.isConnected());
        mSocket.close(clearCatch);
    }

    @Override
    public void initService(Context context) {
        mSocket.initService(context);
        mMqtt.initService(context);
    }

    @Override
    public void startService(Context context, String url, String topic) {
        // The MQTT link goes without sending exit or clearing socketId before the socket link
        // starts.
        mMqtt.close(false);
        mSocket.startService(context, url, topic);
    }

    @Override
    public void startService(Context context, MqttEntity entity) {
        // The socket link is ended before MQTT takes over.
        mSocket.close(false);
        mMqtt.startService(context, entity);
    }

    @Override
    public void connect() {
        mSocket.connect();
        mMqtt.connect();
    }
}
