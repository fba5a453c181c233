/*
 * A lazily made single instance wraps its own private preferences file, opened with the context
 * Utils.getApp() returns, so callers need no context. Texts are stored under keys the callers
 * choose, and an absent key reads as "".
 */
package com.brasavia.imageselector.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltavex.library_utils.Utils;

/**
 * Texts the classroom screens keep between runs (when each box was last joined, the broadcast in
 * progress), in a preferences file of their own.
 */
public class SPUtils {

    private static final String FILE = "classroom_sp";
    private static SPUtils sInstance;

    private final SharedPreferences mPreferences;

    private SPUtils(Context context) {
        mPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so threads that call it first at the same moment still share one instance.
     */
    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils(Utils.getApp());
        }
        return sInstance;
    }

    public void put(String key, String value) {
        // apply writes in the background, and getString sees the new value at once.
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * The text kept under key; "" when there is none.
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }
}
