/*
 * Starts, stops and checks services. On Android 5.0 and later the start and stop helpers turn an
 * implicit intent into an explicit one by resolving it through the package manager. If the intent
 * does not resolve to exactly one service, nothing is started or stopped. isServiceRunning scans
 * the running-services list for a matching class name.
 */
package com.seltavex.compentservice.common;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.seltavex.library_utils.Utils;

import java.util.List;

public class ServiceUtils {

    /**
     * Android 5.0 后Service保護機制導致無法啟動，
     * 可以尝试通过显示启动的方式启动
     */
    public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
        // Retrieve all services that can match the given intent
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentServices(implicitIntent, 0);
        // Make sure only one match was found
        if (resInfo == null || resInfo.size() != 1) {
            // No match and several matches both give null; for example, two apps declaring the
            // same action cannot be told apart.
            return null;
        }
        // Get component info and create ComponentName
        ResolveInfo serviceInfo = resInfo.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        // The explicit intent copies the original, keeping its action, data and extras, and only
        // adds this component.
        ComponentName component = new ComponentName(packageName, className);
        // Create a new intent. Use the old one for extras and such reuse
        Intent explicitIntent = new Intent(implicitIntent);
        // Set the component to be explicit
        explicitIntent.setComponent(component);
        return explicitIntent;
    }

    public static void safeStartService (Context context, Intent intent){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An intent that already names a component, or a null intent, is passed through
            // unchanged.
            if(intent != null && intent.getComponent() == null) {
                Intent explicitIntent = createExplicitFromImplicitIntent(context,intent);
                if (explicitIntent != null) {
                    context.startService(explicitIntent);
                }
            }
            else {
                context.startService(intent);
            }
        }
        else {
            context.startService(intent);
        }
    }

    public static void safeStopService (Context context, Intent intent){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(intent != null && intent.getComponent() == null) {
                Intent explicitIntent = createExplicitFromImplicitIntent(context,intent);
                if (explicitIntent != null) {
                    context.stopService(explicitIntent);
                }
            } else {
                context.stopService(intent);
            }
        } else {
            context.stopService(intent);
        }
    }

    public static boolean isServiceRunning(Class<?> serviceClass) {
        return isServiceRunning(serviceClass.getName());
    }

    public static boolean isServiceRunning(final String className) {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // Integer.MAX_VALUE asks for every entry; from Android 8.0 getRunningServices lists only
        // the caller's own services, which still covers this app's.
        List<ActivityManager.RunningServiceInfo> info = am.getRunningServices(0x7FFFFFFF);
        if (info == null || info.size() == 0) return false;
        for (ActivityManager.RunningServiceInfo aInfo : info) {
            // Matches on the fully qualified class name, such as
            // com.seltavex.compentservice.common.ScreenRecordService.
            if (className.equals(aInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
