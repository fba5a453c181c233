/*
 * One static helper that converts dp to pixels using the context's display metrics.
 */
package com.prinono.widget.fastscan.view;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size conversions for the scan and code views.
 */
public class QRCodeUtil {

    private QRCodeUtil() {
    }

    public static int dp2px(Context context, float dpValue) {
        // The cast truncates, so 1.5 dp at density 3.0 gives 4.5, stored as 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
