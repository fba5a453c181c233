/*
 * Formats MPAndroidChart slice values and axis labels as whole counts followed by 人, grouped by
 * thousands, and hides zeros by returning an empty label.
 */
package com.rallevel.faceteach.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MemberFormatter implements IValueFormatter, IAxisValueFormatter {

        protected DecimalFormat mFormat;

        public MemberFormatter() {
            // The pattern has no fraction digits, so values are rounded to a whole number: 1234.6f
            // becomes 1,235 人.
            mFormat = new DecimalFormat("###,###,##0");
        }

        /**
         * 如果需要自定义小数位数，可以采用此构造函数。
         * @param format
         */
        public MemberFormatter(DecimalFormat format) {
            this.mFormat = format;
        }

        // IValueFormatter 用来格式化 数据的值
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                        ViewPortHandler viewPortHandler) {

            // An exact zero returns an empty label, so zero-valued slices show no text; the axis
            // method below applies the same rule.
            if(value==0){
                return "";
            }

            return mFormat.format(value) + " 人";
        }

        // AxisValueFormatter 用来格式化axis的值
        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            if(value==0){
                return "";
            }

            return mFormat.format(value) + " 人";
        }



        /** this is only needed if you are using per data float values */
        public int getDecimalDigits() {
            return 1;
        }
    }
