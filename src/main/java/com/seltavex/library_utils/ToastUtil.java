/*
 * Shows toasts from any thread with the application context, keeping one toast on screen at a
 * time. Every public call ends in show, which drops null input, posts itself again to the main
 * looper when called off it, cancels the toast still showing and shows the new one. sToast is read
 * and written only on the main thread, so no lock guards it.
 */
package com.seltavex.library_utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts on the application context. A new toast replaces the one still showing.
 */
public class ToastUtil {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * The toast shown last; show cancels it before making the next one.
     */
    private static Toast sToast;

    public static void showShort(CharSequence message) {
        show(Utils.getApp(), message, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        show(Utils.getApp(), message, Toast.LENGTH_LONG);
    }

    /**
     * Shows a long toast from any thread: off the main thread it is posted to the main looper.
     */
    public static void showLongSafe(CharSequence message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showLong(message);
        } else {
            MAIN_HANDLER.post(() -> showLong(message));
        }
    }

    /**
     * Shows a toast for about the given time: values up to 2000 are taken as Toast.LENGTH_SHORT
     * (values 0 and 1 are the Toast constants themselves), longer ones as Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, CharSequence message, int duration) {
        // Example: 1 (LENGTH_LONG) and 3500 give LENGTH_LONG; 0, 1500, 2000 and negative values
        // give LENGTH_SHORT.
        int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        show(context, message, length);
    }

    private static void show(Context context, CharSequence message, int length) {
        if (context == null || message == null) {
            return;
        }
        // Off the main thread the same call is posted again, so the toast is always made on the
        // main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN_HANDLER.post(() -> show(context, message, length));
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), message, length);
        sToast.show();
    }
}
