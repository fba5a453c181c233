/*
 * Carries a control state code and an optional JSON payload; mData stays null when the
 * one-argument constructor is used.
 */
package com.brasavia.classroom.event;

import org.json.JSONObject;

public class ControlEvent {
    /**
     * Codes are built from powers of two: START_CLASS is 4096, LOCK_SCREEN 8192, OPEN_CAST 12288,
     * CAN_NOT_CONNECT 16385 and APP_LEAVE 20480. Each paired code is one higher, and all ten
     * values are distinct.
     */
    public static final int START_CLASS = 1 << 12;
    public static final int END_CLASS = (1 << 12) + 1;
    public static final int EXIT_CLASS = (1 << 12) + 2;
    public static final int OPEN_CAST = (1 << 13) + (1 << 12);
    public static final int CLOSE_CAST =  (1 << 13) + (1 << 12) + 1 ;

    public static final int LOCK_SCREEN = 1 << 13;
    public static final int UNLOCK_SCREEN = (1 << 13) + 1;
    public static final int APP_LEAVE = (1 << 14) + (1 << 12);
    public static final int APP_BACK = (1 << 14) + (1 << 12) + 1;

    public static final int CAN_NOT_CONNECT = (1 << 14) + 1;

    public int mState;
    public JSONObject mData;

    public ControlEvent(int state) {
        mState = state;
    }

    public ControlEvent(int state, JSONObject data) {
        mState = state;
        mData = data;
    }
}
