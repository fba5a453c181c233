/*
 * Carries one int code as an event payload, fixed when the event is made.
 */
package com.brasavia.rtsp.event;

/**
 * Tells the open broadcast player to play the broadcast data stored last; code 0 is the only one
 * sent.
 */
public class PlayerEvent {
    public final int code;

    public PlayerEvent(int code) {
        this.code = code;
    }
}
