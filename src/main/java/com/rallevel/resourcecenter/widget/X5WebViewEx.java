/*
 * A subclass with only the three standard view constructors, so it can be declared in XML layouts
 * and built in code.
 */
package com.rallevel.resourcecenter.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view the courseware pages are shown in, usable from a layout.
 */
public class X5WebViewEx extends WebView {

    public X5WebViewEx(Context context) {
        super(context);
    }

    /**
     * A layout inflater calls this two-argument constructor.
     */
    public X5WebViewEx(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public X5WebViewEx(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
