/*
 * Keeps the touched points in mChoose, which onTouchEvent fills and onDraw paints. Every touch
 * recomputes the point under the finger from the view's size and adds it if it is new, telling the
 * listener of each new point. On lift, a copy of the whole sequence goes to onGestureFinished.
 * Subclasses may refill mChoose to show a gesture and may override onGestureFinished to change
 * what a finished gesture does.
 */
package com.rallevel.faceteach.utils.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 gesture pad for the student's gesture sign-in. Points are numbered 1 to 9 row by row; the
 * points touched while dragging are joined in order and handed to the listener when the finger
 * lifts. The sign-in code is checked by the server, so the pad itself matches nothing.
 */
public class GestureLockViewGroup extends View {

    /**
     * Points per row and per column; the point numbers and the hit test all derive from it.
     */
    protected static final int COUNT = 3;
    /**
     * Chosen point numbers in touch order, without repeats; cleared on each new touch-down and by
     * resetGesture.
     */
    protected final List<Integer> mChoose = new ArrayList<>();
    protected final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected OnGestureLockViewListener mListener;
    protected boolean mTouchEnabled = true;
    private float mLastX;
    private float mLastY;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPointPaint.setColor(Color.GRAY);
        mLinePaint.setColor(Color.parseColor("#04AD84"));
        mLinePaint.setStrokeWidth(8f);
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        mListener = listener;
    }

    /**
     * Clears the drawn gesture so it can be drawn again.
     */
    public void resetGesture() {
        mChoose.clear();
        invalidate();
    }

    /**
     * The grid is square, starts at the top left and uses the shorter side: a 300 by 450 view
     * gives cells of 100.
     */
    protected float cellSize() {
        return Math.min(getWidth(), getHeight()) / (float) COUNT;
    }

    /**
     * Column from the number: point 5 gives (5 - 1) % 3 = 1, so with 100-pixel cells its centre is
     * at x 150.
     */
    protected float centerX(int id) {
        return ((id - 1) % COUNT + 0.5f) * cellSize();
    }

    /**
     * Row from the number: point 5 gives (5 - 1) / 3 = 1, so with 100-pixel cells its centre is at
     * y 150.
     */
    protected float centerY(int id) {
        return ((id - 1) / COUNT + 0.5f) * cellSize();
    }

    /**
     * The number of the point under (x, y), or 0 when the touch is not near a point.
     */
    protected int pointAt(float x, float y) {
        float cell = cellSize();
        // Before layout the size is zero, so nothing can be hit.
        if (cell <= 0) {
            return 0;
        }
        int column = (int) (x / cell);
        int row = (int) (y / cell);
        // Rejects touches outside the square grid, such as in the extra space on the long side of
        // the view.
        if (column < 0 || column >= COUNT || row < 0 || row >= COUNT) {
            return 0;
        }
        int id = row * COUNT + column + 1;
        float dx = x - centerX(id);
        float dy = y - centerY(id);
        // The hit radius is a third of a cell. With cells of 100, a touch at (120, 190) falls in
        // point 5, whose centre is (150, 150); 30² + 40² = 2500 is more than 33.3², so the touch
        // counts as no point.
        return dx * dx + dy * dy <= (cell / 3) * (cell / 3) ? id : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch-down always starts a new gesture and discards the previous one.
                mChoose.clear();
                // fall through: the first point may be under the finger
            case MotionEvent.ACTION_MOVE:
                int id = pointAt(mLastX, mLastY);
                // Only points under a sampled touch are added. A point passed over between two
                // samples is not filled in, and a point already taken is never added twice.
                if (id != 0 && !mChoose.contains(id)) {
                    mChoose.add(id);
                    if (mListener != null) {
                        mListener.onBlockSelected(id);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mListener != null && !mChoose.isEmpty()) {
                    // A copy is passed so that a later touch-down clearing mChoose does not change
                    // the list the listener kept. A lift with no point, or with no listener,
                    // reports nothing.
                    onGestureFinished(new ArrayList<>(mChoose));
                }
                break;
            default:
                break;
        }
        invalidate();
        // Consuming every event, including a down that hit no point, keeps the move and up events
        // coming.
        return true;
    }

    /**
     * Called with the drawn points when the finger lifts; hands them to the listener.
     */
    protected void onGestureFinished(List<Integer> gesture) {
        mListener.returnGesture(gesture);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots are drawn at a sixth of a cell, half the hit radius used by pointAt.
        float radius = cellSize() / 6;
        for (int id = 1; id <= COUNT * COUNT; id++) {
            mPointPaint.setColor(mChoose.contains(id) ? mLinePaint.getColor() : Color.GRAY);
            canvas.drawCircle(centerX(id), centerY(id), radius, mPointPaint);
        }
        // Joins each chosen point to the next in order; a single point draws no line.
        for (int i = 1; i < mChoose.size(); i++) {
            canvas.drawLine(centerX(mChoose.get(i - 1)), centerY(mChoose.get(i - 1)),
                    centerX(mChoose.get(i)), centerY(mChoose.get(i)), mLinePaint);
        }
    }

    public interface OnGestureLockViewListener {

        void onBlockSelected(int cId);

        void onGestureEvent(boolean matched);

        void onUnmatchedExceedBoundary();

        /**
         * The touched points in order, numbered 1 to 9.
         */
        void returnGesture(List<Integer> gesturePasswordList);
    }
}
