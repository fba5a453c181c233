/*
 * One static helper that turns an index into spreadsheet-style option letters.
 */
package com.brasavia.classroom.utils;

/**
 * Formatting of answer options.
 */
public class FormatUtils {

    private FormatUtils() {
    }

    /**
     * The option letter of a 0-based index: 0 gives "A", 25 "Z", 26 "AA"; a negative index "".
     */
    public static String getENByNumber(int index) {
        if (index < 0) {
            return "";
        }
        StringBuilder letters = new StringBuilder();
        int value = index;
        do {
            letters.insert(0, (char) ('A' + value % 26));
            // Subtracting 1 makes the letters count without a zero digit: 27 gives 'B', then 0
            // gives 'A', so "AB".
            value = value / 26 - 1;
        } while (value >= 0);
        return letters.toString();
    }
}
