// Stand-in for MPAndroidChart's AxisBase (not served): an axis's settings and the formatter of its labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private float mGranularity = 1f;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private IAxisValueFormatter mValueFormatter;
    private Float mAxisMinimum;
    private Float mAxisMaximum;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** How many labels; with force, exactly that many. */
    public void setLabelCount(int count, boolean force) {
        // Stored as given; MPAndroidChart clamps the count to between 2 and 25, so 1 becomes 2
        // there.
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** Fixes the low end of the axis. */
    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /** Fixes the high end of the axis. */
    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }
}
