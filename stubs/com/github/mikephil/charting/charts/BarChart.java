// Stand-in for MPAndroidChart's BarChart (not served): holds bar data. For a tap, the content area is cut
// into equal columns, one per bar of the first data set in the order given, left to right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF content = getContentRect();
        return barAt(x - content.left, content.width());
    }

    /** The bar in the column at this distance along the bars' axis. */
    Highlight barAt(float distance, float length) {
        BarData data = getData();
        IBarDataSet set = data == null ? null : data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0 || length <= 0 || distance < 0 || distance >= length) {
            return null;
        }
        int index = (int) (distance / (length / set.getEntryCount()));
        BarEntry entry = set.getEntryForIndex(Math.min(index, set.getEntryCount() - 1));
        return new Highlight(entry.getX(), entry.getY(), 0);
    }
}
