// Stand-in for EasyFloat (not served): app float windows added through the WindowManager (an overlay
// window, so the system's overlay permission applies), found again by tag, draggable, and moved back to
// the right edge after a drag when SidePattern.RIGHT is set.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {

    private static final Map<String, FloatWindow> sFloats = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Removes the app float with this tag, if there is one. */
    public static void dismissAppFloat(String tag) {
        FloatWindow window = sFloats.remove(tag);
        if (window != null) {
            window.remove();
        }
    }

    /** The view of the app float with this tag, or null. */
    public static View getAppFloatView(String tag) {
        FloatWindow window = sFloats.get(tag);
        return window == null ? null : window.mRoot;
    }

    public static class Builder {
        private final Activity mActivity;
        private String mTag;
        private ShowPattern mShowPattern = ShowPattern.ALL_TIME;
        private SidePattern mSidePattern = SidePattern.DEFAULT;
        private int mGravity = Gravity.START | Gravity.TOP;
        private int mLayoutId;
        private OnInvokeView mInvokeView;
        private OnFloatCallbacks mCallbacks;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            mShowPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            mSidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            mLayoutId = layoutId;
            mInvokeView = invokeView;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            mCallbacks = callbacks;
            return this;
        }

        /** Inflates the layout and adds it as an app float; createdResult says whether that worked. */
        public void show() {
            String tag = mTag != null ? mTag : String.valueOf(mLayoutId);
            if (mActivity == null) {
                created(false, "no activity to show the float from", null);
                return;
            }
            if (sFloats.containsKey(tag)) {
                created(false, "a float with tag " + tag + " is shown already", null);
                return;
            }
            FloatWindow window = new FloatWindow(mActivity.getApplicationContext(), mGravity, mSidePattern, mCallbacks);
            LayoutInflater.from(mActivity).inflate(mLayoutId, window.mRoot, true);
            if (mInvokeView != null) {
                mInvokeView.invoke(window.mRoot);
            }
            // Without the overlay permission, addView throws and the float is only reported as not
            // created. EasyFloat itself first asks the user for that permission; this stub never
            // asks.
            try {
                window.mWindowManager.addView(window.mRoot, window.mParams);
            } catch (RuntimeException e) {
                created(false, e.getMessage(), null);
                return;
            }
            sFloats.put(tag, window);
            created(true, null, window.mRoot);
            if (mCallbacks != null) {
                mCallbacks.show(window.mRoot);
            }
        }

        private void created(boolean isCreated, String msg, View view) {
            if (mCallbacks != null) {
                mCallbacks.createdResult(isCreated, msg, view);
            }
        }
    }

    /** One float: its window parameters and a root that turns touch moves into drags. */
    private static final class FloatWindow {
        final WindowManager mWindowManager;
        final WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        final FrameLayout mRoot;
        private final SidePattern mSidePattern;
        private final OnFloatCallbacks mCallbacks;
        private final int mTouchSlop;
        private boolean mTouching;
        private boolean mDragging;
        private float mLastRawX;
        private float mLastRawY;
        private float mDownRawX;
        private float mDownRawY;

        FloatWindow(Context context, int gravity, SidePattern sidePattern, OnFloatCallbacks callbacks) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mSidePattern = sidePattern;
            mCallbacks = callbacks;
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            mParams.format = PixelFormat.RGBA_8888;
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            mParams.gravity = gravity;
            mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mRoot = new FrameLayout(context) {
                @Override
                public boolean dispatchTouchEvent(MotionEvent event) {
                    if (mCallbacks != null) {
                        mCallbacks.touchEvent(this, event);
                    }
                    return super.dispatchTouchEvent(event);
                }

                @Override
                public boolean onInterceptTouchEvent(MotionEvent event) {
                    return track(event);
                }

                @Override
                public boolean onTouchEvent(MotionEvent event) {
                    track(event);
                    return true;
                }
            };
        }

        /** Follows a touch; returns true while it is a drag, so the children no longer get it. */
        private boolean track(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mTouching = true;
                    mDragging = false;
                    mDownRawX = mLastRawX = event.getRawX();
                    mDownRawY = mLastRawY = event.getRawY();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!mTouching) {
                        return false;
                    }
                    if (!mDragging && (Math.abs(event.getRawX() - mDownRawX) > mTouchSlop
                            || Math.abs(event.getRawY() - mDownRawY) > mTouchSlop)) {
                        mDragging = true;
                    }
                    if (mDragging) {
                        moveBy(event.getRawX() - mLastRawX, event.getRawY() - mLastRawY);
                        mLastRawX = event.getRawX();
                        mLastRawY = event.getRawY();
                        if (mCallbacks != null) {
                            mCallbacks.drag(mRoot, event);
                        }
                    }
                    return mDragging;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean wasDragging = mDragging;
                    mTouching = false;
                    mDragging = false;
                    if (wasDragging) {
                        if (mSidePattern == SidePattern.RIGHT) {
                            toRightEdge();
                        }
                        if (mCallbacks != null) {
                            mCallbacks.dragEnd(mRoot);
                        }
                    }
                    return wasDragging;
                default:
                    return mDragging;
            }
        }

        private void moveBy(float dx, float dy) {
            int horizontal = Gravity.getAbsoluteGravity(mParams.gravity, mRoot.getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = mParams.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // x and y count from the edge the gravity names, so a float on the right moves left as x grows.
            mParams.x += (int) (horizontal == Gravity.RIGHT ? -dx : dx);
            mParams.y += (int) (vertical == Gravity.BOTTOM ? -dy : dy);
            update();
        }

        private void toRightEdge() {
            int horizontal = Gravity.getAbsoluteGravity(mParams.gravity, mRoot.getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.RIGHT) {
                mParams.x = 0;
            } else {
                int screenWidth = mRoot.getResources().getDisplayMetrics().widthPixels;
                mParams.x = horizontal == Gravity.CENTER_HORIZONTAL
                        ? (screenWidth - mRoot.getWidth()) / 2 : screenWidth - mRoot.getWidth();
            }
            update();
        }

        private void update() {
            if (mRoot.isAttachedToWindow()) {
                mWindowManager.updateViewLayout(mRoot, mParams);
            }
        }

        void remove() {
            if (mRoot.isAttachedToWindow()) {
                mWindowManager.removeViewImmediate(mRoot);
            }
            if (mCallbacks != null) {
                mCallbacks.dismiss();
            }
        }
    }
}
