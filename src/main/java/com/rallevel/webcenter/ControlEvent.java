/*
 * Event carried over EventBus: mState holds a code such as APP_LEAVE or APP_BACK, and mData holds
 * optional JSON, which is null with the one-argument constructor.
 */
package com.rallevel.webcenter;

import org.json.JSONObject;

public class ControlEvent {
    public int mState;
    public JSONObject mData;
    public final static int APP_LEAVE = 0x5000;
    public final static int APP_BACK = 0x5001;

    public ControlEvent(int code) {
        this.mState = code;
    }

    public ControlEvent(int state, JSONObject data) {
        this.mState = state;
        this.mData = data;
    }
}
