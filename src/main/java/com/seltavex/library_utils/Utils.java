/*
 * Keeps the running Application in a static field so code without a Context can reach it. init
 * stores it. getApp returns it, or else looks it up once from the framework by reflection and
 * keeps it, and throws when neither gives one.
 */
package com.seltavex.library_utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * Holds the running Application for code that has no Context of its own.
 */
public final class Utils {

    /**
     * Holds only the Application, which lives as long as the process, so the static reference
     * keeps no activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    private Utils() {
    }

    /**
     * Called once by the Application at start.
     */
    public static void init(Context context) {
        if (context != null) {
            sApplication = (Application) context.getApplicationContext();
        }
    }

    /**
     * The Application given to init, or else the one the framework is running.
     */
    public static Application getApp() {
        if (sApplication != null) {
            return sApplication;
        }
        // ActivityThread.currentApplication is read through reflection; any failure is logged and
        // falls through to the exception below.
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThread.getMethod("currentApplication");
            Application application = (Application) currentApplication.invoke(null);
            if (application != null) {
                sApplication = application;
                return application;
            }
        } catch (Exception e) {
            KLog.e("Utils", e);
        }
        throw new IllegalStateException("Utils is not initialised and no Application is running");
    }
}
