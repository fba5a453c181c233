/*
 * Keeps the open activities in one list guarded by the instance lock. Additions go to the end, so
 * the newest is last, and finishAllActivity finishes them all and empties the list.
 */
package com.seltavex.libraryframework.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities of the app, oldest first. BaseApplication adds each activity when it is created
 * and removes it when it is destroyed.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // An activity already listed is not added twice.
        if (activity != null && !mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The newest activity; null when none is open.
     */
    public synchronized Activity currentActivity() {
        // With A opened and then B, the list is [A, B] and B is returned.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /**
     * Finishes every open activity.
     */
    public synchronized void finishAllActivity() {
        // Walks a copy, so a removeActivity reached on this thread during finish cannot change the
        // list being iterated. The lock is reentrant.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }

    /**
     * Leaves the app: every activity is finished.
     */
    public void AppExit() {
        finishAllActivity();
    }
}
