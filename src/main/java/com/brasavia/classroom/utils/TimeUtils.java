/*
 * Static formatters: two for the minute and second parts of a timer, two for dates in the phone's
 * locale.
 */
package com.brasavia.classroom.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the classroom screens: answer timers count seconds, dates come in milliseconds.
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /**
     * Whole minutes of a count of seconds, two digits at least: 75 gives "01".
     */
    public static String getMinutes(long seconds) {
        // Minutes are not wrapped into hours: 3600 gives "60"; Locale.ROOT keeps the digits ASCII.
        return String.format(Locale.ROOT, "%02d", seconds / 60);
    }

    /**
     * Seconds left over after the whole minutes, two digits: 75 gives "15".
     */
    public static String getSeconds(long seconds) {
        return String.format(Locale.ROOT, "%02d", seconds % 60);
    }

    /**
     * A time in milliseconds as "yyyy-MM-dd HH:mm:ss".
     */
    public static String millis2String(long millis) {
        // A new formatter per call, so no SimpleDateFormat, which is not thread-safe, is shared
        // between calls; the time zone is the phone's.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The current time in a SimpleDateFormat pattern, e.g. "yyMMddHHmm".
     */
    public static String getNowString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
