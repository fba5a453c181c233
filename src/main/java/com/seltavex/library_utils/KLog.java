/*
 * Writes log lines through android.util.Log.println. Every public method passes a priority, a tag
 * and message parts to print, which joins the parts and appends the stack trace of the first
 * Throwable. When the tag is null or empty, print derives one from the call stack. The
 * one-argument overloads always use the caller as the tag.
 */
package com.seltavex.library_utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log helper. Without a tag the calling class and line are used as the tag; several message
 * parts are joined with spaces. A Throwable message part is logged with its stack trace.
 */
public class KLog {

    private static final String DEFAULT_TAG = "KLog";

    /**
     * A single String argument binds here rather than to d(String, Object...), because Java
     * prefers the overload without varargs. So KLog.d("text") logs "text" under the caller's tag.
     */
    public static void d(Object msg) {
        print(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object... objects) {
        print(Log.DEBUG, tag, objects);
    }

    public static void i(Object msg) {
        print(Log.INFO, null, msg);
    }

    public static void i(String tag, Object... objects) {
        print(Log.INFO, tag, objects);
    }

    public static void w(Object msg) {
        print(Log.WARN, null, msg);
    }

    public static void w(String tag, Object... objects) {
        print(Log.WARN, tag, objects);
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object... objects) {
        print(Log.ERROR, tag, objects);
    }

    public static void a(Object msg) {
        print(Log.ASSERT, null, msg);
    }

    public static void a(String tag, Object... objects) {
        print(Log.ASSERT, tag, objects);
    }

    private static void print(int priority, String tag, Object... objects) {
        String finalTag = TextUtils.isEmpty(tag) ? callerTag() : tag;
        StringBuilder builder = new StringBuilder();
        Throwable throwable = null;
        if (objects == null) {
            builder.append("null");
        } else {
            for (Object object : objects) {
                // Only the first Throwable gets its stack trace appended. Every part still shows
                // its toString in the joined text, e.g. "failed java.io.IOException: x" followed
                // by the trace.
                if (object instanceof Throwable && throwable == null) {
                    throwable = (Throwable) object;
                }
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(object);
            }
        }
        String message = builder.toString();
        if (throwable != null) {
            message = message + '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(priority, finalTag, message);
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            // Frame 0 is callerTag itself; skipping all KLog frames reaches the caller and gives a
            // tag such as "MainActivity:42".
            if (!element.getClassName().equals(KLog.class.getName())) {
                String className = element.getClassName();
                String simpleName = className.substring(className.lastIndexOf('.') + 1);
                return simpleName + ":" + element.getLineNumber();
            }
        }
        return DEFAULT_TAG;
    }
}
