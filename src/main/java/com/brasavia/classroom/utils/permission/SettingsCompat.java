/*
 * Two static helpers: a check of the overlay permission and a jump to the settings page that
 * grants it.
 */
package com.brasavia.classroom.utils.permission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The permission to draw over other apps, which the floating broadcast button and the casting
 * overlay need.
 */
public class SettingsCompat {

    private SettingsCompat() {
    }

    /**
     * Whether this app may show windows over other apps; always so before Android 6.
     */
    public static boolean canDrawOverlays(Context context) {
        // Before Android 6 the permission comes with the install, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user grants it, for this app; the general page when the
     * phone has no page per app.
     */
    public static void manageDrawOverlays(Context context) {
        // No page to open before Android 6, in line with canDrawOverlays returning true there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        // Needed because context may be an application context, which can only start activities in
        // a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This second start is not caught: with no overlay page at all, the
            // ActivityNotFoundException reaches the caller.
            Intent general = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            general.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(general);
        }
    }
}
