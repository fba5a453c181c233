/*
 * Static helpers around AndPermission: each public overload wraps its Activity, Context or
 * Fragment in an Option and hands it to one private builder, so the entry points share one request
 * setup. Runtime requests show RuntimeRationale when the library asks for a rationale and report
 * through GrantedAction and DeniedAction to an IPermissionListener. Other helpers open the
 * permission settings screen, join permission names into display text, and run the
 * notification-permission request with its own rationale and result classes.
 */
package com.prinono.widget.dynamicpermission;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.prinono.widget.dynamicpermission.notify.NotifyDenied;
import com.prinono.widget.dynamicpermission.notify.NotifyGranted;
import com.prinono.widget.dynamicpermission.notify.NotifyRationale;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 动态权限工具类
 */

public class DynamicPermissionUtil {


    /**
     * 准备申请权限，可在fragment中使用
     */
    public static void readyPermission(Activity activity, IPermissionListener listener, String... permission) {
        readyPermission(AndPermission.with(activity), listener, permission);
    }

    public static void readyPermission(Context context, IPermissionListener listener, String... permissions) {
        readyPermission(AndPermission.with(context), listener, permissions);
    }

    public static void readyPermission(Fragment fragment, IPermissionListener listener, String... permissions) {
        readyPermission(AndPermission.with(fragment), listener, permissions);
    }

    /**
     * The listener may be null because both action wrappers check it before calling. The rationale
     * dialog decides whether the request goes on or is cancelled.
     */
    private static void readyPermission(Option request, IPermissionListener listener, String... permission) {
        request.runtime().permission(permission)
                .rationale(new RuntimeRationale())
                .onGranted(new GrantedAction(listener))
                .onDenied(new DeniedAction(listener))
                .start();
    }

    /**
     * 获取权限文字
     *
     * @param permissions 权限列表
     */
    public static String getPermissionText(Context context, List<String> permissions) {
        // The library's readable names are joined with no separator, so adjacent names run
        // together; an empty list gives an empty string.
        List<String> list = Permission.transformText(context, permissions);
        StringBuilder stringBuilder = new StringBuilder();
        for (String permission : list) {
            stringBuilder.append(permission);
        }
        return stringBuilder.toString();
    }

    /**
     * 去设置界面打开权限
     */
    public static void toSeting(Fragment fragment, int requestCode) {
        toSetting(AndPermission.with(fragment), requestCode);
    }

    public static void toSeting(Context context, int requestCode) {
        toSetting(AndPermission.with(context), requestCode);
    }

    public static void toSeting(Activity activity, int requestCode) {
        toSetting(AndPermission.with(activity), requestCode);
    }

    private static void toSetting(Option request, int requestCode) {
        // Opens the runtime permission settings page and passes requestCode through for the caller
        // to match on return.
        request.runtime().setting().start(requestCode);
    }


    public static void checkNotify(Context context, IPermissionListener listener) {
        toCheckNotify(AndPermission.with(context), listener);
    }

    /**
     * Same shape as the runtime request but for the notification permission, with notify-specific
     * rationale and result wrappers sharing the one listener.
     */
    private static void toCheckNotify(Option request, IPermissionListener listener) {
        ((request
                .notification())
                .permission())
                .rationale(new NotifyRationale())
                .onGranted(new NotifyGranted(listener))
                .onDenied(new NotifyDenied(listener))
                .start();
    }

}
