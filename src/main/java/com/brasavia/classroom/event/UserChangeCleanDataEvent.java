/*
 * Has no fields, so only the event's type carries meaning.
 */
package com.brasavia.classroom.event;

public class UserChangeCleanDataEvent {

    public UserChangeCleanDataEvent() {
    }
}
