/*
 * ViewPager whose height can be fixed from code and which can be turned by whole pages when a day
 * of another month is tapped. Page numbers stand for months only relative to CURRENT_DAY_INDEX, so
 * the adapter and any page lookup must use that same base.
 */
package com.prinono.widget.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of month pages. Page CURRENT_DAY_INDEX shows the month the adapter starts from; the
 * pages before and after it show the months before and after.
 */
public class MonthPager extends ViewPager {

    /**
     * Starting here leaves 1000 pages before the starting month for paging back.
     */
    public static final int CURRENT_DAY_INDEX = 1000;

    private int viewHeight;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fixed height of the pager in pixels; 0 keeps the height from the layout.
     */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            // Replaces whatever height the parent offers with exactly viewHeight.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Turns offset pages (months) from the current one.
     */
    public void selectOtherMonth(int offset) {
        // offset is -1 or 1 when it comes from onSelectOtherMonth; ViewPager clamps the page to
        // its adapter's range.
        setCurrentItem(getCurrentItem() + offset);
    }
}
