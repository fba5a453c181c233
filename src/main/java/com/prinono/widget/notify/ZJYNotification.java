/*
 * Posts one notification for a pushed notice. The builder collects the context, the activity to
 * open and the PushNotifyBean. showNotify then builds an intent for that activity, wraps it in a
 * PendingIntent and hands the notification to the NotificationManager. Both setters must have been
 * called with non-null values first, or showNotify does nothing.
 */
package com.prinono.widget.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.seltavex.compentservice.bean.PushNotifyBean;

/**
 * A message notification (channel "message_id") whose tap opens an activity with the pushed
 * notice: "direct_go" set and the notice as JSON under PushNotifyBean.TAG.
 */
public class ZJYNotification {

    private static final String CHANNEL_ID = "message_id";

    private ZJYNotification() {
    }

    public static class ZJYNotificationBuiler {
        private Context context;
        private Class<?> activityClass;
        private PushNotifyBean bean;

        public ZJYNotificationBuiler setActivity(Context context, Class<?> activityClass) {
            this.context = context;
            this.activityClass = activityClass;
            return this;
        }

        public ZJYNotificationBuiler setBundleData(PushNotifyBean bean) {
            this.bean = bean;
            return this;
        }

        public void showNotify() {
            if (context == null || activityClass == null || bean == null) {
                return;
            }
            Intent intent = new Intent(context, activityClass);
            intent.putExtra("direct_go", true);
            // The bean travels as a Gson JSON string, so the receiving activity has to parse it
            // back from this extra.
            intent.putExtra(PushNotifyBean.TAG, new Gson().toJson(bean));
            // NEW_TASK lets the activity start from a non-activity context, such as a service or
            // the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The low 28 bits of the current time give a non-negative int that differs between
            // notices posted in different milliseconds. It is used twice. As the request code, it
            // keeps FLAG_UPDATE_CURRENT from overwriting an earlier notice's extras. As the
            // notification id, it keeps a new notice from replacing the last one. Two notices
            // posted in the same millisecond share both.
            int requestCode = (int) (System.currentTimeMillis() & 0xfffffff);
            // FLAG_IMMUTABLE exists from API 23; older versions get only FLAG_UPDATE_CURRENT.
            int flags = PendingIntent.FLAG_UPDATE_CURRENT
                    | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
            // The app's icon is used when its application info has one; 0 means none, and the
            // platform chat icon is used instead. Auto-cancel removes the notification once it is
            // tapped.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                    .setContentTitle(bean.getTitle())
                    .setContentText(bean.getContent())
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.notify(requestCode, builder.build());
            }
        }
    }
}
