/*
 * Writes log lines through android.util.Log.println. The *Tag methods pass their own tag, while i
 * and e pass the caller's simple class name. log joins the contents and uses DEFAULT_TAG for a
 * null or empty tag. cleanLogs separately empties the log folder under the app's cache folder.
 */
package com.seltavex.library_utils;

import android.util.Log;

import java.io.File;

/**
 * Log helper with an explicit tag (the *Tag methods) or the caller's class name as tag. The
 * contents are joined with spaces.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";
    /**
     * Folder of the app's log files, below its cache folder.
     */
    private static final String LOG_DIR = "log";

    public static void vTag(String tag, Object... contents) {
        log(Log.VERBOSE, tag, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, callerTag(), contents);
    }

    public static void iTag(String tag, Object... contents) {
        log(Log.INFO, tag, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, callerTag(), contents);
    }

    public static void eTag(String tag, Object... contents) {
        log(Log.ERROR, tag, contents);
    }

    /**
     * Deletes the log files in the app's log folder.
     */
    public static void cleanLogs() {
        // A missing folder makes listFiles return null, so nothing is done; subfolders are left
        // alone.
        File[] files = new File(Utils.getApp().getCacheDir(), LOG_DIR).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                Log.w(DEFAULT_TAG, "cannot delete " + file);
            }
        }
    }

    private static void log(int priority, String tag, Object... contents) {
        StringBuilder builder = new StringBuilder();
        if (contents == null) {
            builder.append("null");
        } else {
            for (Object content : contents) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                // A Throwable becomes its full stack trace, whose first line already holds its
                // toString. Other values, null included, go through String.valueOf.
                builder.append(content instanceof Throwable
                        ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
            }
        }
        Log.println(priority, tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, builder.toString());
    }

    private static String callerTag() {
        // Unlike KLog's tag, this one has no line number. The frames of callerTag and of i or e
        // belong to LogUtils and are skipped.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(LogUtils.class.getName())) {
                String className = element.getClassName();
                return className.substring(className.lastIndexOf('.') + 1);
            }
        }
        return DEFAULT_TAG;
    }
}
