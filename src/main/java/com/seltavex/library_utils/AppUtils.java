/*
 * Reads the app's own label from the PackageManager, using the application context that
 * Utils.getApp returns.
 */
package com.seltavex.library_utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the running app.
 */
public class AppUtils {

    /**
     * The app's label as the launcher shows it; "" when it can't be read.
     */
    public static String getAppName() {
        Context context = Utils.getApp();
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), 0);
            CharSequence label = packageManager.getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            KLog.e("AppUtils", e.getMessage());
            return "";
        }
    }
}
