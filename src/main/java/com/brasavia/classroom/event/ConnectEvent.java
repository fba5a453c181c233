/*
 * Holds one DeviceFindModel, set at construction, in a public mutable field.
 */
package com.brasavia.classroom.event;

import com.brasavia.rtsp.model.DeviceFindModel;

public class ConnectEvent {
    public DeviceFindModel model;

    public ConnectEvent(DeviceFindModel deviceFindModel) {
        this.model = deviceFindModel;
    }

}
