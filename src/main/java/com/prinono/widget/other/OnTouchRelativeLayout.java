/*
 * Watches each gesture in dispatchTouchEvent, which sees every event before the children do. It
 * records where the finger went down and, on lift, decides whether the gesture was a vertical
 * swipe long enough to report to the listener. Events are always passed on unchanged, so children
 * keep receiving and handling them.
 */
package com.prinono.widget.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that watches vertical swipes over it without taking them from its children: a
 * swipe up asks the listener to hide its bar (layoutHide), a swipe down to show it (layoutShow).
 */
public class OnTouchRelativeLayout extends RelativeLayout {

    public interface TouchEventListener {
        void layoutHide();

        void layoutShow();
    }

    private TouchEventListener mListener;
    private float mDownX;
    private float mDownY;
    private final int mSwipeDistance;

    public OnTouchRelativeLayout(Context context) {
        this(context, null);
    }

    public OnTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The threshold is three times the system touch slop; for example, a slop of 8 px gives 24
        // px.
        mSwipeDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    public void setOnTouchEventListener(TouchEventListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is kept for the comparison at ACTION_UP; coordinates are local
                // to this layout.
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                // A swipe counts only when its vertical length exceeds the threshold and is larger
                // than its horizontal length. Example: down at y=500, up at y=400 with dx=20 gives
                // dy=-100, which calls layoutHide.
                if (mListener != null && Math.abs(dy) > mSwipeDistance && Math.abs(dy) > Math.abs(dx)) {
                    if (dy < 0) {
                        mListener.layoutHide();
                    } else {
                        mListener.layoutShow();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
