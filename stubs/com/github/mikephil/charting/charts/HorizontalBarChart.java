// Stand-in for MPAndroidChart's HorizontalBarChart (not served): a bar chart lying on its side. For a
// tap, the content area is cut into equal rows, the first bar at the bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.highlight.Highlight;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF content = getContentRect();
        return barAt(content.bottom - y, content.height());
    }
}
