/*
 * Each setMessage adds a new text view and places it on one of five rows by top margin. The view
 * runs its own six-second linear slide and is removed at the end, so any number of messages may
 * move at once and overlap on a row.
 */
package com.rallevel.faceteach.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Floats each message once across the view from right to left, on a random row, so the teacher
 * sees who has just signed in, answered or submitted.
 */
public class BarrageView extends FrameLayout {

    /**
     * Time for one crossing in milliseconds, whatever the view width, so text moves faster in
     * wider views.
     */
    private static final long DURATION = 6000L;
    private static final int ROWS = 5;
    private final Random mRandom = new Random();

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds one message. It starts past the right edge and is removed once it has left on the left.
     */
    public void setMessage(String message) {
        TextView textView = new TextView(getContext());
        textView.setText(message);
        textView.setTextColor(Color.DKGRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Rows split the current height: a 250-pixel view gives rows of 50 and top margins of 0,
        // 50, 100, 150 or 200. Before layout the height is 0 and every message sits at the top.
        int rowHeight = getHeight() / ROWS;
        params.topMargin = rowHeight * mRandom.nextInt(ROWS);
        addView(textView, params);
        // The text slides from one view width right of its place to one width left, for example
        // from 720 to -720 on a 720-pixel view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "translationX",
                getWidth(), -getWidth());
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the finished view keeps children from piling up across messages.
                removeView(textView);
            }
        });
        animator.start();
    }
}
