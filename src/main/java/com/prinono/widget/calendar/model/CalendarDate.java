/*
 * Value type used as the seed and the selection of month pages and as each cell's date. equals and
 * hashCode cover all three fields, so Calendar can compare a cell's date with the selected date
 * directly. The fields stay mutable through setters.
 */
package com.prinono.widget.calendar.model;

import java.io.Serializable;

/**
 * A day: year, month 1-12 and day of month. The no-argument constructor gives today.
 */
public class CalendarDate implements Serializable {
    private int year;
    private int month;
    private int day;

    public CalendarDate() {
        // Calendar.getInstance reads the device's default time zone; its MONTH is zero-based,
        // hence the +1.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        this.year = calendar.get(java.util.Calendar.YEAR);
        this.month = calendar.get(java.util.Calendar.MONTH) + 1;
        this.day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The same day offset months later (earlier when negative); the day is cut to the month's
     * length, so 1-31 plus one month gives 2-28 or 2-29.
     */
    public CalendarDate modifyMonth(int offset) {
        // Counts months from year 0 so the offset can cross year boundaries; floorDiv and floorMod
        // keep this right when the total is negative. Example: 2024-1 minus one month gives
        // 2024*12 + 0 - 1 = 24287, floorDiv 2023 and floorMod 11, so the result is 2023-12.
        int total = year * 12 + (month - 1) + offset;
        int newYear = Math.floorDiv(total, 12);
        int newMonth = Math.floorMod(total, 12) + 1;
        int newDay = Math.min(day, com.prinono.widget.calendar.Utils.getMonthDays(newYear, newMonth));
        return new CalendarDate(newYear, newMonth, newDay);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Ignores the day; false for null.
     */
    public boolean isSameMonth(CalendarDate other) {
        return other != null && year == other.year && month == other.month;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate that = (CalendarDate) o;
        return year == that.year && month == that.month && day == that.day;
    }

    @Override
    public int hashCode() {
        // Mixes only the fields equals compares, so equal dates always hash alike.
        return (year * 12 + month) * 31 + day;
    }

    /**
     * "year-month-day" without zero padding, e.g. "2024-3-5".
     */
    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
