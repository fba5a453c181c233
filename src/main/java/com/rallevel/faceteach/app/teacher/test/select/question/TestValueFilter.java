/*
 * Acts as an input filter for decimal score entry. It first lets DigitsKeyListener drop characters
 * that are not digits or a point. It then turns a leading point into "0." and refuses any digit
 * typed after a lone "0". Finally it refuses input that would leave more than `digits` places
 * after the point, two by default.
 */
package com.rallevel.faceteach.app.teacher.test.select.question;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class TestValueFilter extends DigitsKeyListener {
    private static final String TAG = "ValueFilter";

    //小数点后精确几位
    private int digits = 2;

    /**
     * First flag false means no sign is accepted, and second flag true allows a decimal point.
     */
    public TestValueFilter() {
        //通过构造器指定字符监听器为输入数字,不允许输入负号
        super(false, true);
    }

    public TestValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // If the base filter changed the input, the checks below run on its result instead of the
        // raw source.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        if (len == 0) {
            return source;
        }

        // A point typed at the start becomes "0."; while the field holds just "0", anything but a
        // point is refused, so "05" cannot be formed.
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        } else if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }


        int dlen = dest.length();

        //查找小数点
        for (int i = 0; i < dstart; i++) {
            // A point already sits before the cursor, so places after it are counted: for "12.3"
            // plus "4", 4-3+1=2 is allowed, but a further "5" gives 5-3+1=3 and is refused.
            if (dest.charAt(i) == '.') {
                //小数位数超出限制，不允许继续输入
                return (dlen - (i + 1) + len > digits) ?
                        "" : new SpannableStringBuilder(source, start, end);
            }
        }

        //查找小数点
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // The inserted text has its own point; places after it plus the dest text after
                // the cursor must not exceed the limit.
                if ((dlen - dend) + (end - (i + 1)) > digits) {
                    //小数位数超出限制
                    return "";
                } else {
                    break;
                }
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
