/*
 * Toggles the soft keyboard for an input view inside a dialog. showInput clears
 * FLAG_ALT_FOCUSABLE_IM so the window can take the keyboard, then focuses the view and shows it.
 * hideInput reverses these steps in the opposite order.
 */
package com.seltavex.compentservice.common;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import me.yokeyword.fragmentation.SupportHelper;

public class DialogUtil {
    public static void showInput(Dialog dialog, View view) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        view.requestFocus();
        SupportHelper.showSoftInput(view);
    }

    public static void hideInput(Dialog dialog, View view) {
        view.clearFocus();
        SupportHelper.hideSoftInput(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }
}
