/*
 * Shares mChoose with the base pad and keeps its own copy of the saved gesture in mAnswer.
 * setGesture fills both lists, and onGestureFinished decides between checking a gesture and
 * reporting it.
 */
package com.rallevel.faceteach.utils.gesturelock;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's gesture pad for setting a sign-in gesture. It can show a saved gesture again
 * (setGesture). With checking on, a drawn gesture is compared with the saved one and reported
 * through onGestureEvent; with checking off it is reported as the new gesture.
 */
public class GestureLockViewGroup_Teacher extends GestureLockViewGroup {

    /**
     * Checking is on until the caller turns it off.
     */
    private boolean mIsCheckGesture = true;
    private final List<Integer> mAnswer = new ArrayList<>();

    public GestureLockViewGroup_Teacher(Context context) {
        super(context);
    }

    public GestureLockViewGroup_Teacher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureLockViewGroup_Teacher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsCheckGesture(boolean isCheckGesture) {
        mIsCheckGesture = isCheckGesture;
    }

    /**
     * Shows a saved gesture, points numbered 1 to 9, and keeps it as the one to check against.
     */
    public void setGesture(List<Integer> gesture) {
        // Both lists are reset first, so null clears the saved gesture as well as the drawn one.
        mAnswer.clear();
        mChoose.clear();
        if (gesture != null) {
            mAnswer.addAll(gesture);
            mChoose.addAll(gesture);
        }
        invalidate();
    }

    public void resetGestureView() {
        // Clears only the drawn points; mAnswer is kept, so later gestures are still checked
        // against it.
        resetGesture();
    }

    @Override
    protected void onGestureFinished(List<Integer> gesture) {
        // With no saved gesture, a finished one is reported through returnGesture even while
        // checking is on. The match compares order and length: [1, 2, 3] matches only [1, 2, 3],
        // not [3, 2, 1].
        if (mIsCheckGesture && !mAnswer.isEmpty()) {
            mListener.onGestureEvent(mAnswer.equals(gesture));
        } else {
            super.onGestureFinished(gesture);
        }
    }
}
