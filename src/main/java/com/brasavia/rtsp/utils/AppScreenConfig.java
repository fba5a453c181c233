/*
 * Keeps app-wide state in static fields: the Application from init, the live activities ordered by
 * their latest lifecycle event, and a count of started activities. The registered callbacks move
 * each created, started or resumed activity to the list's end, so the last entry is treated as the
 * top activity, and the start/stop count detects when the app is entered or left. For role 1 those
 * transitions post a ControlEvent and send online status and reconnect requests through
 * NsConnectManger. The flashing methods add, recolor and remove a small keep-screen-on view, and
 * they, like getApp, throw until init has run.
 */
package com.brasavia.rtsp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brasavia.classroom.connect.NsConnectManger;
import com.brasavia.classroom.event.ControlEvent;
import com.seltavex.compentservice.constant.sp.GlobalVariables;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AppScreenConfig {
    /**
     * Holds the Application rather than an activity, and is set only once, by init.
     */
    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    private static final String TAG_VIEW = "floatView";
    /**
     * Starts true, so the very first onActivityStarted runs back2App.
     */
    private static boolean isRunInBackground = true;
    /**
     * Number of activities started and not yet stopped; reaching zero triggers leaveApp.
     */
    private static int appCount = 0;
    private static Disposable sDisposable;
    private static String OpenClassId = "";// 课程Id
    private static String className = "";// 课程名称

    /**
     * The last element is taken as the top activity; setTopActivity keeps each activity in it at
     * most once.
     */
    private static LinkedList<Activity> sActivityList = new LinkedList<>();

    private static Application.ActivityLifecycleCallbacks mCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            setTopActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            setTopActivity(activity);
            // Example: A starts (1), B starts (2), A stops (1), B stops (0); only the last stop
            // calls leaveApp, and the next start then calls back2App.
            appCount++;
            if (isRunInBackground) {
                back2App(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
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
            // Clears the keep-screen-on view before the activity leaves the list, because
            // stopFlashing only reaches activities still in the list.
            removeFloatView(activity);
            sActivityList.remove(activity);
        }
    };

    private AppScreenConfig() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(@NonNull final Context context) {
        // The null check makes repeated init calls harmless and registers the callbacks only once.
        if (sApplication == null) {
            sApplication = (Application) context.getApplicationContext();
            sApplication.registerActivityLifecycleCallbacks(mCallbacks);
        }
    }

    public static Application getApp() {
        if (sApplication == null) {
            throw new NullPointerException("u should init first");
        }
        return sApplication;
    }

    /**
     * Asks ActivityManager for the running processes and returns true only when one named after
     * this package has IMPORTANCE_FOREGROUND; a missing service or an empty list gives false.
     */
    public static boolean isAppForeground() {
        ActivityManager am = (ActivityManager) getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> info = am.getRunningAppProcesses();
        if (info == null || info.size() == 0) return false;
        for (ActivityManager.RunningAppProcessInfo aInfo : info) {
            if (aInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && aInfo.processName.equals(getApp().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * An activity already last is left alone, one elsewhere is moved to the end, and a new one is
     * appended; getLast cannot fail in the first branch because contains proved the list is
     * non-empty.
     */
    public static void setTopActivity(Activity activity) {
        if (sActivityList.contains(activity)) {
            if (!sActivityList.getLast().equals(activity)) {
                sActivityList.remove(activity);
                sActivityList.addLast(activity);
            }
        } else {
            sActivityList.addLast(activity);
        }
    }

    /**
     * Returns the live list itself, so callers that finish activities while looping should iterate
     * over a copy, as ActivityUtils does.
     */
    public static LinkedList<Activity> getActivityList() {
        return sActivityList;
    }

    /**
     * Return the activity at the top of the stack.
     *
     * @return the activity at the top of the stack
     */
    public static Activity getTopActivity() {
        if (getActivityList().isEmpty()) {
            return null;
        } else {
            return getActivityList().getLast();
        }
    }

    /**
     * 获取顶部 View 对象，用于保持屏幕常亮和闪烁效果
     */
    private static View findFloatView() {
        // Returns null when no activity is tracked or the content view is not a FrameLayout;
        // otherwise it reuses the view tagged floatView or adds a 5 by 5 pixel one, and turns
        // keep-screen-on on either way.
        Activity activity = getTopActivity();
        if (activity == null)
            return null;
        View decorView = activity.findViewById(android.R.id.content);
        if (decorView instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) decorView;
            View floatView = frameLayout.findViewWithTag(TAG_VIEW);
            if (floatView == null) {
                floatView = new View(activity);
                floatView.setTag(TAG_VIEW);
                floatView.setLayoutParams(new FrameLayout.LayoutParams(5, 5));
                frameLayout.addView(floatView);
            }
            floatView.setKeepScreenOn(true);
            return floatView;
        }
        return null;
    }

    private static void removeFloatView(Activity activity) {
        if (activity == null) return;
        View decorView = activity.findViewById(android.R.id.content);
        if (decorView instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) decorView;
            View floatView = frameLayout.findViewWithTag(TAG_VIEW);
            if (floatView != null) {
                floatView.setKeepScreenOn(false);
                frameLayout.removeView(floatView);
            }
        }
    }

    /**
     * 显示屏幕闪烁效果
     */
    public static void startFlashing() {
        if (sApplication == null) {
            throw new NullPointerException("u should init first");
        }
        // Ticks every second, the first one after one second, and delivers on the main thread so
        // the views can be changed.
        sDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Looked up on every tick, so the flashing follows whichever activity is on
                    // top at that moment.
                    View floatView = findFloatView();
                    if(floatView != null){
                        // Tick 0 paints black, tick 1 red, tick 2 black, and so on.
                        int color = aLong % 2 == 0 ? Color.parseColor("#000000") : Color.parseColor("#FF0000");
                        floatView.setBackgroundColor(color);
                    }
                }, throwable -> {

                });
    }

    /**
     * 停止屏幕闪烁的效果
     */
    public static void stopFlashing() {
        if (sApplication == null) {
            throw new NullPointerException("u should init first");
        }
        // Disposes the timer only while it is still running, then removes the float view from
        // every tracked activity, walking from the last one down.
        Disposable disposable = sDisposable;
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        for (int i = AppScreenConfig.getActivityList().size() - 1; i >= 0; i--) {
            removeFloatView(AppScreenConfig.getActivityList().get(i));
        }
    }

    private static void back2App(Activity activity) {
        // Cleared here and set again in leaveApp, so back2App runs once per return from the
        // background; for role 1 it posts ControlEvent 20481, then reports online status and calls
        // applyNsReConnect(true).
        isRunInBackground = false;
        //通知老师端重新发送在线状态
        if (GlobalVariables.getRole() == 1) {
            // 通知课堂页面
            EventBus.getDefault().post(new ControlEvent(20481));
            NsConnectManger.getInstance().sendStuOnLineCommand(true);
            // 尝试连接tcp
            NsConnectManger.getInstance().applyNsReConnect(true);
        }
    }

    private static void leaveApp(Activity activity) {
        // Mirrors back2App: marks the app as in the background and, for role 1 only, posts
        // ControlEvent 20480, sends offline status and calls applyNsReConnect(false).
        isRunInBackground = true;
        //通知老师端当前的不在线状态
        if (GlobalVariables.getRole() == 1) {
            EventBus.getDefault().post(new ControlEvent(20480));
            NsConnectManger.getInstance().sendStuOnLineCommand(false);
            // 重置tcp
            NsConnectManger.getInstance().applyNsReConnect(false);
        }
    }

    public static boolean isRunInBackground() {
        return isRunInBackground;
    }

    public static void setOpenClassId(String OpenClassId) {
        AppScreenConfig.OpenClassId = OpenClassId;
    }

    public static String OpenClassId() {
        return OpenClassId;
    }

    public static void setclassName(String className) {
        AppScreenConfig.className = className;
    }

    public static String className() {
        return className;
    }
}
