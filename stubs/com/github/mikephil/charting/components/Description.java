// Stand-in for MPAndroidChart's Description (not served): the chart's description text, which can be
// turned off.
package com.github.mikephil.charting.components;

/**
 * No text is held here; MPAndroidChart's Description keeps one, set with setText.
 */
public class Description extends ComponentBase {
}
