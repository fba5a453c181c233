/*
 * Stacks an ImageView and a PaintView in one inner FrameLayout and zooms or pans by setting scale
 * and translation on that inner layout only, so strokes stay lined up with the picture. Every
 * touch first reaches dispatchTouchEvent, which feeds the ScaleGestureDetector and then decides
 * for the whole gesture. A second finger cancels the stroke and swallows the rest of the gesture.
 * A lift that never left the touch slop becomes a tap. Anything else passes on to the PaintView.
 * The zoom lives only in view properties, so loadBitmap renders the unzoomed content and
 * revertView just resets them.
 */
package com.brasavia.classroom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * A picture (or a blank board) with a PaintView over it. Two fingers zoom and move both
 * together; revertView puts them back. A short touch that does not move is a tap for the
 * OnClickListener, not a stroke.
 */
public class TouchView extends FrameLayout {

    /**
     * x and y are the lift position in this view's own coordinates; the zoom and pan of the
     * content are not taken out of them.
     */
    public interface OnClickListener {
        void onClick(View v, float x, float y);
    }

    /**
     * Upper bound for the zoom factor; onScale also clamps below at 1, so the content never
     * shrinks smaller than the view.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * The layer that is scaled and moved; because it holds both children, they zoom as one.
     */
    private final FrameLayout mContent;
    private final ImageView mImageView;
    private final PaintView mPaintView;
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Pixels a finger may drift from its down point and still count as a tap.
     */
    private final int mTouchSlop;
    private OnClickListener mClickListener;

    private float mDownX;
    private float mDownY;
    /**
     * Set once the first finger passes the touch slop, and it stays set until the next
     * ACTION_DOWN.
     */
    private boolean mMoved;
    /**
     * Set by a second finger and kept for the rest of the gesture, even after that finger lifts,
     * so no later event of the gesture draws.
     */
    private boolean mScaling;
    /**
     * Focus point of the previous scale step; the difference to the current focus is the pan
     * distance.
     */
    private float mLastFocusX;
    private float mLastFocusY;

    public TouchView(Context context) {
        this(context, null);
    }

    public TouchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContent = new FrameLayout(context);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mPaintView = new PaintView(context);
        // The PaintView is added after the ImageView, so it is drawn on top and is offered touches
        // first.
        mContent.addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mContent.addView(mPaintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Starting from the focus at gesture start makes the first onScale pan only by
                // real finger movement, not jump from the last gesture's focus.
                mLastFocusX = detector.getFocusX();
                mLastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The current factor times the step, clamped to [1, MAX_SCALE]: 2 × 1.5 gives 3,
                // 3.5 × 1.5 gives 5.25 and is held at 4, and 1.2 × 0.5 gives 0.6 and is held at 1.
                // Only the X scale is read because X and Y are always set together.
                float scale = Math.max(1f, Math.min(MAX_SCALE, mContent.getScaleX() * detector.getScaleFactor()));
                mContent.setScaleX(scale);
                mContent.setScaleY(scale);
                // Scaling happens around the layer's pivot, its center by default, while the pan
                // follows the focus movement. Translation has no bound, so the content can leave
                // the screen until revertView.
                mContent.setTranslationX(mContent.getTranslationX() + detector.getFocusX() - mLastFocusX);
                mContent.setTranslationY(mContent.getTranslationY() + detector.getFocusY() - mLastFocusY);
                mLastFocusX = detector.getFocusX();
                mLastFocusY = detector.getFocusY();
                return true;
            }
        });
    }

    public PaintView getPaintView() {
        return mPaintView;
    }

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * A picture from a file or an http address; null or "" gives a blank white board.
     */
    public void setBoardOrPic(String path) {
        if (TextUtils.isEmpty(path)) {
            // Clearing the Glide request first keeps a load still in flight from putting an old
            // picture on the blank board.
            Glide.with(this).clear(mImageView);
            mImageView.setImageDrawable(null);
            mContent.setBackgroundColor(Color.WHITE);
            return;
        }
        // Transparent, so the margins FIT_CENTER leaves show what lies behind instead of the white
        // board colour.
        mContent.setBackgroundColor(Color.TRANSPARENT);
        // Any text starting with "http", https included, goes to Glide as a URL; everything else
        // is read as a local file path.
        if (path.startsWith("http")) {
            Glide.with(this).load(path).into(mImageView);
        } else {
            Glide.with(this).load(new File(path)).into(mImageView);
        }
    }

    /**
     * Shows the picture at url, keeping what is shown until it has loaded.
     */
    public void setImagePathNoLoading(String url) {
        mContent.setBackgroundColor(Color.TRANSPARENT);
        // With the current drawable as placeholder and no transition, the old picture stays
        // visible without a fade until the new one replaces it.
        Glide.with(this).load(url).placeholder(mImageView.getDrawable()).dontAnimate().into(mImageView);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Clearing first stops an ongoing Glide load from replacing this bitmap when it finishes.
        Glide.with(this).clear(mImageView);
        mImageView.setImageBitmap(bitmap);
    }

    /**
     * Whether anything has been written on the picture.
     */
    public boolean isPanChange() {
        return mPaintView.hasStrokes();
    }

    /**
     * The picture with what is written on it, at the size of this view and without zoom.
     */
    public Bitmap loadBitmap() {
        // Before layout the size is 0, and createBitmap refuses a zero side, so a 0×0 view yields
        // a 1×1 bitmap instead of an exception.
        int width = Math.max(1, mContent.getWidth());
        int height = Math.max(1, mContent.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white underneath turns transparent parts, such as the FIT_CENTER margins, into white
        // in the result.
        canvas.drawColor(Color.WHITE);
        mContent.draw(canvas);
        return bitmap;
    }

    /**
     * Undoes zoom and moving.
     */
    public void revertView(boolean animate) {
        if (animate) {
            // Runs over 200 ms; the other branch jumps at once.
            mContent.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(200).start();
        } else {
            mContent.setScaleX(1f);
            mContent.setScaleY(1f);
            mContent.setTranslationX(0f);
            mContent.setTranslationY(0f);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees every event, including those swallowed below, so it keeps track of all
        // pointers.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // A new gesture starts as a possible tap with no zoom.
                mMoved = false;
                mScaling = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Two fingers zoom: the stroke the first finger began is not kept.
                mScaling = true;
                mPaintView.cancelStroke();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measured on the first pointer against its down point. With a slop of 24 px, a
                // move of 30 px sideways marks the gesture as moved for good.
                if (Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                // The moves of a zoom gesture never reach the PaintView.
                if (mScaling) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mScaling) {
                    return true;
                }
                // A lift of any duration without passing the slop is a tap. The dot the down event
                // started is dropped, and returning true keeps ACTION_UP from the PaintView.
                if (!mMoved) {
                    mPaintView.cancelStroke();
                    if (mClickListener != null) {
                        mClickListener.onClick(this, event.getX(), event.getY());
                    }
                    return true;
                }
                break;
            // Covers ACTION_POINTER_UP and ACTION_CANCEL among others; during a zoom they are
            // swallowed too.
            default:
                if (mScaling) {
                    return true;
                }
                break;
        }
        // Down events and the moves and lifts of a one-finger stroke reach the PaintView here.
        return super.dispatchTouchEvent(event);
    }
}
