/*
 * Calendar calls onSelectOtherMonth before onSelectDate when a day of a neighbouring month is
 * tapped.
 */
package com.prinono.widget.calendar.interf;

import com.prinono.widget.calendar.model.CalendarDate;

/**
 * Taps on day cells.
 */
public interface OnSelectDateListener {
    /**
     * Gets the tapped day's date, whatever month it lies in.
     */
    void onSelectDate(CalendarDate date);

    /**
     * A day of the previous (-1) or next (1) month was tapped; the pager should turn that way.
     */
    void onSelectOtherMonth(int offset);
}
