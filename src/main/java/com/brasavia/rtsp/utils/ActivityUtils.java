package com.brasavia.rtsp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Static helpers over the activity list kept by AppScreenConfig. The last element of that list is
 * treated as the top activity.
 */
public class ActivityUtils {

    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private ActivityUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Return whether the activity exists.
     *
     * @param pkg The name of the package.
     * @param cls The name of the class.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isActivityExists(@NonNull final String pkg,
                                           @NonNull final String cls) {
        // The activity counts as existing only when resolveActivity, Intent.resolveActivity and
        // queryIntentActivities all find it. If any one fails, this returns false.
        Intent intent = new Intent();
        intent.setClassName(pkg, cls);
        //noinspection SimplifiableIfStatement
        if (AppScreenConfig.getApp().getPackageManager().resolveActivity(intent, 0) == null ||
                intent.resolveActivity(AppScreenConfig.getApp().getPackageManager()) == null ||
                AppScreenConfig.getApp().getPackageManager().queryIntentActivities(intent, 0).size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Return whether the activity exists in stack.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isActivityExistsInStack(@NonNull final Activity activity) {
        for (Activity aActivity : AppScreenConfig.getActivityList()) {
            // Compares with equals, so this matches this instance, not another instance of the
            // same class.
            if (aActivity.equals(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return whether the activity exists in stack.
     *
     * @param clazz The activity's class.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isActivityExistsInStack(@NonNull final Class<?> clazz) {
        for (Activity aActivity : AppScreenConfig.getActivityList()) {
            // Matches the exact class only. Subclasses of clazz do not match.
            if (aActivity.getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return whether the activity is at the top of the stack.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isTopActivity(@NonNull final Activity activity) {
        Activity topActivity = getTopActivity();
        return topActivity != null && topActivity.equals(activity);
    }

    /**
     * Return whether the activity is at the top of the stack.
     *
     * @param clazz The activity's class.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isTopActivity(@NonNull final Class<?> clazz) {
        Activity topActivity = getTopActivity();
        return topActivity != null && topActivity.getClass().equals(clazz);
    }


    /**
     * Return the activity at the top of the stack.
     *
     * @return the activity at the top of the stack
     */
    public static Activity getTopActivity() {
        // An empty list returns null without trying the reflection path below.
        if (AppScreenConfig.getActivityList().isEmpty()) {
            return null;
        }
        Activity topActivity = AppScreenConfig.getActivityList().getLast();
        // The reflection path below runs only when the last entry itself is null.
        if (topActivity != null) {
            return topActivity;
        }
        // Reads ActivityThread's private mActivities map and returns the first record the map
        // yields whose paused flag is false. Any reflection exception is printed and ends in null.
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            if (activities == null) return null;
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    // Records the found activity so that later calls find it in the list.
                    AppScreenConfig.setTopActivity(activity);
                    return activity;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Close the activities until.
     *
     * @param clazz The activity's class.
     */
    public static void closeActivityUntil(@NonNull final Class<?> clazz) {
        // Walks from the top (last) downwards, finishing each activity until the first one of
        // clazz, which stays open. If none matches, all are finished. It iterates a copy so that
        // changes to the shared list do not affect the loop.
        List<Activity> tempList = new LinkedList<>();
        tempList.addAll(AppScreenConfig.getActivityList());
        Collections.reverse(tempList);
        for (Activity activity : tempList) {
            if (activity.getClass().equals(clazz)) return;
            activity.finish();
        }
    }

    /**
     * Close the top activity.
     * @param clazz The activity's class.
     */
    public static void closeTopActivity(@NonNull final Class<?> clazz) {
        // Finishes the top activity only when its class is exactly clazz. Otherwise nothing
        // happens.
        Activity topActivity = getTopActivity();
        if (topActivity != null && topActivity.getClass().equals(clazz)) {
            topActivity.finish();
        }
    }

    /**
     * Close the activity
     *
     * @param clazz The activity's class.
     */
    public static void closeActivity(@NonNull final Class<?> clazz) {
        // Finishes only the first activity of clazz in list order, the one lowest in the stack,
        // not every instance.
        List<Activity> tempList = new LinkedList<>(AppScreenConfig.getActivityList());
        for (Activity activity : tempList) {
            if (activity.getClass().equals(clazz)) {
                activity.finish();
                return;
            }
        }
    }
}
