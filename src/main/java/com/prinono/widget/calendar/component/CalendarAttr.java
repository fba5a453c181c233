/*
 * Holds two settings, the week start and the page mode, defaulting to Sunday and MONTH. The
 * calendar adapter hands one instance to all its pages, so a change made through it reaches each
 * of them.
 */
package com.prinono.widget.calendar.component;

/**
 * Calendar settings: which day a week row starts with, and whether pages show a month or a week.
 */
public class CalendarAttr {

    public enum WeekArrayType {
        Sunday, Monday
    }

    public enum CalendarType {
        WEEK, MONTH
    }

    private WeekArrayType weekArrayType = WeekArrayType.Sunday;
    private CalendarType calendarType = CalendarType.MONTH;

    public WeekArrayType getWeekArrayType() {
        return weekArrayType;
    }

    public void setWeekArrayType(WeekArrayType weekArrayType) {
        this.weekArrayType = weekArrayType;
    }

    public CalendarType getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(CalendarType calendarType) {
        this.calendarType = calendarType;
    }
}
