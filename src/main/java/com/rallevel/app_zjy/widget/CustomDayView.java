/*
 * Renders one calendar day. refreshContent sets the text colour and the selection background from
 * the day's state, then looks up the day in the calendar library's shared mark data to show or
 * hide the dot. copy makes a fresh cell with the same layout for each further day.
 */
package com.rallevel.app_zjy.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prinono.widget.calendar.Utils;
import com.prinono.widget.calendar.component.State;
import com.prinono.widget.calendar.interf.IDayRenderer;
import com.prinono.widget.calendar.model.CalendarDate;
import com.prinono.widget.calendar.view.DayView;
import com.rallevel.app_zjy.R;

/**
 * Day cell of the session calendars. The day of month sits on a filled circle when selected, is
 * coloured when it is today and greyed on the neighbouring months' rows; a dot marks a day with
 * sessions: main colour while the sessions are to come ("0" in the mark data), grey once they are
 * past ("1").
 */
public class CustomDayView extends DayView {

    private final TextView mDateTv;
    private final View mMarker;
    private final View mSelectedBackground;
    /**
     * Captured once when the cell is built, so a cell kept past midnight still compares against
     * the day it was built.
     */
    private final CalendarDate mToday = new CalendarDate();

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        mDateTv = findViewById(R.id.date);
        mMarker = findViewById(R.id.maker);
        mSelectedBackground = findViewById(R.id.selected_background);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        mDateTv.setText(String.valueOf(date.getDay()));
        int mainColor = ContextCompat.getColor(context, R.color.mainColor);
        int grey = ContextCompat.getColor(context, R.color.gray);

        // Selection wins over every other state: a selected day from a neighbouring month still
        // gets the filled circle and white text.
        if (day.getState() == State.SELECT) {
            mSelectedBackground.setVisibility(VISIBLE);
            mSelectedBackground.setBackgroundColor(mainColor);
            mDateTv.setTextColor(Color.WHITE);
        } else {
            mSelectedBackground.setVisibility(INVISIBLE);
            // Neighbouring-month days are greyed before the today check, so today shown in another
            // month's row stays grey.
            if (day.getState() == State.PAST_MONTH || day.getState() == State.NEXT_MONTH) {
                mDateTv.setTextColor(grey);
            } else if (date.equals(mToday)) {
                mDateTv.setTextColor(mainColor);
            } else {
                mDateTv.setTextColor(Color.BLACK);
            }
        }

        // Keyed by the date's string form, so the keys put into the mark data must use the same
        // form; an absent key means no dot.
        String mark = Utils.loadMarkData().get(date.toString());
        if (mark == null) {
            mMarker.setVisibility(INVISIBLE);
        } else {
            mMarker.setVisibility(VISIBLE);
            mMarker.setBackgroundColor("1".equals(mark) ? grey : mainColor);
        }
        super.refreshContent();
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}
