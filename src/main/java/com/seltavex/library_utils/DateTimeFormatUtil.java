/*
 * Converts between date texts, timestamps and duration texts. Most public methods go through the
 * private parse, which accepts a second or millisecond timestamp, a "/Date(ms)/" wrapper, or text
 * strictly in the given pattern; it returns null so that each caller picks its own fallback. All
 * durations go through formatSeconds. getInternetTime is the one method that uses the network.
 */
package com.seltavex.library_utils;

import com.seltavex.libraryframework.http.HttpConstant;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time texts of the platform: "yyyy-MM-dd HH:mm:ss" strings, millisecond timestamps
 * (also as "/Date(ms)/"), and durations.
 */
public class DateTimeFormatUtil {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The current time in the given pattern.
     */
    public static String currentDateTime(String format) {
        // A new SimpleDateFormat is made on each call because that class isn't thread-safe;
        // Locale.CHINA fixes the digits and names.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * The current date in the given pattern.
     */
    public static String getCurrenDateString(String format) {
        return currentDateTime(format);
    }

    /**
     * Reads date in fromFormat (or as a millisecond timestamp) and writes it in toFormat. A text
     * that is neither comes back unchanged; null gives "".
     */
    public static String stampToDateString(String date, String fromFormat, String toFormat) {
        if (date == null) {
            return "";
        }
        Date parsed = parse(date, fromFormat);
        if (parsed == null) {
            // Returning the input unchanged lets text that is already formatted, or odd, be shown
            // as it was received.
            return date;
        }
        return new SimpleDateFormat(toFormat, Locale.CHINA).format(parsed);
    }

    /**
     * A timestamp (or a "yyyy-MM-dd HH:mm:ss" text) as "yyyy-MM-dd HH:mm:ss".
     */
    public static String stampToDate(String stamp) {
        // The same pattern is used in and out, so text already in that pattern comes back
        // unchanged, and a timestamp such as "1577836800000" becomes its local date and time.
        return stampToDateString(stamp, DEFAULT_FORMAT, DEFAULT_FORMAT);
    }

    /**
     * A timestamp (or a "yyyy-MM-dd HH:mm:ss" text) as "yyyy-MM-dd HH:mm".
     */
    public static String stampToDate2(String stamp) {
        return stampToDateString(stamp, DEFAULT_FORMAT, "yyyy-MM-dd HH:mm");
    }

    /**
     * Milliseconds since 1970 of a "yyyy-MM-dd HH:mm" text (seconds optional); throws ParseException when unreadable.
     */
    public static long getDateToTime(String date) throws ParseException {
        // The pattern with seconds goes first: parse accepts text that matches at the start and
        // ignores the rest, so the shorter pattern would also take a text with seconds and drop
        // them. Strict parsing makes "2020-01-01 08:00" fail here and succeed on the retry below.
        Date parsed = parse(date, DEFAULT_FORMAT);
        if (parsed == null) {
            parsed = parse(date, "yyyy-MM-dd HH:mm");
        }
        if (parsed == null) {
            throw new ParseException("Unparseable date: " + date, 0);
        }
        return parsed.getTime();
    }

    /**
     * Seconds since 1970 of a date text in the given pattern, as OSS federation tokens take their
     * expiration. An ISO-8601 UTC text ("2020-01-01T08:00:00Z") is read too. 0 when unreadable.
     */
    public static long getDateToDate(String date, String format) {
        // The given pattern, or a timestamp, is tried first; the ISO form is tried only when that
        // fails.
        Date parsed = parse(date, format);
        if (parsed == null && date != null) {
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            // The trailing Z means UTC, so the zone is set here instead of the device's own being
            // used.
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                parsed = iso.parse(date);
            } catch (ParseException e) {
                KLog.e("DateTimeFormatUtil", e.getMessage());
            }
        }
        // Dividing by 1000 gives seconds: 1577836800000 ms becomes 1577836800.
        return parsed == null ? 0 : parsed.getTime() / 1000;
    }

