// Stand-in for MPAndroidChart's RadarData (not served): the data sets of a radar chart.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarData extends ChartData<RadarDataSet> {

    public RadarData(List<RadarDataSet> dataSets) {
        super(dataSets);
    }

    public RadarData(RadarDataSet... dataSets) {
        super(dataSets);
    }
}
