// Stand-in for GSYVideoPlayer's Debuger (not served): writes the player's messages to the log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfLog(String message) {
        // Logs every message; the library's Debuger logs only after Debuger.enable().
        Log.i(TAG, message);
    }

    public static void printfWarning(String message) {
        Log.w(TAG, message);
    }
}
