/*
 * Turns off the shifting look of a BottomNavigationView through its public API. Every label is
 * shown, and items no longer slide sideways when one is selected.
 */
package com.prinono.widget.bottomnavigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Bottom navigation helpers.
 */
public class BottomNavigationViewHelper {

    private BottomNavigationViewHelper() {
    }

    /**
     * Every item keeps its label and its place, whichever is selected (no shifting).
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
