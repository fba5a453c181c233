/*
 * A press posts mStartRecord after the long-press timeout; if the finger is still down then, it
 * sets mRecording, stamps the start time, tells the listener and runs an animator that fills the
 * ring over MAX_RECORD_TIME seconds. finishRecord is reached either from release or from the
 * animator reaching 1; it resets the drawing and picks the callback by whole seconds elapsed.
 * mRecording guards finishRecord so each recording ends only once.
 */
package com.prinono.widget.camerarecord;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

/**
 * Round record button: hold it to record. Holding past the long-press time starts a recording
 * (onLongClick) and a progress ring; releasing before MIN_RECORD_TIME reports onNoMinRecord,
 * releasing later or reaching MAX_RECORD_TIME reports onRecordFinishedListener.
 */
public class CircleButtonView extends View {

    /**
     * Seconds, compared with whole elapsed seconds.
     */
    public static final int MIN_RECORD_TIME = 3;
    /**
     * Length of the ring animation in seconds; reaching it ends the recording.
     */
    public static final int MAX_RECORD_TIME = 10;

    public interface OnLongClickListener {
        void onLongClick();

        /**
         * @param range the shortest recording accepted, in seconds
         */
        void onNoMinRecord(int range);

        void onRecordFinishedListener();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Main looper, so the delayed start runs on the UI thread along with the touch events.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnLongClickListener mListener;
    private boolean mRecording;
    /**
     * Wall-clock time the recording began, used only for the length check.
     */
    private long mStartTime;
    /**
     * Ring fill from 0 to 1; 0 hides the ring.
     */
    private float mProgress;
    private ValueAnimator mProgressAnimator;

    private final Runnable mStartRecord = new Runnable() {
        @Override
        public void run() {
            mRecording = true;
            mStartTime = System.currentTimeMillis();
            if (mListener != null) {
                mListener.onLongClick();
            }
            // The animator's duration is the time limit, so progress 1 means MAX_RECORD_TIME
            // seconds have passed.
            mProgressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(MAX_RECORD_TIME * 1000L);
            mProgressAnimator.setInterpolator(new LinearInterpolator());
            mProgressAnimator.addUpdateListener(animation -> {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
                // The mRecording check keeps this from ending a recording a second time.
                if (mProgress >= 1f && mRecording) {
                    finishRecord();
                }
            });
            mProgressAnimator.start();
        }
    };

    public CircleButtonView(Context context) {
        this(context, null);
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        mListener = listener;
    }

    private void finishRecord() {
        mRecording = false;
        if (mProgressAnimator != null) {
            mProgressAnimator.cancel();
        }
        mProgress = 0;
        invalidate();
        // Rounded down: 2999 ms gives 2, which is below MIN_RECORD_TIME and reports onNoMinRecord.
        long seconds = (System.currentTimeMillis() - mStartTime) / 1000;
        if (mListener == null) {
            return;
        }
        if (seconds < MIN_RECORD_TIME) {
            mListener.onNoMinRecord(MIN_RECORD_TIME);
        } else {
            mListener.onRecordFinishedListener();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A tap shorter than the long-press timeout is removed on up and records nothing.
                mHandler.postDelayed(mStartRecord, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the pending start first means a release before the timeout never starts
                // a recording.
                mHandler.removeCallbacks(mStartRecord);
                if (mRecording) {
                    finishRecord();
                }
                return true;
            default:
                // Consumes moves and other events so the gesture stays with this view.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 5 dp ring width, in pixels.
        float ring = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // The inner disc shrinks to half the radius while recording, otherwise three quarters.
        canvas.drawCircle(cx, cy, radius * (mRecording ? 0.5f : 0.75f), mPaint);
        if (mProgress > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(ring);
            mPaint.setColor(Color.parseColor("#1E9FFF"));
            // Inset by half the stroke so the whole ring stays inside the view.
            mOval.set(cx - radius + ring / 2, cy - radius + ring / 2, cx + radius - ring / 2, cy + radius - ring / 2);
            // Starts at -90 degrees, the top, and sweeps clockwise 360 times progress, e.g. 0.25
            // draws a quarter ring.
            canvas.drawArc(mOval, -90, 360 * mProgress, false, mPaint);
        }
    }
}
