/*
 * Lazily creates a single instance tied to the application context, so holding it keeps no
 * activity alive. Each new message cancels the previous toast before showing its own.
 */
package com.seltavex.imagepicker.filepicker;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast for the pickers, replaced by each new message so they don't pile up.
 */
public class ToastUtil {

    private static ToastUtil sInstance;
    private final Context mContext;
    private Toast mToast;

    private ToastUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads cannot both create an instance; the application context of
     * the first caller is the one kept.
     */
    public static synchronized ToastUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ToastUtil(context);
        }
        return sInstance;
    }

    public void showToast(String text) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void showToast(int resId) {
        // The string is resolved through the application context.
        showToast(mContext.getString(resId));
    }
}
