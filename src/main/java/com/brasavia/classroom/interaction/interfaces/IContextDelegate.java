/*
 * Abstracts a Context holder. Callers can start activities with or without a request code. They
 * receive results through a registered OnActivityResultListener rather than through an Activity.
 */
package com.brasavia.classroom.interaction.interfaces;

import android.content.Context;
import android.content.Intent;

/**
 * 提供context的接口，需要继承该接口，不能直接使用activity
 */

public interface IContextDelegate {
    Context getContext();

    void startActivityDelegate(Intent intent);

    void startActivityForResultDelegate(Intent intent, int requestCode);

    void setOnActivityResultListener(OnActivityResultListener onActivityResultListener);

    interface OnActivityResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
