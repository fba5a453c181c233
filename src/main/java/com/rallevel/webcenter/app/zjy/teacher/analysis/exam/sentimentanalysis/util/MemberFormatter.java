/*
 * Formats chart values and axis labels as a whole count followed by " 人", and returns an empty
 * string for zero so that zero-valued slices or ticks carry no label. Both formatter interfaces
 * share the same DecimalFormat, which either constructor sets.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.sentimentanalysis.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MemberFormatter implements IValueFormatter, IAxisValueFormatter {

    protected DecimalFormat mFormat;

    public MemberFormatter() {
        // This pattern rounds to a whole number and groups thousands with the locale's separator,
        // so 1234.6 prints as "1,235".
        mFormat = new DecimalFormat("###,###,##0");
    }

    /**
     * Allows to set custom decimal format.
     */
    public MemberFormatter(DecimalFormat format) {
        // The given format is used as it is for every later call, so a pattern with decimals gives
        // decimal labels.
        this.mFormat = format;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The test is exact equality, so a value such as 0.4 is not blank and prints as "0 人".
        if (value == 0) {
            return "";
        } else {
            return mFormat.format(value) + " 人";
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value == 0) {
            return "";
        } else {
            return mFormat.format(value) + " 人";
        }
    }

    public int getDecimalDigits() {
        return 1;
    }
}
