/*
 * Holds one string payload, set at construction, in a public field.
 */
package com.brasavia.classroom.event;

public class PlayEvent {
    public String data;

    public PlayEvent(String data) {
        this.data = data;
    }
}