    /**
     * Whether the time in the given pattern lies before now. An unreadable time counts as past.
     */
    public static boolean comparisonTime(String time, String format) {
        Date parsed = parse(time, format);
        // Because unreadable text counts as past, callers see bad input as already expired.
        return parsed == null || parsed.getTime() < System.currentTimeMillis();
    }

    /**
     * The weekday of a "yyyy-MM-dd HH:mm:ss" text, with a leading space ("2020-01-06" gives
     * " 星期一"), for appending to a date.
     */
    public static String getWeek(String time) {
        return " " + getWeek(time, DEFAULT_FORMAT);
    }

    /**
     * The weekday ("星期一") of a time in the given pattern; "" when unreadable.
     */
    public static String getWeek(String time, String format) {
        Date parsed = parse(time, format);
        if (parsed == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so 2 (Monday) picks index 1 of WEEK_DAYS.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Days in the month (1 to 12) of the year.
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops today's day of month; without it, a 31st combined with February would roll
        // over into March and report 31 days.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Calendar months count from 0, so month 2 becomes 1 (February), and the year 2020 then
        // gives 29.
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The hour and minute ("HH:mm") of a "yyyy-MM-dd HH:mm:ss" text.
     */
    public static String timeTohour(String time) {
        return stampToDateString(time, DEFAULT_FORMAT, "HH:mm");
    }

    /**
     * Milliseconds as "HH:mm:ss".
     */
    public static String formatTimeLegth(int millisecond) {
        // Only whole seconds count: 61999 ms gives "00:01:01".
        return formatSeconds(millisecond / 1000L, true);
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String formatFloatTimeLegth(int second) {
        // 3599 gives "59:59", and 3600 gives "01:00:00".
        return formatSeconds(second, second >= 3600);
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public static String formatFloatTimeLegthSecond(long second) {
        return formatSeconds(second, true);
    }

    /**
     * Milliseconds as "mm:ss", with the hours ("HH:mm:ss") when showHour is set.
     */
    public static String toTime(int millisecond, boolean showHour) {
        return formatSeconds(millisecond / 1000L, showHour);
    }

    /**
     * The time of the platform's server (the Date header of its answer), in milliseconds; 0
     * when it can't be had, so the caller falls back to the device clock.
     */
    public static long getInternetTime() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(HttpConstant.BASE_ZJY_URL).openConnection();
            // Five-second limits on connecting and reading keep a slow network from holding the
            // caller long; the request blocks, so Android requires it to run off the main thread.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            // Only the response's Date header is used; getDate gives 0 when the header is missing,
            // which is the same value the catch returns.
            return connection.getDate();
        } catch (Exception e) {
            KLog.e("DateTimeFormatUtil", e.getMessage());
            return 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String formatSeconds(long seconds, boolean showHour) {
        if (seconds < 0) {
            // Negative input is shown as zero.
            seconds = 0;
        }
        long hour = seconds / 3600;
        // With hours, minutes are what remains after the whole hours; without them, minutes keep
        // counting past 59, so 3723 seconds give "01:02:03" or "62:03".
        long minute = showHour ? seconds % 3600 / 60 : seconds / 60;
        long second = seconds % 60;
        if (showHour) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * Reads a date text in the pattern, or a millisecond timestamp ("1577836800000" or
     * "/Date(1577836800000)/"). Null when it is neither.
     */
    private static Date parse(String date, String format) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        String text = date.trim();
        // The "/Date(...)/" wrapper is reduced to its digits and an optional minus sign.
        String digits = text.startsWith("/Date(") ? text.replaceAll("[^0-9-]", "") : text;
        // Ten or more digits count as a timestamp, so a plain number such as "20200101" (eight
        // digits) falls through to the pattern.
        if (digits.matches("-?\\d{10,}")) {
            long stamp = Long.parseLong(digits);
            // Ten digits are seconds, more are milliseconds.
            return new Date(digits.length() <= 10 ? stamp * 1000 : stamp);
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over into the next year.
            dateFormat.setLenient(false);
            return dateFormat.parse(text);
        } catch (ParseException e) {
            // An unmatched text gives null, and each public caller chooses its own fallback: the
            // text itself, 0, "", true or an exception.
            return null;
        }
    }
}
