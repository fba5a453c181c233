/*
 * Callbacks of an MQTT link: connected, failed with a reason, a message on a topic, and link lost.
 */
package com.seltavex.compentservice.service;

/**
 * Events of an MQTT link.
 */
public interface IMqttCallback {

    void onConnect();

    void onConnectFailed(String reason);

    void onMessageArrived(String topic, String message);

    void onConnectionLost();
}
