/*
 * Both shared overloads end in share, which builds one plain-text message and opens the system
 * chooser with it. Nothing is sent by this code itself.
 */
package com.seltavex.compentservice.utils.shared;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shares a link (course, micro-lesson, page) with its title and description. The Umeng panel is
 * not available, so the system's share sheet offers the apps that take text.
 */
public class UmengShareUtils {

    /**
     * Shares url; the picture of the share is the drawable thumbResId.
     */
    public void shared(Activity activity, int thumbResId, String url, String title, String description) {
        share(activity, url, title, description);
    }

    /**
     * Shares url; the picture of the share is at thumbUrl.
     */
    public void shared(Activity activity, String thumbUrl, String url, String title, String description) {
        share(activity, url, title, description);
    }

    private void share(Activity activity, String url, String title, String description) {
        // A null activity returns with nothing shown, since neither a toast nor the chooser can be
        // started without it.
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "分享地址不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(description)) {
            text.append(description).append('\n');
        }
        text.append(url);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject gets the title even when it is empty or null; apps that read only EXTRA_TEXT
        // still get it on the first line.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            // Only a missing share target is caught; it becomes a toast saying no app can share.
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以分享的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
