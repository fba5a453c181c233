/*
 * Holds the chart and the current axis labels. The constructor turns off the description, rotation
 * and legend, installs a label formatter that reads mLabels, and fixes the value axis at 0.
 * setAxisValue swaps the labels and sets the top, and setChartData replaces the whole data set and
 * redraws, so the two calls may come in either order.
 */
package com.rallevel.faceteach.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.ArrayList;

/**
 * Configures the grade radar chart once in the constructor: one axis per grade part, labelled by
 * setAxisValue, the value range up to the largest weighted score. Data is given through
 * setChartData.
 */
public class RadarChartUntil {

    private RadarChart mRadarChart;
    private Context mContext;
    /**
     * Starts empty so that axes drawn before setAxisValue get blank labels rather than failing.
     */
    private String[] mLabels = new String[0];

    public RadarChartUntil(Context context, RadarChart radarChart) {
        mContext = context;
        mRadarChart = radarChart;
        initChart();
    }

    private void initChart() {
        mRadarChart.getDescription().setEnabled(false);
        mRadarChart.setRotationEnabled(false);
        mRadarChart.getLegend().setEnabled(false);
        // Labels are read at draw time, so a later setAxisValue still applies.
        mRadarChart.getXAxis().setValueFormatter((value, axis) -> {
            // The axis value is truncated to a label index; any index without a label, such as 5
            // when only four labels are set, shows blank.
            int index = (int) value;
            return index >= 0 && index < mLabels.length ? mLabels[index] : "";
        });
        mRadarChart.getYAxis().setAxisMinimum(0f);
    }

    /**
     * xValues label the axes in entry order; yValue is the top of the value range.
     */
    public void setAxisValue(String[] xValues, double yValue) {
        mLabels = xValues;
        mRadarChart.getYAxis().setAxisMaximum((float) yValue);
    }

    /**
     * Entries are matched to labels by position, so the first entry sits on the axis labelled
     * xValues[0]. Each call builds a new single data set in the app's green.
     */
    public void setChartData(ArrayList<RadarEntry> values) {
        RadarDataSet dataSet = new RadarDataSet(values, "");
        dataSet.setColor(Color.rgb(4, 173, 132));
        dataSet.setFillColor(Color.rgb(4, 173, 132));
        dataSet.setDrawFilled(true);
        RadarData data = new RadarData(dataSet);
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.GRAY);
        mRadarChart.setData(data);
        mRadarChart.invalidate();
    }

    public void showChart() {
        // Only redraws; setChartData already redraws after new data.
        mRadarChart.invalidate();
    }
}
