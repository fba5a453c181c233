/*
 * Process-wide holder that gets an IPhone from PhoneFactory on register. It forwards lock, unlock
 * and lock-state queries to it. register must come before the other calls, because mPhone starts
 * null and unRegister sets it back to null. Ending a lock also disposes any active RxJava
 * subscription held in disposable.
 */
package com.brasavia.classroom.phone.lock;

import android.content.Context;
import android.util.Log;

import com.brasavia.classroom.phone.api.IPhone;
import com.brasavia.classroom.phone.api.PhoneFactory;

import io.reactivex.disposables.Disposable;

public class PhoneLockManager {
    private static final String TAG = "PhoneLockManager";

    private Disposable disposable;
    private IPhone mPhone;

    private static PhoneLockManager mInstance;

    private static final long TIME = 3 * 1000;

    /**
     * Synchronized on the class, so concurrent first calls create only one manager.
     */
    public static synchronized PhoneLockManager instance() {
        if (mInstance == null) {
            mInstance = new PhoneLockManager();
        }
        return mInstance;
    }

    public void postBeginLock() {
        mPhone.lockDevice();

        Log.i("BroadcastManager", "postEndLock ");
    }

    public void postEndLock() {
        mPhone.unlockDevice();

        Log.i("BroadcastManager", "postEndLock ");
        // Runs after unlockDevice, so a subscription is stopped only once the unlock broadcasts
        // have been sent.
        stopCheckState();
    }

    public boolean isLock() {
        return mPhone.isLock();
    }

    public void unRegister(Context context) {
        if (mPhone != null) {
            mPhone.unRegister(context);
        }
        mPhone = null;
    }

    public void register(Context context) {
        // Each register builds a new phone, so its lock flag starts false again.
        mPhone = PhoneFactory.getCurrPhone();
        mPhone.register(context);
    }

    public boolean isRunning() {
        return disposable != null && !disposable.isDisposed();
    }

    private void stopCheckState() {
        // Disposes only a live subscription, so repeated calls or a null field do nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
