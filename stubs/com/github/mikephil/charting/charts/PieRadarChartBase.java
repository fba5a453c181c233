// Stand-in for MPAndroidChart's PieRadarChartBase (not served): a round chart and its rotation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Where the first value starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        // Kept exactly as given; MPAndroidChart normalises the angle into 0 to 360, so there 450
        // would read back as 90.
        mRotationAngle = angle;
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** Whether touch may turn the chart; the stand-in does not turn. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }
}
