/*
 * A ViewPager with one flag, mScanScroll, that gates both touch handling and the animation of
 * setCurrentItem.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (setScanScroll(false)); pages then change only
 * through setCurrentItem.
 */
public class NoSrcollViewPage extends ViewPager {

    private boolean mScanScroll = true;

    public NoSrcollViewPage(Context context) {
        super(context);
    }

    public NoSrcollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        mScanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off, touches are neither intercepted nor consumed, so they reach the
        // page's children and swipes don't move the pager.
        return mScanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScanScroll && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Page changes animate only while swiping is on; with it off, setCurrentItem jumps without
        // smooth scrolling.
        super.setCurrentItem(item, mScanScroll);
    }
}
