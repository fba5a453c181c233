/*
 * Drags the surface child sideways with a ViewDragHelper and keeps its offset across layouts.
 * Touch events pass through onInterceptTouchEvent and onTouchEvent to the helper, whose callback
 * captures the surface only when a menu exists, clamps its left edge between minus the menu width
 * and 0, and records each new left in mSurfaceLeft. On release it starts a settle that
 * computeScroll drives frame by frame. onLayout then places the menu against the right edge and
 * reapplies mSurfaceLeft, because the FrameLayout pass puts the surface back at its start.
 */
package com.prinono.widget.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Row that slides left to reveal a menu. The last child is the surface (the row's content, full
 * width); the first child is the menu, laid out against the right edge under the surface. The
 * surface opens by at most the menu's width and snaps open or closed on release.
 */
public class SwipeLayout extends FrameLayout {

    private final ViewDragHelper mDragHelper;
    /**
     * Surface left edge as last reported by the drag helper: 0 when closed, down to minus the menu
     * width when fully open.
     */
    private int mSurfaceLeft;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == getSurfaceView() && getMenuView() != null;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // The surface moves only left and at most by the menu width; e.g. with a 300px
                // menu a drag to -450 stops at -300 and a drag to 40 stops at 0.
                return Math.max(-getMenuWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return getMenuWidth();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                mSurfaceLeft = left;
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // A leftward fling opens and any rightward fling closes; with no velocity the
                // halfway point decides, e.g. with a 300px menu a release at -160 opens (160 >
                // 150) and one at -140 closes.
                boolean open = xvel < 0 || (xvel == 0 && -mSurfaceLeft > getMenuWidth() / 2);
                // Keeps the current top, so only the horizontal position animates.
                mDragHelper.settleCapturedViewAt(open ? -getMenuWidth() : 0, releasedChild.getTop());
                // Starts the frame loop; computeScroll keeps posting frames while continueSettling
                // reports the settle unfinished.
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        });
    }

    private View getSurfaceView() {
        // The last child is drawn on top, which is why it serves as the surface over the menu.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getMenuView() {
        // With a single child there is no menu, and that child is the surface.
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    public boolean isOpen() {
        // Also true while the surface is only partly dragged or still settling, not only when
        // fully open.
        return mSurfaceLeft != 0;
    }

    /**
     * Closes the row at once, without animation.
     */
    public void quickClose() {
        mDragHelper.abort();
        View surface = getSurfaceView();
        if (surface != null) {
            // Moves the surface back to the padding edge from whatever offset drag or layout left
            // it at.
            surface.offsetLeftAndRight(-surface.getLeft() + getPaddingLeft());
        }
        mSurfaceLeft = 0;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getMenuView();
        View surface = getSurfaceView();
        if (menu != null) {
            int menuRight = right - left - getPaddingRight();
            // Keeps the menu's vertical bounds from the FrameLayout pass and only changes its
            // horizontal position.
            menu.layout(menuRight - menu.getMeasuredWidth(), menu.getTop(), menuRight, menu.getBottom());
        }
        if (surface != null && mSurfaceLeft != 0) {
            // Reapplies the drag offset the FrameLayout pass just undid; e.g. with no padding,
            // mSurfaceLeft -300 and the surface laid out at 0, the offset is -300 - 0 + 0 = -300.
            surface.offsetLeftAndRight(mSurfaceLeft - surface.getLeft() + getPaddingLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Always consuming the event lets the helper see the whole gesture from down to up.
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
