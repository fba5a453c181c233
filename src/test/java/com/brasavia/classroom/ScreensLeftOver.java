/*
 * Resets and tears down the program's screen bookkeeping between tests. freshProcess rewrites
 * private statics by reflection and initialises AppScreenConfig again. forget unregisters every
 * tracked activity, with all its fragments and their children, from the default EventBus and then
 * empties the activity list.
 */
package com.brasavia.classroom;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brasavia.rtsp.utils.AppScreenConfig;
import com.seltavex.compentservice.utils.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * The program keeps its screens in process-wide state (AppScreenConfig's activity list and foreground count,
 * EventBus, the last tap time): Robolectric runs every test in one process, so each test starts that state
 * as a new process would have it, and a test that ends with screens still open takes them out of it.
 */
public final class ScreensLeftOver {

    private ScreensLeftOver() {
    }

    /** The state as the program's start leaves it in a new process. */
    public static void freshProcess() throws ReflectiveOperationException {
        // The fields are set before init runs, so init works from the values a new process starts
        // with: no application, running in the background, no foreground screens and an empty
        // list.
        setStatic(AppScreenConfig.class, "sApplication", null);
        setStatic(AppScreenConfig.class, "isRunInBackground", true);
        setStatic(AppScreenConfig.class, "appCount", 0);
        AppScreenConfig.getActivityList().clear();
        AppScreenConfig.init(RuntimeEnvironment.getApplication());
        // The last click time is set to 0 so a tap from the previous test is not remembered.
        setStatic(CommonUtil.class, "sLastClickTime", 0L);
    }

    /**
     * Writes a static field even when it is private. getDeclaredField looks only on the named
     * class itself, and a missing field throws NoSuchFieldException to the caller.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static void forget() {
        // The loop iterates over a copy, so the live list changes only through the clear at the
        // end.
        List<Activity> activities = new ArrayList<>(AppScreenConfig.getActivityList());
        for (Activity activity : activities) {
            unregister(activity);
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    forget(fragment);
                }
            }
        }
        AppScreenConfig.getActivityList().clear();
    }

    private static void forget(Fragment fragment) {
        unregister(fragment);
        // Child fragments are read only from added fragments, because getChildFragmentManager
        // throws on a fragment that has no host.
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                forget(child);
            }
        }
    }

    private static void unregister(Object subscriber) {
        // Only registered objects are unregistered, so screens and fragments that never subscribed
        // are skipped.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
