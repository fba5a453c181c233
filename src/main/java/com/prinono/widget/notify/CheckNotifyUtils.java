/*
 * When the app's notifications are switched off, shows a warning dialog whose confirm button opens
 * the system page where the user can turn them on. When they are on, nothing happens.
 * settingsIntent picks that page by Android version.
 */
package com.prinono.widget.notify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.prinono.widget.dialog.SweetAlertDialog;

/**
 * Asks the user to allow notifications when the app's notifications are switched off.
 */
public class CheckNotifyUtils {

    private CheckNotifyUtils() {
    }

    public static void checkNotifySetting(final Activity activity) {
        // Returns without a dialog when notifications are already allowed, so repeated calls show
        // the dialog only while they stay off.
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
            return;
        }
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("通知权限未开启")
                .setContentText("开启后才能及时收到课堂活动、作业和考试消息")
                .setConfirmText("去开启")
                .setCancelText("取消")
                .setConfirmClickListener(dialog -> {
                    // The dialog is dismissed before the settings screen opens, so it is not left
                    // showing underneath.
                    dialog.dismiss();
                    activity.startActivity(settingsIntent(activity));
                })
                .setCancelClickListener(SweetAlertDialog::dismiss)
                .show();
    }

    private static Intent settingsIntent(Activity activity) {
        Intent intent;
        // From Android 8 (API 26) the app's own notification settings page is opened by package
        // name. Older versions get the app details page, addressed with a URI of the form
        // package:<this app's package>.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        return intent;
    }
}
