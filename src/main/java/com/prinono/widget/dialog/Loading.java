/*
 * Keeps a single non-cancelable progress SweetAlertDialog in static fields, with the context it
 * was built for. show rebuilds it whenever it is called with another context, and unInit dismisses
 * it and drops both references.
 */
package com.prinono.widget.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * One progress dialog for a screen: init creates it for the screen's context, show and dismiss
 * toggle it, unInit lets it go when the screen closes.
 */
public class Loading {

    private static SweetAlertDialog sDialog;
    private static Context sContext;

    private Loading() {
    }

    public static void init(Context context) {
        // Dismisses and forgets any earlier dialog so only one exists.
        unInit();
        sContext = context;
        sDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE).setTitleText("加载中...");
        sDialog.setCancelable(false);
    }

    /**
     * Shows the dialog; a context other than the one given to init gets a dialog of its own.
     */
    public static void show(Context context) {
        // Compares the context by identity, so a new screen always gets a new dialog.
        if (sDialog == null || sContext != context) {
            init(context);
        }
        // A finishing activity gets the dialog built but not shown.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!sDialog.isShowing()) {
            sDialog.show();
        }
    }

    public static void dismiss() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
        }
    }

    public static void unInit() {
        // Clearing sContext drops the static hold on the screen's context.
        dismiss();
        sDialog = null;
        sContext = null;
    }
}
