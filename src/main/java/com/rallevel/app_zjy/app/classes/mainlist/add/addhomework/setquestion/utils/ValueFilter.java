package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Number input filter with no sign, an optional decimal point, and at most `digits` places after
 * it (default 2).
 */
public class ValueFilter extends DigitsKeyListener {
    private static final String TAG = "ValueFilter";

    public ValueFilter() {

        // DigitsKeyListener(sign, decimal): negative numbers are refused, and a decimal point is
        // allowed.
        super(false, true);
    }

    private int digits = 2;
    /**
     * 设置小数位的有效位数
     */
    public ValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // A dot typed at the start becomes "0.".
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // While the field is exactly "0", any non-dot input is refused, even before the 0. This
        // rules out "05" and "10".
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }
        int dlen = dest.length();
        // Find the position of the decimal .

        for (int i = 0; i < dstart; i++) {
            // The insert falls after an existing dot. For example, dest "3.1" with digits 2
            // accepts one more digit (2 places) and refuses a second (3).
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i+1) + len > digits) ?
                        "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {

            // A dot is being inserted. The digits after it are the dest characters after dend plus
            // the source characters after the dot. For example, "." inserted at 1 in "1234" would
            // leave 3 places, so it is refused.
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend) + (end - (i+1)) > digits)
                    return "";
                else
                    break;
            }
        }
        // if the dot is after the inserted part,
        // nothing can break
        return new SpannableStringBuilder(source, start, end);
    }

}
