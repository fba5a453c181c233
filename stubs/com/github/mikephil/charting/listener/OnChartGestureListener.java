// Stand-in for MPAndroidChart's OnChartGestureListener (not served): the code only ever clears it
// (passes null), and the stand-in charts have no gestures to report, so it has no calls.
package com.github.mikephil.charting.listener;

public interface OnChartGestureListener {
}
