/*
 * Checks that CalendarViewAdapter builds the month page after the selected one and that taps on
 * its cells reach the listener. Selecting 31 January 2024 makes the next page's seed 29 February,
 * the last day of the shorter month. That page is the adapter's pager at the position modulo the
 * pager count. A tap on a previous-month cell selects its date and also reports offset -1 through
 * onSelectOtherMonth, while a tap inside the month only selects.
 */
package com.prinono.widget.calendar;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.prinono.widget.calendar.component.CalendarAttr;
import com.prinono.widget.calendar.component.CalendarViewAdapter;
import com.prinono.widget.calendar.interf.OnSelectDateListener;
import com.prinono.widget.calendar.model.CalendarDate;
import com.prinono.widget.calendar.view.Calendar;
import com.prinono.widget.calendar.view.MonthPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewAdapterTest {

    @Test
    public void pagesFollowTheSelectedMonthAndTapsOnOtherMonthsTurnThePager() {
        List<CalendarDate> selected = new ArrayList<>();
        List<Integer> turns = new ArrayList<>();
        CalendarViewAdapter adapter = new CalendarViewAdapter(RuntimeEnvironment.getApplication(),
                new OnSelectDateListener() {
                    @Override
                    public void onSelectDate(CalendarDate date) {
                        selected.add(date);
                    }

                    @Override
                    public void onSelectOtherMonth(int offset) {
                        turns.add(offset);
                    }
                }, CalendarAttr.WeekArrayType.Monday, null);
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter.notifyDataChanged(new CalendarDate(2024, 1, 31));

        // Pages are positioned around MonthPager.CURRENT_DAY_INDEX, so one past it is the month
        // after the selected date.
        Calendar next = (Calendar) adapter.instantiateItem(container, MonthPager.CURRENT_DAY_INDEX + 1);
        assertEquals(new CalendarDate(2024, 2, 29), next.getSeedDate());
        // The adapter reuses a fixed ring of pages, found by the position modulo the ring's size.
        assertEquals(next, adapter.getPagers().get((MonthPager.CURRENT_DAY_INDEX + 1) % adapter.getPagers().size()));

        // February 2024 starts on a Thursday: with Monday first, the top-left cell is 29 January.
        next.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // At 700 pixels wide, each of the seven columns is 100 pixels. So x 350 is the fourth
        // column, Thursday, and y 150 lies in the second row, the week starting 5 February, which
        // gives 8 February.
        next.layout(0, 0, 700, 600);
        tap(next, 10, 10);
        assertEquals(new CalendarDate(2024, 1, 29), selected.get(0));
        assertEquals(Integer.valueOf(-1), turns.get(0));
        tap(next, 350, 150);
        assertEquals(new CalendarDate(2024, 2, 8), selected.get(1));
        // The tap inside February adds no further month turn.
        assertEquals(1, turns.size());
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same point, 10 milliseconds apart with no meta state, make a
        // plain tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
