/*
 * Formats doubles for display and spells ints in Chinese numerals. numberToChinese splits the
 * number into four-digit groups from the right and spells each group with sectionToChinese. It
 * joins the groups with their group units and adds a zero where a gap in the digits falls between
 * groups.
 */
package com.seltavex.library_utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number texts.
 */
public class MathUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    /**
     * The number rounded half-up to at most two decimals, without trailing zeros: 25.0 gives
     * "25", 33.333 gives "33.33".
     */
    public static String getFormat(double value) {
        // BigDecimal.valueOf would throw NumberFormatException on NaN or an infinity.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        // valueOf goes through Double.toString, so 2.675 rounds to 2.68 and not to the 2.67 its
        // binary value would give. toPlainString prints 100.00 as "100", not "1E+2".
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // compareTo treats every zero alike, whatever scale stripTrailingZeros leaves.
        return decimal.compareTo(BigDecimal.ZERO) == 0 ? "0" : decimal.toPlainString();
    }

    /**
     * The number in Chinese numerals: 1 gives "一", 10 gives "十", 21 gives "二十一", 105 gives
     * "一百零五".
     */
    public static String numberToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + numberToChinese(-number);
        }
        StringBuilder result = new StringBuilder();
        int sectionIndex = 0;
        boolean needZero = false;
        while (number > 0) {
            int section = number % 10000;
            StringBuilder sectionText = new StringBuilder();
            if (needZero) {
                sectionText.append(DIGITS[0]);
            }
            if (section != 0) {
                sectionText.insert(0, sectionToChinese(section) + SECTIONS[sectionIndex]);
            }
            result.insert(0, sectionText);
            // A group below 1000 leaves a gap after the next higher group. For 10005, the first
            // group gives "五" and sets needZero, and the next pass builds "一万" plus "零", giving
            // "一万零五".
            needZero = section < 1000 && section > 0;
            number /= 10000;
            sectionIndex++;
        }
        String text = result.toString();
        // "一十" at the start reads as "十" (10 to 19).
        if (text.startsWith("一十")) {
            text = text.substring(1);
        }
        return text;
    }

    private static String sectionToChinese(int section) {
        StringBuilder builder = new StringBuilder();
        boolean zero = true;
        int unitIndex = 0;
        while (section > 0) {
            int digit = section % 10;
            // zero starts true, so trailing zeros add nothing, and a run of inner zeros adds a
            // single 零: 1010 gives "一千零一十".
            if (digit == 0) {
                if (!zero) {
                    zero = true;
                    builder.insert(0, DIGITS[0]);
                }
            } else {
                zero = false;
                builder.insert(0, DIGITS[digit] + UNITS[unitIndex]);
            }
            unitIndex++;
            section /= 10;
        }
        return builder.toString();
    }
}
