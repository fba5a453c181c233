/*
 * Callback pair for the classroom connection outcome: success, or failure with a code.
 */
package com.brasavia.classroom.connect;

/**
 * Hears how the link to the classroom box goes: subscribed to the class, or closed with a
 * ConstDef.CLOSE_ code.
 */
public interface NsConnectListener {

    void onSuccess();

    void onFail(int code);
}
