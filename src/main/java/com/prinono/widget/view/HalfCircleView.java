/*
 * Draws an upper semicircle outline, 6 dp thick, in a colour set through setmRingColor (light grey
 * until then). The arc sits on the bottom edge and is as large as the smaller of half the width
 * and the full height allows. For example, at 200 by 80 px with a 6 px stroke, the radius is
 * min(100, 80) - 3 = 77 and the centre is (100, 77).
 */
package com.prinono.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The upper half of a ring, in the ring colour.
 */
public class HalfCircleView extends View {

    /**
     * Kept as fields so onDraw allocates nothing; only the colour and the oval change from one
     * draw to the next.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mRingColor = Color.LTGRAY;

    public HalfCircleView(Context context) {
        this(context, null);
    }

    public HalfCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
    }

    public void setmRingColor(int ringColor) {
        mRingColor = ringColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mPaint.getStrokeWidth();
        // Half the stroke is taken off so the outer side of the stroke stays inside the width. A
        // view too small for the stroke gets a radius of zero or less and draws nothing.
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke / 2;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        // The centre sits half a stroke above the bottom edge, and the ends of the arc lie on that
        // line.
        float cy = getHeight() - stroke / 2;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setColor(mRingColor);
        // Android angles run clockwise from three o'clock, so starting at 180 and sweeping 180
        // runs from the left end over the top to the right end.
        canvas.drawArc(mOval, 180, 180, false, mPaint);
    }
}
