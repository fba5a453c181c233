/*
 * Draws a corner label. The background shape is always built for the left-top corner and mirrored
 * into the wanted corner by scaling the canvas about the view's centre. The text is drawn
 * afterwards, without the mirror, so it never reads backwards; its centre and angle are worked out
 * for the chosen corner instead. Every setter returns this so calls can be chained, and each
 * redraws through invalidate.
 */
package com.prinono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A corner label: a slanted band (or a filled triangle) across one corner with text along it.
 * Mode: bit 0 right side, bit 1 bottom side, bit 2 triangle instead of band; so 0 left top band,
 * 1 right top band, 2 left bottom, 3 right bottom, 4-7 the same corners as triangles.
 */
public class SlantedTextView extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText = "";
    /**
     * Band width in pixels, measured along the top and left edges rather than across the band. The
     * default comes from sp(20), so it follows the font scale, while setSlantedLength reads its
     * argument as dp.
     */
    private int mSlantedLength;
    /**
     * Only the low three bits are read. For example, 5 (binary 101) gives a right-top triangle.
     */
    private int mMode;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundPaint.setColor(Color.TRANSPARENT);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(sp(16));
        mSlantedLength = (int) sp(20);
    }

    /**
     * Converts scale-independent pixels to pixels using this view's display metrics, so the result
     * also follows the user's font scale.
     */
    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public SlantedTextView setText(String text) {
        // Null is stored as an empty string, so drawText never gets null.
        mText = text == null ? "" : text;
        invalidate();
        return this;
    }

    public SlantedTextView setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    /**
     * Text size in sp.
     */
    public SlantedTextView setTextSize(int size) {
        mTextPaint.setTextSize(sp(size));
        invalidate();
        return this;
    }

    /**
     * Width of the band in dp.
     */
    public SlantedTextView setSlantedLength(int length) {
        mSlantedLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, length, getResources().getDisplayMetrics());
        invalidate();
        return this;
    }

    public SlantedTextView setMode(int mode) {
        mMode = mode;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        boolean right = (mMode & 1) != 0;
        boolean bottom = (mMode & 2) != 0;
        boolean triangle = (mMode & 4) != 0;
        // Draw in the left-top orientation, mirrored into the wanted corner.
        canvas.save();
        // Scaling by -1 about the centre maps x to w - x (or y to h - y), so one path serves all
        // four corners.
        canvas.scale(right ? -1 : 1, bottom ? -1 : 1, w / 2f, h / 2f);
        mPath.reset();
        if (triangle) {
            mPath.moveTo(0, 0);
            mPath.lineTo(w, 0);
            // A filled triangle over the top-left half, cut by the diagonal from top right to
            // bottom left.
            mPath.lineTo(0, h);
        } else {
            mPath.moveTo(w, 0);
            mPath.lineTo(0, h);
            // The band lies between that diagonal and a parallel line L pixels in along both
            // edges. When L exceeds a side, the clamp pins the inner corner to the edge, and the
            // band becomes a triangle on that side.
            mPath.lineTo(0, Math.max(h - mSlantedLength, 0));
            mPath.lineTo(Math.max(w - mSlantedLength, 0), 0);
        }
        mPath.close();
        canvas.drawPath(mPath, mBackgroundPaint);
        // The mirror is undone here so the text below is not flipped.
        canvas.restore();

        // Text along the diagonal, centred on the band (or in the triangle), reading left to right.
        float cx = triangle ? w / 3f : (w - mSlantedLength / 2f) / 2f;
        float cy = triangle ? h / 3f : (h - mSlantedLength / 2f) / 2f;
        if (right) {
            cx = w - cx;
        }
        if (bottom) {
            cy = h - cy;
        }
        // The diagonal's slope in degrees: 45 for a square view.
        float angle = (float) Math.toDegrees(Math.atan2(h, w));
        canvas.save();
        // Positive canvas rotation is clockwise. In the left-top and right-bottom corners the
        // diagonal rises to the right, so the text is turned counter-clockwise (-angle); in the
        // other two corners it falls to the right.
        canvas.rotate(right == bottom ? -angle : angle, cx, cy);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Moves the baseline so the glyphs are centred on cy. Ascent is negative: with ascent -30
        // and descent 8 the baseline is cy + 11.
        canvas.drawText(mText, cx, cy - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        canvas.restore();
    }
}
