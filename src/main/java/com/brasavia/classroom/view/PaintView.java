/*
 * Keeps each stroke as a Path with its own Paint in a list, extends it while the finger moves, and
 * repaints the whole list on every draw. On each touch down it asks the bound PenToolBarView which
 * paint to use, so a tool change affects only later strokes. Drawing goes through an off-screen
 * bitmap, both on screen and in drawToCanvas, so eraser strokes clear only ink, never what lies
 * behind it.
 */
package com.brasavia.classroom.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent layer the student writes on with the tool of the bound PenToolBarView: a pen of
 * its colour or the eraser. Strokes can be undone one by one or cleared, and drawn onto another
 * canvas (a screenshot, a saved picture). Without a bound bar it draws with a red pen; while the
 * bar is invalid or in select mode it takes no touches.
 */
public class PaintView extends View {

    /**
     * Stroke widths in pixels, not scaled by screen density.
     */
    private static final float PEN_WIDTH = 6f;
    private static final float ERASER_WIDTH = 40f;

    /**
     * One stroke: its path plus the paint fixed when it began.
     */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * Strokes in drawing order; undo removes the last one, and mCurrent is also in this list while
     * the finger is down.
     */
    private final List<Stroke> mStrokes = new ArrayList<>();
    private Stroke mCurrent;
    private PenToolBarView mPenBar;
    /**
     * Off-screen bitmap the size of the view, made in onSizeChanged; null until the view first
     * gets a non-zero size.
     */
    private Bitmap mLayer;
    private Canvas mLayerCanvas;

    public PaintView(Context context) {
        this(context, null);
    }

    public PaintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void bindPenBarView(PenToolBarView penBar) {
        mPenBar = penBar;
    }

    /**
     * Whether anything is drawn.
     */
    public boolean hasStrokes() {
        return !mStrokes.isEmpty();
    }

    public void undo() {
        // Removes the most recent stroke, finished or still under the finger.
        if (!mStrokes.isEmpty()) {
            mStrokes.remove(mStrokes.size() - 1);
            invalidate();
        }
    }

    public void clearCanvas() {
        mStrokes.clear();
        // Dropping mCurrent stops the later moves of a touch in progress from drawing.
        mCurrent = null;
        invalidate();
    }

    /**
     * Draws the strokes onto canvas, scaled from this view's size to the canvas's; withBackground
     * first fills it white (a blank board).
     */
    public void drawToCanvas(Canvas canvas, boolean withBackground) {
        if (withBackground) {
            canvas.drawColor(Color.WHITE);
        }
        // A view not yet laid out has nothing to scale from, so the canvas keeps only the optional
        // white fill.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Strokes go into their own bitmap first so eraser strokes clear ink there, not the white
        // fill or picture already on the target canvas.
        Bitmap layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawStrokes(new Canvas(layer));
        canvas.save();
        // Example: a 540x960 view drawn onto a 1080x1920 canvas is scaled by 2 on both axes; a
        // different aspect ratio stretches the ink.
        canvas.scale((float) canvas.getWidth() / getWidth(), (float) canvas.getHeight() / getHeight());
        canvas.drawBitmap(layer, 0, 0, null);
        canvas.restore();
        // The temporary bitmap is freed right after use; each call makes a new one.
        layer.recycle();
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : mStrokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the previous layer.
        if (w > 0 && h > 0) {
            mLayer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mLayerCanvas = new Canvas(mLayer);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first non-zero size.
        if (mLayer == null) {
            return;
        }
        // The eraser clears pixels, so the strokes go through a layer of their own.
        mLayer.eraseColor(Color.TRANSPARENT);
        drawStrokes(mLayerCanvas);
        canvas.drawBitmap(mLayer, 0, 0, null);
    }

    /**
     * Whether a touch draws: not while the bar is invalid or picks select.
     */
    public boolean isDrawing() {
        // A view with no bound bar always draws.
        return mPenBar == null || (mPenBar.isValidate() && mPenBar.getMode() != PenToolBarView.MODE_SELECT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDrawing()) {
            // Returning false leaves the touch to other handlers instead of consuming it.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The stroke joins the list at once so it shows while being drawn; its paint is
                // fixed now.
                mCurrent = new Stroke(newPaint());
                mCurrent.path.moveTo(x, y);
                mStrokes.add(mCurrent);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    mCurrent.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrent != null) {
                    // The last point is added on UP and CANCEL alike, so a cancelled touch still
                    // keeps its stroke unless cancelStroke drops it.
                    mCurrent.path.lineTo(x, y);
                }
                mCurrent = null;
                break;
            default:
                break;
        }
        // Every event redraws, which repaints all strokes.
        invalidate();
        return true;
    }

    /**
     * Drops the stroke being drawn, e.g. when the touch turned out to be a tap.
     */
    public void cancelStroke() {
        if (mCurrent != null) {
            // Removed by identity, wherever it sits in the list.
            mStrokes.remove(mCurrent);
            mCurrent = null;
            invalidate();
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Eraser strokes get no colour: CLEAR mode turns the pixels they cover transparent in the
        // layer.
        if (mPenBar != null && mPenBar.getMode() == PenToolBarView.MODE_ERASER) {
            paint.setStrokeWidth(ERASER_WIDTH);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(PEN_WIDTH);
            // The pen colour is read once, when the stroke starts.
            paint.setColor(mPenBar == null ? Color.parseColor(PenToolBarView.PEN_RED) : mPenBar.getPenColor());
        }
        return paint;
    }
}
