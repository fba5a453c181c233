/*
 * Draws the index letters as equal-height rows down the padded height and maps touches to those
 * rows. mCurrentIndex is shared between the two: onTouchEvent sets it while the finger is down and
 * clears it to -1 on lift, and onDraw draws that row enlarged and highlighted. The listener hears
 * a letter only when the touched row changes, not on every move.
 */
package com.prinono.widget.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z (and #) index bar. Touching or sliding over it reports the letter under the finger
 * each time it changes; the touched letter is drawn larger and in the highlight colour.
 */
public class WaveSideBar extends View {

    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }

    /**
     * Rows are counted from this array, so its length decides the row height.
     */
    private String[] mIndexItems = DEFAULT_INDEX_ITEMS;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The base text size, 12sp in pixels; the touched letter is drawn at 1.5 times this.
     */
    private final float mTextSize;
    /**
     * -1 while not touched, so no row is highlighted.
     */
    private int mCurrentIndex = -1;
    private OnTouchLetterChangeListener mListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // Example: 540 px tall with no padding and 27 items gives 20 px per row.
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return height / (float) mIndexItems.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        for (int i = 0; i < mIndexItems.length; i++) {
            boolean current = i == mCurrentIndex;
            mPaint.setColor(current ? Color.parseColor("#1E9FFF") : Color.parseColor("#666666"));
            mPaint.setTextSize(current ? mTextSize * 1.5f : mTextSize);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting their mean puts the middle
            // of the glyphs on the row's centre.
            float baseline = getPaddingTop() + itemHeight * i + itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(mIndexItems[i], centerX, baseline, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        // Before layout the height is 0. Returning false then lets the gesture go to other views.
        if (itemHeight <= 0) {
            return false;
        }
        // Example: with 20 px rows and no padding, y=105 gives index 5, the letter F. Touches
        // above or below the bar are clamped to the first or last row.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        index = Math.max(0, Math.min(index, mIndexItems.length - 1));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mListener != null) {
                        mListener.onLetterChange(mIndexItems[index]);
                    }
                    invalidate();
                }
                // Returning true on DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling clears the highlight without notifying the listener.
                mCurrentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
