/*
 * Configures an MPAndroidChart PieChart once in the constructor: a hollow centre, no slice labels,
 * and a vertical legend on the left. setChartData then fills the chart, colouring each slice from
 * a fixed five-colour palette and drawing MemberFormatter values outside the slices.
 */
package com.rallevel.faceteach.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

public class PieChartUntil {

    private PieChart mPieChart;
    private Context mContext;

    public PieChartUntil(Context context, PieChart pieChart){
        mContext = context;
        mPieChart = pieChart;

        initChart();

    }


    /**
     * Indexed by each entry's data object, not by its position in the list, so entries must carry
     * an Integer from 0 to 4.
     */
    private Integer[] mColor = new Integer[] {
            0xFF2E4650, 0xFF7CCAA9, 0xFF42A1A2, 0xFFE77B5A, 0xFFDA2625,
    };

    private void initChart(){
        mPieChart.getDescription().setEnabled(false);

       mPieChart.setExtraOffsets(5f, 10f, 5f, 5f);
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setExtraOffsets(20f, 0f, 20f, 0f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        // A hole radius of 58 percent sits just inside the 61 percent translucent ring, which
        // leaves a thin white band around the hole.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);
               mPieChart.setDrawCenterText(false);
        	    mPieChart.setDrawEntryLabels(false);

//      初始旋转角度
        mPieChart.setRotationAngle(0);
//      可以手动旋转
        mPieChart.setRotationEnabled(true);

        //        显示成百分比
        mPieChart.setUsePercentValues(false);

        // 点击后高亮,就是点击后区块画面的改变效果
        mPieChart.setHighlightPerTapEnabled(true);
        // The Y grow-in animation runs for 1400 ms with ease-in-out.
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setTextColor(Color.GRAY);
        l.setTextSize(12f);
        l.setDrawInside(false);
        l.setEnabled(true);
        l.setWordWrapEnabled(true);
        l.setYEntrySpace(10.0f);


        l.setForm(Legend.LegendForm.LINE);
        l.setFormSize(21f);
        l.setFormLineWidth(16f);


    }

    public void setChartData(ArrayList<PieEntry> values) {
        PieDataSet dataSet = new PieDataSet(values,"");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(10f);
        ArrayList<Integer> color = new ArrayList<>();
        for (int i=0;i<values.size();i++){
            // The cast unboxes the entry's data object, so that object must be an Integer; a
            // missing or differently typed value throws, and a value outside 0 to 4 goes past the
            // end of mColor. For example, data 3 colours the slice 0xFFE77B5A.
            color.add(mColor[(int) values.get(i).getData()]);
        }
        dataSet.setColors(color);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Values are drawn outside their slices on two-part leader lines, and the first part
        // starts at 80 percent of the slice radius.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);

        data.setValueFormatter(new MemberFormatter());
        data.setValueTextSize(11f);
        data.setHighlightEnabled(true);
        data.setValueTextColor(Color.GRAY);
        mPieChart.setData(data);

        // Clears any earlier highlight before the chart redraws with the new data.
        mPieChart.highlightValues(null);

        mPieChart.invalidate();
    }

    public void setAxisValue(String[] xVlalues,double yValue){


    }



    public void showChart() {
        mPieChart.invalidate();//重新绘制
    }
}
