/*
 * A TabLayout that makes itself and its ViewPager visible once the two are joined, so a layout can
 * keep both gone until a screen attaches pages.
 */
package com.seltavex.libraryframework.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The tabs of common_tab_layout_head.xml, which holds tabs and pages, all gone, under each id
 * that its screens look up: the tabs that a screen joins to its pages show, with the pages.
 */
public class HeadTabLayout extends TabLayout {

    public HeadTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        // A null pager detaches the tabs but leaves both visibilities as they are; only a real
        // pager makes the tabs and pages appear.
        if (viewPager != null) {
            setVisibility(VISIBLE);
            viewPager.setVisibility(VISIBLE);
        }
    }
}
