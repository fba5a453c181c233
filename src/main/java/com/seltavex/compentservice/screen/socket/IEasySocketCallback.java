/*
 * Callbacks of the socket client: link opened, link lost, text message received.
 */
package com.seltavex.compentservice.screen.socket;

/**
 * Events of the EasySocketService client.
 */
public interface IEasySocketCallback {

    void onConnect();

    void onConnectLost();

    void onMessageArrived(String message);
}
