/*
 * Keeps two rectangles in view coordinates: the picture's bounds, set once through setBounds, and
 * the crop frame that touches change. onTouchEvent picks a gesture on the down event (a corner
 * resize takes priority over a move) and applies it to the frame on each move event. move and
 * resize clamp the result so the frame always stays inside the bounds. The frame is read back
 * through getFrame.
 */
package com.rallevel.screencenter.app.imgcrop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The crop frame over the picture of ImageCropActivity: dragging inside moves it, dragging near a
 * corner resizes it, always within the bounds of the picture. Outside the frame is dimmed.
 */
public class CropOverlayView extends View {

    /**
     * The smallest side, in pixels, that a corner drag may leave. It is not scaled by screen
     * density.
     */
    private static final float MIN_SIZE = 80f;

    private final RectF mBounds = new RectF();
    /**
     * This stays empty until setBounds runs, and onDraw draws nothing while it is empty.
     */
    private final RectF mFrame = new RectF();
    private final Paint mDim = new Paint();
    private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A touch counts as grabbing a corner when it lands within this many pixels (24 dp) of the
     * corner on both axes.
     */
    private final float mCornerTouch;
    private boolean mSquare;
    /**
     * The corner being dragged, numbered as in cornerAt, or -1 when no resize is under way.
     */
    private int mCorner = -1;
    private boolean mMoving;
    /**
     * The position of the previous event; move applies the difference from it.
     */
    private float mLastX;
    private float mLastY;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Black at alpha 140 of 255 dims the area outside the frame.
        mDim.setColor(Color.argb(140, 0, 0, 0));
        mBorder.setColor(Color.WHITE);
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setStrokeWidth(3f);
        mCornerTouch = 24 * getResources().getDisplayMetrics().density;
    }

    /**
     * The area of this view the picture fills; the frame starts at its middle four fifths.
     */
    public void setBounds(RectF bounds, boolean square) {
        mBounds.set(bounds);
        mSquare = square;
        // Taking a tenth off each side leaves a bounds of 1000×500 with a frame of 800×400, inset
        // 100 on the left and right and 50 at the top and bottom.
        float insetX = bounds.width() / 10;
        float insetY = bounds.height() / 10;
        mFrame.set(bounds.left + insetX, bounds.top + insetY, bounds.right - insetX, bounds.bottom - insetY);
        if (square) {
            // For a square frame the shorter side is kept around the same centre, so 800×400
            // becomes 400×400.
            float side = Math.min(mFrame.width(), mFrame.height());
            mFrame.set(mFrame.centerX() - side / 2, mFrame.centerY() - side / 2, mFrame.centerX() + side / 2, mFrame.centerY() + side / 2);
        }
        invalidate();
    }

    /**
     * The frame in this view's coordinates.
     */
    public RectF getFrame() {
        // Returns a copy, so callers cannot change the live frame.
        return new RectF(mFrame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame.isEmpty()) {
            return;
        }
        Path outside = new Path();
        // With EVEN_ODD filling, the area covered by both rectangles (the frame) is left out, so
        // only the view outside the frame is dimmed.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(mFrame, Path.Direction.CW);
        canvas.drawPath(outside, mDim);
        canvas.drawRect(mFrame, mBorder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested first, so a touch near a corner resizes the frame even when
                // it is also inside the frame.
                mCorner = cornerAt(x, y);
                mMoving = mCorner < 0 && mFrame.contains(x, y);
                mLastX = x;
                mLastY = y;
                // Returning false for a touch outside the frame and away from its corners declines
                // the gesture, so this view gets no further events for it.
                return mCorner >= 0 || mMoving;
            case MotionEvent.ACTION_MOVE:
                if (mCorner >= 0) {
                    resize(x, y);
                } else if (mMoving) {
                    // The difference from the previous event, so a finger that went from x 300 to
                    // x 310 moves the frame 10 to the right.
                    move(x - mLastX, y - mLastY);
                }
                // These update on every move event, even when nothing is being dragged.
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            // Up, cancel and every other action, including a second finger, end the gesture.
            default:
                mCorner = -1;
                mMoving = false;
                return true;
        }
    }

    /**
     * 0 top left, 1 top right, 2 bottom right, 3 bottom left; -1 when no corner is near.
     */
    private int cornerAt(float x, float y) {
        // The order matches the numbering 0 to 3. When the frame is so small that corners lie
        // within touch distance of each other, the first match wins.
        float[][] corners = {{mFrame.left, mFrame.top}, {mFrame.right, mFrame.top}, {mFrame.right, mFrame.bottom}, {mFrame.left, mFrame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= mCornerTouch && Math.abs(y - corners[i][1]) <= mCornerTouch) {
                return i;
            }
        }
        return -1;
    }

    private void move(float dx, float dy) {
        // The step is clamped so no edge crosses the bounds. For example, with frame.left 110 and
        // bounds.left 100, a dx of -30 becomes max(-10, ...) = -10.
        dx = Math.max(mBounds.left - mFrame.left, Math.min(mBounds.right - mFrame.right, dx));
        dy = Math.max(mBounds.top - mFrame.top, Math.min(mBounds.bottom - mFrame.bottom, dy));
        mFrame.offset(dx, dy);
    }

    private void resize(float x, float y) {
        // The finger position is clamped to the bounds before any edge follows it.
        x = Math.max(mBounds.left, Math.min(mBounds.right, x));
        y = Math.max(mBounds.top, Math.min(mBounds.bottom, y));
        RectF frame = new RectF(mFrame);
        // Corners 0 and 3 drag the left edge, and the left edge stays at least MIN_SIZE from the
        // right. For example, with right at 500 and x at 450, left = min(450, 420) = 420.
        if (mCorner == 0 || mCorner == 3) {
            frame.left = Math.min(x, frame.right - MIN_SIZE);
        } else {
            frame.right = Math.max(x, frame.left + MIN_SIZE);
        }
        if (mCorner == 0 || mCorner == 1) {
            frame.top = Math.min(y, frame.bottom - MIN_SIZE);
        } else {
            frame.bottom = Math.max(y, frame.top + MIN_SIZE);
        }
        // Squaring keeps the shorter side and moves only the edges being dragged, so the opposite
        // corner stays anchored.
        if (mSquare) {
            float side = Math.min(frame.width(), frame.height());
            if (mCorner == 0 || mCorner == 3) {
                frame.left = frame.right - side;
            } else {
                frame.right = frame.left + side;
            }
            if (mCorner == 0 || mCorner == 1) {
                frame.top = frame.bottom - side;
            } else {
                frame.bottom = frame.top + side;
            }
        }
        // If MIN_SIZE has pushed an edge past the bounds, the whole change is dropped and the
        // frame stays as it was.
        if (mBounds.contains(frame)) {
            mFrame.set(frame);
        }
    }
}
