/*
 * Declares a running check for the connect service and a call that closes the connection.
 */
package com.seltavex.compentservice.service;

public interface IClassRoomService {
    public boolean isConnectServiceRunning();

    public void connectClose();
}
