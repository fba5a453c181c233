// Stand-in for MPAndroidChart's ViewPortHandler (not served): the drawing area handed to value
// formatters. The stand-in draws no values, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
