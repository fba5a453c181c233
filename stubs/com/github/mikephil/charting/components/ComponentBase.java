// Stand-in for MPAndroidChart's ComponentBase (not served): what axes, legend and description share:
// whether they are enabled, and their text colour, size and typeface.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {

    private boolean mEnabled = true;
    private int mTextColor = 0xFF000000;
    private float mTextSize = 10f;
    private Typeface mTypeface;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        // Kept as given; MPAndroidChart clamps the size to 6 to 24 dp and converts it to pixels.
        mTextSize = size;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }
}
