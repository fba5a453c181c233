/*
 * Looks up the top activity in AppManager's stack and turns both a failed lookup and a finishing
 * activity into null, so callers get a live activity or null.
 */
package com.seltavex.compentservice.common;

import android.app.Activity;

import com.seltavex.libraryframework.utils.AppManager;

/**
 * The activity on top, as the framework's activity stack records it, for code that has no
 * activity of its own (permission requests, dialogs).
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * The top activity, or null when none is alive or it is finishing.
     */
    public static Activity getTopActivity() {
        Activity activity;
        // Any runtime failure of the stack lookup ends as null, so callers only ever have to
        // handle null.
        try {
            activity = AppManager.getAppManager().currentActivity();
        } catch (RuntimeException e) {
            return null;
        }
        // A finishing activity counts as none, because it is already on its way out.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }
}
