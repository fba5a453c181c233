/*
 * Drives an endless month pager with three reused Calendar views. Page positions map to views
 * modulo 3, and each page's month is baseDate moved by its distance from
 * MonthPager.CURRENT_DAY_INDEX. So only baseDate and selectedDate need to change to redraw
 * everything. setPrimaryItem tracks the page on screen: notifyDataChanged uses it to realign
 * baseDate, and refreshPages to redraw that page and its two neighbours. All views share one
 * CalendarAttr and one listener, which records a tapped date before passing it on.
 */
package com.prinono.widget.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.prinono.widget.calendar.Utils;
import com.prinono.widget.calendar.interf.IDayRenderer;
import com.prinono.widget.calendar.interf.OnSelectDateListener;
import com.prinono.widget.calendar.model.CalendarDate;
import com.prinono.widget.calendar.view.Calendar;
import com.prinono.widget.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Month pages for a {@link MonthPager}. Three Calendar views are reused in turn: page position p
 * uses getPagers().get(p % 3) and shows the selected date's month moved by
 * p - MonthPager.CURRENT_DAY_INDEX months. A tap on a day selects it on every page.
 */
public class CalendarViewAdapter extends PagerAdapter {

    private static final int PAGER_COUNT = 3;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final CalendarAttr calendarAttr = new CalendarAttr();
    private CalendarDate selectedDate = new CalendarDate();
    /**
     * The date shown on page MonthPager.CURRENT_DAY_INDEX.
     */
    private CalendarDate baseDate = selectedDate;
    /**
     * Position of the page on screen, set by setPrimaryItem. It starts at CURRENT_DAY_INDEX, where
     * baseDate's own month is shown.
     */
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Which position each of the three views was last built for, so destroyItem can tell whether a
     * view has since moved to another page.
     */
    private final int[] pagePositions = new int[PAGER_COUNT];
    private OnCalendarTypeChanged onCalendarTypeChangedListener;

    public CalendarViewAdapter(Context context, final OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView) {
        calendarAttr.setWeekArrayType(weekArrayType);
        OnSelectDateListener selectListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // The selection is stored and drawn on all three views before the caller hears of
                // it.
                selectedDate = date;
                refreshSelection();
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectDate(date);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectOtherMonth(offset);
                }
            }
        };
        for (int i = 0; i < PAGER_COUNT; i++) {
            // The first view takes the given renderer and the others take copies of it, so no two
            // views share one. A null renderer stays null.
            IDayRenderer renderer = i == 0 ? dayView : (dayView == null ? null : dayView.copy());
            calendars.add(new Calendar(context, selectListener, calendarAttr, renderer));
        }
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE makes paging endless in practice, since month offsets come from the
        // position, not from a list.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Example: positions 4 and 7 both use view 1.
        Calendar calendar = calendars.get(position % PAGER_COUNT);
        pagePositions[position % PAGER_COUNT] = position;
        calendar.showDate(baseDate.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX), selectedDate);
        // A reused view may still sit in the container from its previous position. It must be
        // detached first, because addView throws for a child that already has a parent.
        if (calendar.getParent() != null) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        container.addView(calendar, 0);
        return calendar;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // With reuse, view 1 may already be rebuilt for position 7 when position 4 is destroyed,
        // and it must then stay. Only a view still assigned to this position is removed.
        if (pagePositions[position % PAGER_COUNT] == position) {
            container.removeView((View) object);
        }
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /**
     * Selects date and shows its month on the current page.
     */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        // Chosen so the current page shows date's month, since that page adds currentPosition -
        // CURRENT_DAY_INDEX months back. Example: two pages right of the index, baseDate is date
        // minus two months.
        baseDate = date.modifyMonth(MonthPager.CURRENT_DAY_INDEX - currentPosition);
        refreshPages();
    }

    /**
     * Redraws the pages, for example after new mark data.
     */
    public void notifyDataChanged() {
        refreshPages();
    }

    private void refreshPages() {
        // The current page and one page on each side fall into three different slots modulo 3, so
        // all three views are redrawn.
        for (int position = currentPosition - 1; position <= currentPosition + 1; position++) {
            calendars.get(position % PAGER_COUNT)
                    .showDate(baseDate.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX), selectedDate);
        }
    }

    private void refreshSelection() {
        for (Calendar calendar : calendars) {
            // Each view keeps its own seed date, so pages stay on their months and only the
            // highlight changes.
            calendar.showDate(calendar.getSeedDate(), selectedDate);
        }
    }

    /**
     * Marked days, keyed "year-month-day" as CalendarDate.toString(); day renderers read them from
     * Utils.loadMarkData().
     */
    public void setMarkData(HashMap<String, String> markData) {
        // The map is kept in Utils and shared by every calendar, not only this adapter's pages.
        // Nothing is redrawn here; the pages show the new marks after notifyDataChanged().
        Utils.setMarkData(markData);
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged onCalendarTypeChangedListener) {
        this.onCalendarTypeChangedListener = onCalendarTypeChangedListener;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarAttr.getCalendarType();
    }

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }
}
