/*
 * Draws five stars side by side: each is a grey star with an orange copy on top, clipped to the
 * part of the mark that falls on that star. The measured size comes from a fixed 20dp star and a
 * 6dp gap plus padding. A touch turns its x position into a mark: the whole stars passed plus the
 * fraction across the current star. The mark then goes through setStarMark, which clamps, rounds,
 * redraws and notifies, so the listener fires on every move event of a drag.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5 (in whole stars with setIntegerMark(true), else in
 * tenths); setting the mark, by setStarMark or, when clickable, by touch, tells the listener.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path is shared by all stars; buildStar resets and rebuilds it before each is drawn.
     */
    private final Path mStar = new Path();
    private final float mStarSize;
    private final float mStarSpace;
    /**
     * Kept within 0..5 by setStarMark; it starts at 0.
     */
    private float mStarMark;
    /**
     * This only affects marks set afterwards; a mark already stored is not rounded again.
     */
    private boolean mIntegerMark;
    private OnStarChangeListener mListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mStarSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        setClickable(true);
    }

    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
    }

    /**
     * The value is clamped to 0..5, then either rounded up to a whole star (2.1 becomes 3) or
     * rounded to one decimal (2.36 becomes 2.4). The listener fires even when the value is
     * unchanged.
     */
    public void setStarMark(float mark) {
        float value = Math.max(0, Math.min(STAR_COUNT, mark));
        mStarMark = mIntegerMark ? (float) Math.ceil(value) : Math.round(value * 10) / 10f;
        invalidate();
        if (mListener != null) {
            mListener.onStarChange(mStarMark);
        }
    }

    public float getStarMark() {
        return mStarMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }

    public void removeOnStarChangeListener() {
        mListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps: at density 2 this is 5*40 + 4*12 = 248 px plus padding.
        // resolveSize keeps that size unless the parent's spec is exact or smaller.
        int width = (int) (STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpace) + getPaddingLeft() + getPaddingRight();
        int height = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a disabled or non-clickable bar pass touches on to its parent.
        if (!isClickable() || !isEnabled()) {
            return false;
        }
        // With a 40 px star and a 12 px gap, x = 72 gives whole = 1 and (72-52)/40 = 0.5, so the
        // mark is 1.5 (2 in whole-star mode). A touch in the gap, such as x = 95, caps the
        // fraction at 1 and gives 2. A touch left of the padding truncates to whole = 0 with a
        // fraction of 0, giving 0. A touch past the last star is clamped to 5 by setStarMark.
        float x = event.getX() - getPaddingLeft();
        float step = mStarSize + mStarSpace;
        int whole = (int) (x / step);
        float inStar = Math.min(1f, Math.max(0f, (x - whole * step) / mStarSize));
        setStarMark(Math.max(0, whole + inStar));
        // Calling performClick on release keeps click listeners and accessibility working; the
        // override below only calls super.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpace);
            buildStar(left, top);
            mPaint.setColor(0xffd8d8d8);
            canvas.drawPath(mStar, mPaint);
            // The fraction for star i is the mark minus i, clamped to 0..1. A mark of 2.5 fills
            // stars 0 and 1, half-fills star 2 and skips the rest.
            float filled = Math.max(0, Math.min(1, mStarMark - i));
            if (filled > 0) {
                canvas.save();
                // The clip runs from the star's left edge across that fraction of its width, so a
                // half star shows its left half in orange.
                canvas.clipRect(left, top, left + mStarSize * filled, top + mStarSize);
                mPaint.setColor(0xfff5941d);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        mStar.reset();
        float cx = left + mStarSize / 2;
        float cy = top + mStarSize / 2;
        float outer = mStarSize / 2;
        // The inner radius at 0.4 of the outer one sets how deep the notches between the points
        // are.
        float inner = outer * 0.4f;
        // Ten points alternate between the outer and inner radius. They start straight up at pi/2
        // and step 36 degrees each time. y is subtracted because screen y grows downward.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? outer : inner;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy - (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(px, py);
            } else {
                mStar.lineTo(px, py);
            }
        }
        mStar.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
