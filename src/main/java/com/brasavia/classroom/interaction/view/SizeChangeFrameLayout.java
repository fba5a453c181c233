/*
 * Wraps FrameLayout so it reports size changes and every incoming touch event to optional
 * observers. Each observer may be set or replaced at any time, and a null one is skipped.
 */
package com.brasavia.classroom.interaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Description:大小的改变监听
 */
public class SizeChangeFrameLayout extends FrameLayout {

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public interface IDispatchTouchEvent {
        void onDispatchTouchEvent(MotionEvent event);
    }

    private SizeChangeFrameLayout.OnSizeChangedListener onSizeChangedListener;
    private IDispatchTouchEvent iDispatchTouchEvent;

    public SizeChangeFrameLayout(@NonNull Context context) {
        super(context);

    }

    public SizeChangeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public void setOnSizeChangedListener(SizeChangeFrameLayout.OnSizeChangedListener onSizeChangedListener) {
        this.onSizeChangedListener = onSizeChangedListener;
    }

    public void setDispatchTouchEvent(IDispatchTouchEvent iDispatchTouchEvent) {
        this.iDispatchTouchEvent = iDispatchTouchEvent;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The super call runs first, so the listener is told about the new size after FrameLayout
        // has handled it.
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) {
            onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (iDispatchTouchEvent != null) {
            // The observer only sees the event and cannot consume it, because the returned result
            // always comes from the FrameLayout dispatch that follows.
            iDispatchTouchEvent.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
