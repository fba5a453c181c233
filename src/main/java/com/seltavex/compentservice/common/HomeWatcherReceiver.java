/*
 * Receives the broadcast sent when system dialogs close and passes only the Home-key case on to
 * the one listener given to setHomeListener.
 */
package com.seltavex.compentservice.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Listens to ACTION_CLOSE_SYSTEM_DIALOGS and tells the listener when its reason is the Home key.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

    /**
     * While this is null the broadcast is ignored; a later setHomeListener replaces the earlier
     * listener.
     */
    private HomeListener mHomeListener;

    public void setHomeListener(HomeListener listener) {
        mHomeListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        // A missing extra gives null, which fails the equals test, so only the exact "homekey"
        // reason calls the listener.
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) && mHomeListener != null) {
            mHomeListener.onHomeClick();
        }
    }

    public interface HomeListener {
        void onHomeClick();
    }
}
