// Stand-in for MPAndroidChart's RadarDataSet (not served): a data set of values on the radar's axes.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> {

    private int mFillColor = 0xFF8CEAFF;
    private boolean mDrawFilled;

    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }

    /** Colour of the area the values enclose. */
    public void setFillColor(int color) {
        mFillColor = color;
    }

    /** Whether the enclosed area is filled. */
    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }
}
