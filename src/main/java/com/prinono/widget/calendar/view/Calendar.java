/*
 * showDate turns the seed date into 42 Day cells through fillDays, and onDraw gives the per-page
 * renderer the cell size and then every cell. A touch becomes a cell by dividing the press point
 * by the cell size, and onClickDay reports that cell's day through the listener. The grid is
 * filled only by showDate, so a page draws nothing until it has been called.
 */
package com.prinono.widget.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.prinono.widget.calendar.Utils;
import com.prinono.widget.calendar.component.CalendarAttr;
import com.prinono.widget.calendar.component.State;
import com.prinono.widget.calendar.interf.IDayRenderer;
import com.prinono.widget.calendar.interf.OnSelectDateListener;
import com.prinono.widget.calendar.model.CalendarDate;
import com.prinono.widget.calendar.model.Day;

/**
 * One month page: six rows of seven days around the seed date's month, the selected date marked
 * SELECT and days of the neighbouring months PAST_MONTH / NEXT_MONTH. A tap on a day selects it;
 * a day of another month also asks the pager to turn.
 */
@SuppressLint("ViewConstructor")
public class Calendar extends View {

    /**
     * Six rows always hold a month: at most 6 leading days plus 31 days is 37 cells, fewer than
     * 42.
     */
    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private final CalendarAttr calendarAttr;
    private final IDayRenderer dayRenderer;
    private final OnSelectDateListener onSelectDateListener;
    /**
     * Stays all null until showDate runs; onDraw checks days[0][0] for that.
     */
    private final Day[][] days = new Day[ROWS][COLUMNS];
    private CalendarDate seedDate = new CalendarDate();
    /**
     * May be null or in another month; then no cell becomes SELECT, since equals is false for
     * both.
     */
    private CalendarDate selectedDate;
    private float downX;
    private float downY;
    /**
     * Largest move between down and up that still counts as a tap.
     */
    private final int touchSlop;

    public Calendar(Context context, OnSelectDateListener onSelectDateListener, CalendarAttr attr, IDayRenderer dayRenderer) {
        super(context);
        this.onSelectDateListener = onSelectDateListener;
        this.calendarAttr = attr;
        this.dayRenderer = dayRenderer;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Shows seed's month, with selected marked when it falls on this page.
     */
    public void showDate(CalendarDate seed, CalendarDate selected) {
        this.seedDate = seed;
        this.selectedDate = selected;
        fillDays();
        invalidate();
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    private void fillDays() {
        int year = seedDate.getYear();
        int month = seedDate.getMonth();
        // leading counts previous-month cells before day 1: firstWeekDay - 1 for a Sunday-first
        // row, (firstWeekDay + 5) % 7 for a Monday-first row, e.g. firstWeekDay 2 gives 1 and 0.
        // The grid needs leading in 0..6, which holds for firstWeekDay 1..7.
        int firstWeekDay = Utils.getFirstDayWeekPosition(year, month);
        int leading = calendarAttr.getWeekArrayType() == CalendarAttr.WeekArrayType.Monday
                ? (firstWeekDay + 5) % 7 : firstWeekDay - 1;
        int monthDays = Utils.getMonthDays(year, month);
        // The neighbour months come from modifyMonth so January and December wrap into the
        // adjacent year; previousDays lets the leading cells count back from the previous month's
        // last day.
        CalendarDate previous = seedDate.modifyMonth(-1);
        int previousDays = Utils.getMonthDays(previous.getYear(), previous.getMonth());
        CalendarDate next = seedDate.modifyMonth(1);
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                // index is the 1-based day of the shown month for this cell. With leading 3, row 0
                // col 0 gives index -2, drawn as day previousDays - 2 (the 28th after a 30-day
                // month), and col 3 gives index 1.
                int index = row * COLUMNS + col - leading + 1;
                CalendarDate date;
                State state;
                if (index < 1) {
                    date = new CalendarDate(previous.getYear(), previous.getMonth(), previousDays + index);
                    state = State.PAST_MONTH;
                } else if (index > monthDays) {
                    // Cells past the month end count on from 1 in the next month; at most 42 - 28
                    // = 14 of them, so the day is always valid.
                    date = new CalendarDate(next.getYear(), next.getMonth(), index - monthDays);
                    state = State.NEXT_MONTH;
                } else {
                    date = new CalendarDate(year, month, index);
                    // Only days of the shown month can be SELECT; a selected date in a
                    // neighbouring month shows as PAST_MONTH or NEXT_MONTH.
                    state = date.equals(selectedDate) ? State.SELECT : State.CURRENT_MONTH;
                }
                days[row][col] = new Day(state, date, row, col);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to draw without a renderer or before showDate has filled the grid.
        if (dayRenderer == null || days[0][0] == null) {
            return;
        }
        // Integer division drops remainder pixels at the right and bottom; width 1000 gives cells
        // of 142 that cover 994.
        dayRenderer.setCellSize(getWidth() / COLUMNS, getHeight() / ROWS);
        for (Day[] row : days) {
            for (Day day : row) {
                dayRenderer.drawDay(canvas, day);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on down is what makes the view receive the matching up event.
                return true;
            case MotionEvent.ACTION_UP:
                // A tap counts only when the finger moved less than touchSlop on both axes, so a
                // swipe that turns the pager selects nothing; a zero-sized view is ignored.
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop
                        && getWidth() > 0 && getHeight() > 0) {
                    // The cell is found from the press point, not the release point; min clamps a
                    // press on the far edge, e.g. downX equal to the width gives 7, clamped to 6.
                    int col = Math.min((int) (downX / (getWidth() / (float) COLUMNS)), COLUMNS - 1);
                    int row = Math.min((int) (downY / (getHeight() / (float) ROWS)), ROWS - 1);
                    onClickDay(days[row][col]);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onClickDay(Day day) {
        if (day == null || onSelectDateListener == null) {
            return;
        }
        // The turn request goes out before the date, so the listener sees the month change before
        // the selection.
        if (day.getState() == State.PAST_MONTH) {
            onSelectDateListener.onSelectOtherMonth(-1);
        } else if (day.getState() == State.NEXT_MONTH) {
            onSelectDateListener.onSelectOtherMonth(1);
        }
        onSelectDateListener.onSelectDate(day.getDate());
    }
}
