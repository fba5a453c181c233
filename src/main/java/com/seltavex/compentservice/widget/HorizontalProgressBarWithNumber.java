/*
 * A custom View that keeps max and progress, clamping both when set. On each draw it splits its
 * inner width into a reached line, the percentage text and an unreached line. Setters invalidate
 * so the next frame redraws. getText both supplies and sizes the drawn text, so the line lengths
 * follow the text width.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal bar with its percentage written at the end of the reached part.
 */
public class HorizontalProgressBarWithNumber extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The line is 2dp thick and the text gap 6dp, both converted to pixels once at construction;
     * the text is 10sp.
     */
    private final float mBarHeight;
    private final float mTextOffset;
    private int mMax = 100;
    private int mProgress;
    private int mReachedColor = 0xff16b88a;
    private int mUnreachedColor = 0xffd8d8d8;

    public HorizontalProgressBarWithNumber(Context context) {
        this(context, null);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarHeight = dp(2);
        mTextOffset = dp(6);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public synchronized void setMax(int max) {
        // A max below 1 becomes 1, so the divisions in getText and onDraw never divide by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    public synchronized int getMax() {
        return mMax;
    }

    public synchronized void setProgress(int progress) {
        // Clamped to 0..max: with max 100, 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    /**
     * The text drawn: the progress as a whole percentage of max.
     */
    public String getText() {
        // Rounded down: progress 2 of max 3 gives 66%.
        return (int) (mProgress * 100f / mMax) + "%";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Height is the taller of the line and the text, plus vertical padding; width is whatever
        // the parent offers.
        int height = (int) (Math.max(mBarHeight, metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText();
        float textWidth = mPaint.measureText(text);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The reached line shares the width left after text and gap: inner width 300, text 30 and
        // gap 12 at 50 of 100 give (300-30-12)×0.5 = 129 px.
        float reached = (width - textWidth - mTextOffset) * mProgress / mMax;

        mPaint.setStrokeWidth(mBarHeight);
        mPaint.setColor(mReachedColor);
        if (reached > 0) {
            canvas.drawLine(left, centerY, left + reached, centerY, mPaint);
        }
        float textStart = left + reached + mTextOffset / 2;
        mPaint.setColor(mReachedColor);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Shifting by half of ascent plus descent centres the text vertically on the line.
        canvas.drawText(text, textStart, centerY - (metrics.ascent + metrics.descent) / 2, mPaint);
        float unreachedStart = textStart + textWidth + mTextOffset / 2;
        if (unreachedStart < left + width) {
            mPaint.setColor(mUnreachedColor);
            canvas.drawLine(unreachedStart, centerY, left + width, centerY, mPaint);
        }
        mPaint.setColor(Color.BLACK);
    }
}
