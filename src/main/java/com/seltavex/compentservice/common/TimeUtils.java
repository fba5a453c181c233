/*
 * Formats the current time by pattern and splits a millisecond duration into two-digit minute and
 * second strings.
 */
package com.seltavex.compentservice.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting of the recording code.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The current time in the given SimpleDateFormat pattern, e.g. "yyMMddHHmmSS".
     */
    public static String getNowString(String pattern) {
        // SimpleDateFormat keeps mutable state while it formats, so a fresh one per call keeps
        // threads from sharing it.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * The whole minutes of a duration in milliseconds, two digits at least: 61500 gives "01".
     */
    public static String getMinutes(long millis) {
        // Minutes are not wrapped at the hour: 3,661,000 ms gives "61". Locale.ROOT keeps the
        // digits ASCII whatever the device language.
        return String.format(Locale.ROOT, "%02d", millis / 60000);
    }

    /**
     * The seconds left over after the whole minutes, two digits: 61500 gives "01".
     */
    public static String getSeconds(long millis) {
        return String.format(Locale.ROOT, "%02d", millis / 1000 % 60);
    }
}
