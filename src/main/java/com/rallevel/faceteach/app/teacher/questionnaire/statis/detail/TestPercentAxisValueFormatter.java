/*
 * Formats axis values as whole-number percentages. The pattern drops the fraction by rounding and
 * groups thousands for the default locale, so 37.6 becomes "38 %".
 */
package com.rallevel.faceteach.app.teacher.questionnaire.statis.detail;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class TestPercentAxisValueFormatter implements IAxisValueFormatter {
    private DecimalFormat mFormat;

    public TestPercentAxisValueFormatter() {
        mFormat = new DecimalFormat("###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value) + " %";
    }
}
