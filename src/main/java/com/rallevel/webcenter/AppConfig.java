/*
 * Tracks the app's activities and foreground state from one Application's lifecycle callbacks.
 * init registers the static callback set once. From then on, every create, start or resume moves
 * that activity to the end of sActivityList, so its last element is the top activity, and destroy
 * drops it. appCount counts activities that are started but not yet stopped. A start while
 * isRunInBackground is set posts ControlEvent.APP_BACK on the default EventBus, and the stop that
 * brings the count to zero posts APP_LEAVE.
 */
package com.rallevel.webcenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class AppConfig {

    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;
    /**
     * Ordered from oldest to most recently shown; the last element is treated as the top activity.
     */
    private static LinkedList<Activity> sActivityList = new LinkedList<>();
    private static Application.ActivityLifecycleCallbacks mCallbacks;
    private static final String TAG_VIEW = "floatView";

    private AppConfig() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    static {
        // Built in a static block so the callback object exists before init registers it.
        mCallbacks = new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setTopActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                setTopActivity(activity);
                // Switching screens starts the new activity before the old one stops, e.g. the
                // count goes 1 → 2 → 1, so it only reaches zero when no activity is visible.
                appCount++;
                // isRunInBackground starts true, so the very first start after launch also posts
                // APP_BACK.
                if (isRunInBackground) {
                    back2App(activity);
                }
            }

            @Override
            public void onActivityResumed( Activity activity) {
                setTopActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                if (appCount == 0) {
                    leaveApp(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears the keep-screen-on view before dropping the activity, so the list never
                // keeps destroyed activities.
                removeFloatView(activity);
                //移除之前存在 List 中的 Activity
                sActivityList.remove(activity);
            }
        };
    }

    /**
     * Init utils.
     * <p>Init it in the class of Application.</p>
     *
     * @param context context
     */
    public static void init(@NonNull final Context context) {

        // Only the first call registers; later calls, even with another context, are ignored, so
        // the callbacks are never registered twice.
        if (sApplication == null) {
            sApplication = ((Application) context.getApplicationContext());
            sApplication.registerActivityLifecycleCallbacks(mCallbacks);
        }
    }

    /**
     * Return the context of Application object.
     *
     * @return the context of Application object
     */
    public static Application getApp() {
        if (sApplication != null) return sApplication;
        // Any use before init fails at once with this exception.
        throw new NullPointerException("u should init first");
    }

    public static void setTopActivity(Activity activity) {
        // Example: with the list [A, B], resuming A removes and re-adds it, giving [B, A]; an
        // activity that is already last is left alone, and a new one is appended.
        if (sActivityList.contains(activity)) {
            //假如发现 list 里有 stack 了，检查其是否处在显示状态
            if (!sActivityList.getLast().equals(activity)) {
                // 假如现在 top 的 Activity 不是该 Activity，则将其移除出 List
                sActivityList.remove(activity);
                //再把这个 导致 top 不正确的 Activity 放到最上面
                sActivityList.addLast(activity);
            }
        } else {
            sActivityList.addLast(activity);
        }
    }

    /**
     * Returns the live list itself, so changes made by callers affect the tracking.
     */
    public static LinkedList<Activity> getActivityList() {
        return sActivityList;
    }

    public static Activity getTopActivity() {
        if (getActivityList().isEmpty()) {
            // Null when no activity has been created yet or all of them were destroyed.
            return null;
        } else {
            return getActivityList().getLast();
        }
    }

    /**
     * 找到 activity 对应的根布局下的 tag == TAG_VIEW 的 View，没有则创建一个
     */
    private static View findFloatView() {
        // Returns null when no activity is tracked or its content root is not a FrameLayout.
        Activity topActivity = getTopActivity();
        if (topActivity == null) return null;
        View decorView = topActivity.findViewById(android.R.id.content);
        if (decorView instanceof FrameLayout) {
            FrameLayout mDecorView = ((FrameLayout) decorView);
            View view = mDecorView.findViewWithTag(TAG_VIEW);
            if (view == null) {
                view = new View(topActivity);
                // A 5×5 pixel view is enough because it only carries the keep-screen-on flag for
                // the window.
                view.setLayoutParams(new FrameLayout.LayoutParams(5, 5));
                mDecorView.addView(view);
            }
            view.setKeepScreenOn(true);
            return view;
        }
        return null;
    }

    /**
     * 移除 activity 对应的根布局下的 tag == TAG_VIEW 的 View
     */
    private static void removeFloatView(Activity activity) {
        if (activity == null) return;
        View decorView = activity.findViewById(android.R.id.content);
        if (decorView instanceof FrameLayout) {
            FrameLayout mDecorView = ((FrameLayout) decorView);
            View view = mDecorView.findViewWithTag(TAG_VIEW);
            if (view != null) {
                // Turns the flag off before removing the view, so the screen may sleep again.
                view.setKeepScreenOn(false);
                mDecorView.removeView(view);
            }
        }
        return;
    }

    /**
     * Shared by the callbacks above; these starting values make the first start count as coming
     * back to the app.
     */
    private static boolean isRunInBackground = true;
    private static int appCount = 0;

    /**
     * 返回到前台
     */
    private static void back2App(Activity activity) {
        isRunInBackground = false;
        EventBus.getDefault().post(new ControlEvent(ControlEvent.APP_BACK));
    }

    /**
     * 离开应用
     */
    private static void leaveApp(Activity activity) {
        isRunInBackground = true;
        EventBus.getDefault().post(new ControlEvent(ControlEvent.APP_LEAVE));
    }

}
