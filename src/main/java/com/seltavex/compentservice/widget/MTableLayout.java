/*
 * A TabLayout subclass with only the three view constructors, each passing straight to the parent,
 * so it behaves as TabLayout does and can be named in layout XML.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The tab strip of the teacher's home: a material TabLayout whose tabs fill its width when they
 * fit and scroll when they don't.
 */
public class MTableLayout extends TabLayout {

    public MTableLayout(Context context) {
        super(context);
    }

    public MTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
