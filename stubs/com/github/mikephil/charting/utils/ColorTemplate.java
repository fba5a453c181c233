// Stand-in for MPAndroidChart's ColorTemplate (not served): a set of colours for data sets.
package com.github.mikephil.charting.utils;

/**
 * These colours differ from MPAndroidChart's own MATERIAL_COLORS, which holds other shades of the
 * same four hues.
 */
public class ColorTemplate {

    /** Green, amber, red and blue of the Material palette. */
    public static final int[] MATERIAL_COLORS = {0xFF4CAF50, 0xFFFFC107, 0xFFF44336, 0xFF2196F3};

    private ColorTemplate() {
    }
}
