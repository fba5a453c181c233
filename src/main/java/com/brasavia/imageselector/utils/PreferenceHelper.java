/*
 * Static get and save pairs over one private preferences file, each key holding a single text,
 * mostly JSON. Saves use apply, so the disk write happens in the background while a read right
 * after already sees the new value. Getters give "" rather than null when nothing is stored.
 */
package com.brasavia.imageselector.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The answer work in progress, the user copy of the launcher and the picture paths of the
 * classroom answer screens, kept as texts in preferences.
 */
public class PreferenceHelper {

    private static final String FILE = "classroom_work";
    private static final String KEY_LOCAL_WORK = "local_work";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_PICS_PATH = "pics_path";

    private PreferenceHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        // Each call asks the context again; Android hands back the same SharedPreferences object
        // for the same file name.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * The work being answered, as JSON; "" when there is none.
     */
    public static String getLocalWorkString(Context context) {
        return preferences(context).getString(KEY_LOCAL_WORK, "");
    }

    public static void saveLocalWorkString(Context context, String json) {
        // Saving null removes the key, after which the getter returns "" again.
        preferences(context).edit().putString(KEY_LOCAL_WORK, json).apply();
    }

    public static String getUserInfo(Context context) {
        return preferences(context).getString(KEY_USER_INFO, "");
    }

    public static void saveUserInfo(Context context, String json) {
        preferences(context).edit().putString(KEY_USER_INFO, json).apply();
    }

    public static void savePicsPath(Context context, String paths) {
        // The paths are kept as one text, in whatever form the caller joined them.
        preferences(context).edit().putString(KEY_PICS_PATH, paths).apply();
    }
}
