/*
 * Returns the application context of the Application that Utils holds or finds.
 */
package com.seltavex.library_utils;

import android.content.Context;

/**
 * Application context for adapters and services that hold none.
 */
public class Util {

    public static Context getContext() {
        return Utils.getApp().getApplicationContext();
    }
}
