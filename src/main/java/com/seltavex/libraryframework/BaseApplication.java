/*
 * Sets up the framework when the process starts and runs the module setup in two stages. onCreate
 * publishes the instance, hands the Application to Utils and the network helper, makes the cookie
 * store and registers callbacks that keep AppManager's list of live activities. InitAfterAffirm
 * later creates the app's folders and calls initModuleData, guarded so it runs once per process.
 * The static lists of file extensions are handed out read-only.
 */
package com.seltavex.libraryframework;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.NetworkUtils;
import com.seltavex.library_utils.Utils;
import com.seltavex.libraryframework.utils.AppManager;
import com.seltavex.libraryframework.utils.Cache_Url;
import com.seltavex.libraryframework.utils.CookieSp;
import com.seltavex.libraryframework.utils.FileUtil_Voc;
import com.seltavex.libraryframework.utils.HookActivityManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Application基类. onCreate does the framework's own setup (the running Application for the
 * helpers, the cookie store, the activity list of AppManager). Module apps implement
 * initModuleApp (services, at start) and initModuleData (after the user accepted the privacy
 * terms, through InitAfterAffirm).
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication sInstance;
    /**
     * Set to true on the first InitAfterAffirm call and never cleared, so later calls in the same
     * process return at once.
     */
    private static boolean sAffirmed;

    /**
     * Extensions that a file address contains when it is a video.
     */
    private static final List<String> VIDEO_LIST = Collections.unmodifiableList(Arrays.asList(
            ".mp4", ".avi", ".flv", ".mov", ".wmv", ".mkv", ".rmvb", ".rm", ".3gp", ".mpg", ".mpeg", ".m4v"));

    /**
     * Extensions (lower case, without dot) of pictures.
     */
    private static final List<String> IMG_LIST = Collections.unmodifiableList(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp"));

    /**
     * Extensions (lower case, without dot) of the files that may be uploaded.
     */
    private static final List<String> UPLOAD_TYPE_LIST = Collections.unmodifiableList(Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt",
            "jpg", "jpeg", "png", "gif", "bmp",
            "mp3", "wav", "mp4", "avi", "flv", "mov", "wmv", "mkv",
            "zip", "rar"));

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance and Utils are set first, so anything below that reaches the Application
        // through getInstance or Utils.getApp finds it.
        sInstance = this;
        Utils.init(this);
        NetworkUtils.onInitContext(this);
        CookieSp.createFile();
        // The check is an exact match, so only API level 28 installs the hook.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Android 9 throws from reportSizeConfigurations for some activities; the hook catches it.
            new HookActivityManager().init();
        }
        // Every activity is added to AppManager when it is created and removed when it is
        // destroyed, so the list holds the activities that are alive, those of every module
        // included, without code of their own.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    /**
     * The running Application; null before its onCreate.
     */
    public static BaseApplication getInstance() {
        return sInstance;
    }

    /**
     * The start that has to wait until the user accepted the privacy terms (the splash screen
     * calls it then, and on every later start): the app's folders, then the data of the modules
     * (initModuleData). Runs once.
     */
    public static synchronized void InitAfterAffirm(Application application) {
        if (sAffirmed) {
            return;
        }
        // The flag is set before the work, so a call that meets a folder it cannot make still
        // counts as done, and a repeated call from the splash screen returns without creating
        // folders or loading module data twice.
        sAffirmed = true;
        for (String path : Arrays.asList(Cache_Url.PHOTO_PATH, Cache_Url.FILE_CACHE, Cache_Url.DOWNLOAD, Cache_Url.TEMP)) {
            // A folder that cannot be created is only logged; the start goes on with the remaining
            // folders and the module data.
            if (!FileUtil_Voc.createDir(path)) {
                KLog.w("BaseApplication", "cannot create " + path);
            }
        }
        // An Application that is not a BaseApplication gets the folders but no module data.
        if (application instanceof BaseApplication) {
            ((BaseApplication) application).initModuleData(application);
        }
    }

    /**
     * Extensions (with dot) that a file address contains when it is a video.
     */
    public static List<String> getVideoList() {
        // The lists are unmodifiable, so a caller's add or remove throws
        // UnsupportedOperationException instead of changing them for every other caller.
        return VIDEO_LIST;
    }

    /**
     * Extensions (lower case, without dot) of pictures.
     */
    public static List<String> getImgStringList() {
        return IMG_LIST;
    }

    /**
     * Extensions (lower case, without dot) of the files that may be uploaded.
     */
    public static List<String> getArrayStringList() {
        return UPLOAD_TYPE_LIST;
    }

    /**
     * Module start: services and managers of the module.
     */
    public abstract void initModuleApp(Application application);

    /**
     * Module data, once the user accepted the privacy terms.
     */
    public abstract void initModuleData(Application application);
}
