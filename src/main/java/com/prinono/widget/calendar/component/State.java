/*
 * Tells the page and the day renderer which month a cell's day belongs to, or that it is the
 * selected day.
 */
package com.prinono.widget.calendar.component;

/**
 * State of a day cell on a month page.
 */
public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
