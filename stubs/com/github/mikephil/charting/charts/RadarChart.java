// Stand-in for MPAndroidChart's RadarChart (not served): holds radar data and its y axis (the scale of
// the radar's axes); the x axis's formatter names the axes. A tap selects nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.highlight.Highlight;

public class RadarChart extends PieRadarChartBase<RadarData> {

    private final YAxis mYAxis = new YAxis();

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        // A tap never selects anything here, unlike MPAndroidChart's RadarChart, which highlights
        // the entries at the nearest axis.
        return null;
    }
}
