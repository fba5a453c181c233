/*
 * Carries an int state; stop is the one predefined value.
 */
package com.rallevel.webcenter.app.zjy.student.exam;

public class CloseEvent {

    public int mState;
    public static final int stop = 0x1001;
    public CloseEvent(int aState){
        mState = aState;
    }
}
