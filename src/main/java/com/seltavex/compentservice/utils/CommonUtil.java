/*
 * Static helpers. The only shared state is the last click time, which isNotFastClick reads and
 * writes under the class lock. Version and foreground checks use the application context from
 * BaseApplication, and getSecretKey asks JniUtil's native code for a signing key. The size,
 * password and thumbnail checks depend only on their arguments.
 */
package com.seltavex.compentservice.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.SystemClock;

import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.libraryframework.BaseApplication;
import com.seltavex.myapplication.JniUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtil {

    /**
     * Largest file the upload screens accept: 200 MB.
     */
    public static final long UPLOAD_MAX_SIZE = 200L * 1024 * 1024;

    /**
     * Shortest time between two accepted clicks, in milliseconds.
     */
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    /**
     * A password: 8 to 20 characters holding at least one letter and one digit.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{8,20}$");

    /**
     * Lower-case extensions; getThumbnailByType lower-cases the type before looking it up.
     */
    private static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "mov", "avi", "flv", "mkv", "3gp", "wmv");

    /**
     * 0 means no click has been accepted yet, so the first click always passes.
     */
    private static long sLastClickTime;

    private CommonUtil() {
    }

    /**
     * The version name of the app, e.g. "2.8.43", or "" when it can't be read.
     */
    public static String getVersion() {
        Context context = BaseApplication.getInstance();
        try {
            // A missing versionName is returned as "", matching the not-found case.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dp2px(float dp) {
        // Uses the system display density and rounds to the nearest pixel: 10 dp at density 2.75
        // is 27.5 + 0.5, cast to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether the password has the form the platform accepts.
     */
    public static boolean isMatcherFinded(String password) {
        // Characters \x21-\x7e are printable ASCII without the space, so "abc12345" matches while
        // "abcdefgh", "abc 1234" and any non-ASCII letter fail; null returns false.
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * False for a click that follows the last accepted one within a second.
     */
    public static synchronized boolean isNotFastClick() {
        long now = SystemClock.elapsedRealtime();
        // With clicks accepted at 5000 ms and 5600 ms, the second is refused. A refused click does
        // not move the timestamp, so a third click at 6000 ms passes (6000 - 5000 is not below
        // 1000).
        if (sLastClickTime != 0 && now - sLastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }

    public static boolean isUploadSizeOut(long size) {
        // Strictly greater, so a file of exactly 200 MB (209715200 bytes) is accepted.
        return size > UPLOAD_MAX_SIZE;
    }

    /**
     * The current time, to the second, as milliseconds since 1970.
     */
    public static String dateToStamp() throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Formatting to whole seconds and parsing back drops the milliseconds: a time ending in
        // ...123456 ms comes back as ...123000.
        Date date = format.parse(format.format(new Date()));
        return String.valueOf(date.getTime());
    }

    /**
     * The key that signs a study record of cell at time, made by the native library (JniUtil).
     * Without that library the record goes without a key: "".
     */
    public static String getSecretKey(String time, String cellId) {
        try {
            // Arguments go to JniUtil in the order cell, user, time, then the fixed record name.
            String key = JniUtil.getSerect(cellId, GlobalVariables.getUserId(), time, "newStuProcessCellLog");
            return key == null ? "" : key;
        } catch (LinkageError e) {
            // A missing native library raises a LinkageError such as UnsatisfiedLinkError, which
            // is caught here instead of crashing the caller.
            return "";
        }
    }

    /**
     * The thumbnail address of an uploaded file: OSS's picture resize for pictures, its video
     * snapshot for videos, "" for other types.
     */
    public static String getThumbnailByType(String docType, String url) {
        // A null type or url gives "" instead of throwing.
        if (url == null || docType == null) {
            return "";
        }
        // Case is ignored, so "JPG" is treated like "jpg"; Locale.ROOT keeps the lower-casing
        // independent of the device language.
        String type = docType.toLowerCase(Locale.ROOT);
        if (IMAGE_TYPES.contains(type)) {
            return url + "?x-oss-process=image/resize,w_200";
        }
        if (VIDEO_TYPES.contains(type)) {
            return url + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_200";
        }
        // Types in neither list, for example "pdf", get no thumbnail.
        return "";
    }

    /**
     * Whether a process of this app is in the foreground.
     */
    public static boolean isAppOnForeground() {
        Context context = BaseApplication.getInstance();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // getRunningAppProcesses may return null, which counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matches only the process named exactly after the package, so a process of this app
            // with a ":suffix" name is not checked.
            if (process.processName.equals(packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
