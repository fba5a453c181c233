/*
 * Static calendar helpers. They convert dp to pixels, work out a month's length and starting
 * weekday with java.util.Calendar, and hold one map of marked dates that every page reads.
 */
package com.prinono.widget.calendar;

import android.content.Context;
import android.util.TypedValue;

import com.prinono.widget.calendar.model.CalendarDate;

import java.util.HashMap;

/**
 * Calendar helpers: sizes, month arithmetic, and the marked dates shared by all pages.
 */
public final class Utils {

    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    /**
     * applyDimension returns a float and the cast truncates it: 10 dp at density 2.75 gives 27.5,
     * then 27.
     */
    public static int dpi2px(Context context, float dpi) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Days in month (1-12) of year.
     */
    public static int getMonthDays(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // clear() drops the current date and time, so only the fields set next count. month is
        // 1-based here but 0-based in Calendar, hence month - 1. Example: 2024, 2 gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Day of the week of the month's first day, 1 (Sunday) to 7 (Saturday).
     */
    public static int getFirstDayWeekPosition(int year, int month) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Example: 2024, 3 gives 6, as March 1 2024 is a Friday.
        return calendar.get(java.util.Calendar.DAY_OF_WEEK);
    }

    /**
     * Marked dates, keyed by {@link CalendarDate#toString()} ("2024-3-5").
     */
    public static HashMap<String, String> loadMarkData() {
        // The live map is returned, not a copy, so a change made to it reaches every reader.
        return markData;
    }

    public static void setMarkData(HashMap<String, String> data) {
        // The given map itself is kept. null becomes a new empty map, so loadMarkData never
        // returns null.
        markData = data == null ? new HashMap<String, String>() : data;
    }
}
