/*
 * Gives the two half-screen links one contract, so ScreenUtil can start, use and close either one
 * the same way.
 */
package com.seltavex.compentservice.screen;

import android.content.Context;

import com.seltavex.compentservice.screen.mqtt.MqttEntity;

/**
 * A link from the phone to the big screen of the half-screen cast: a socket (three-field code) or
 * MQTT (two- and five-field codes).
 */
public interface IScreenOptions {

    /**
     * While this is false, ScreenManager drops every message instead of sending it.
     */
    boolean isConnected();

    /**
     * Sends msg to the screen; topic names the screen on links that need it.
     */
    void sendMessage(String msg, String topic);

    /**
     * Closes the link; clearCatch also forgets the screen (ScreenManager.exit).
     */
    void close(boolean clearCatch);

    /**
     * Prepares the link once, at the start of the app.
     */
    void initService(Context context);

    /**
     * Starts the socket link to url for the screen topic.
     */
    void startService(Context context, String url, String topic);

    /**
     * Starts the MQTT link with the credentials the platform gave for the scanned code.
     */
    void startService(Context context, MqttEntity entity);

    /**
     * MqttScreenUtil reconnects here with the client and entity from its last startService.
     */
    void connect();
}
