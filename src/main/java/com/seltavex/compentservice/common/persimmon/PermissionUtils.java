/*
 * Wraps AndPermission runtime and overlay permission requests for callers that pass an Activity,
 * Context, Fragment, the current top activity or an Rx stream. Every runtime request goes through
 * RuntimeRationale. On grant, the listener's onSucceed or the stream's onNext runs. On denial,
 * PermissionDialog is shown only when some requested permission is permanently denied, and its
 * confirm button opens the system permission settings page with REQUEST_CODE_SETTING.
 * getPermissionText supplies the permission-name text that PermissionDialog uses in its fallback
 * title.
 */
package com.seltavex.compentservice.common.persimmon;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;
import com.yanzhenjie.permission.runtime.Permission;
import com.seltavex.compentservice.common.ActivityUtils;
import com.seltavex.compentservice.common.CommonDialog;
import com.seltavex.library_utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.List;

public class PermissionUtils {
    private static final String TAG = "PermissionUtils";
    /**
     * 系统权限管理页面的 request code
     */
    private static final int REQUEST_CODE_SETTING = 1;

    /**
     * 在顶部 activity 中申请权限
     *
     * @param iPermissionListener 申请结果（申请成功，如果失败会提示弹窗）
     * @param permissions         权限数组
     */
    public static void request(IPermissionListener iPermissionListener, String... permissions) {
        // With no top activity, the request is dropped after a log line and the listener is never
        // called.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            LogUtils.iTag(TAG, "无法获取顶部activity");
            return;
        }
        runtime(AndPermission.with(activity), iPermissionListener, permissions);
    }

    /**
     * 申请权限
     *
     * @param activity            activity
     * @param iPermissionListener 申请结果（申请成功，如果失败会提示弹窗）
     * @param permissions         权限数组
     */
    public static void request(Activity activity, IPermissionListener iPermissionListener, String... permissions) {
        runtime(AndPermission.with(activity), iPermissionListener, permissions);
    }

    /**
     * 申请权限
     *
     * @param context             context
     * @param iPermissionListener 申请结果（申请成功，如果失败会提示弹窗）
     * @param permissions         权限数组
     */
    public static void request(Context context, IPermissionListener iPermissionListener, String... permissions) {
        runtime(AndPermission.with(context), iPermissionListener, permissions);
    }

    /**
     * 申请权限
     *
     * @param fragment            fragment
     * @param iPermissionListener 申请结果（申请成功，如果失败会提示弹窗）
     * @param permissions         权限数组
     */
    public static void request(Fragment fragment, IPermissionListener iPermissionListener, String... permissions) {
        runtime(AndPermission.with(fragment), iPermissionListener, permissions);
    }

    /**
     * 动态申请权限
     *
     * @param option              Option
     * @param iPermissionListener 回调
     * @param permissions         权限
     */
    private static void runtime(Option option, IPermissionListener iPermissionListener, String... permissions) {
        // A denial that is not permanent shows nothing and calls nothing on the listener, so
        // callers hear only about success.
        option.runtime().permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(permissions1 -> {
                    if (iPermissionListener != null) {
                        iPermissionListener.onSucceed();
                    }
                })
                .onDenied(permissions12 -> {
                    // The prompt is attached to whichever activity is on top when the denial
                    // arrives, not to the Option's own host.
                    Activity activity = ActivityUtils.getTopActivity();
                    // The permanent-denial check uses the full requested array, while the prompt
                    // lists only the denied subset that the library hands back.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        showDialog(activity, permissions12);
                    }
                })
                .start();
    }

    /**
     * 在流中申请权限
     */
    public static <T> ObservableTransformer<T, PermissionResult> ensure(String... permissions) {
        // Every upstream item, whatever its value, is replaced by a new permission request, so
        // three upstream items trigger three requests.
        return observable -> observable.flatMap((Function<T, ObservableSource<PermissionResult>>) aBoolean -> {
            return requestRx(permissions);
        });
    }

    /**
     * 申请权限
     *
     * @param permissions 权限数组
     */
    public static Observable<PermissionResult> requestRx(String... permissions) {
        // The activity is captured when requestRx is called, not at subscription; with no top
        // activity the stream fails at once.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return Observable.error(new Throwable("无法获取Context"));
        }

        // Observable.create starts a new request for each subscriber.
        return Observable.create(emitter -> AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(permissions1 -> {
                    // A grant emits a single SUCCESS result and then completes.
                    emitter.onNext(new PermissionResult(PermissionResult.SUCCESS));
                    emitter.onComplete();
                })
                .onDenied(permissions1 -> {
                    if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                        showDialog(activity, permissions1);
                    }
                    // A denial completes without emitting, so downstream sees an empty stream
                    // rather than a FAILURE result or an error.
                    emitter.onComplete();
                }).start());
    }

    /**
     * 申请悬浮窗权限
     */
    public static void overlay(Context context, IPermissionListener listener) {
        // Requests the permission to draw over other apps, with OverlayRationale as the
        // explanation step; the empty onDenied means only success reaches the listener.
        AndPermission.with(context)
                .overlay()
                .rationale(new OverlayRationale())
                .onGranted(data -> {
                    if (listener != null) {
                        listener.onSucceed();
                    }
                })
                .onDenied(data -> {
                })
                .start();
    }

    /**
     * 释义说明
     */
    private static void showDialog(Context context, List<String> permissions) {
        PermissionDialog.show(context, permissions, new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirmClick() {
                // Opens the permission settings screen for this app, started with
                // REQUEST_CODE_SETTING.
                AndPermission.with(context).runtime().setting().start(REQUEST_CODE_SETTING);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * 权限组转权限名字符串
     */
    public static String getPermissionText(Context context, List<String> permissions) {
        // The display names are appended with no separator, so two names run together; an empty
        // list gives an empty string.
        List<String> permissionNames = Permission.transformText(context, permissions);
        StringBuilder stringBuilder = new StringBuilder();
        for (String name : permissionNames) {
            stringBuilder.append(name);
        }
        return stringBuilder.toString();
    }

    /**
     * 成功回调
     */
    public interface IPermissionListener {
        void onSucceed();

        /**
         * The default body leaves onSucceed as the only abstract method, which is why callers such
         * as RecordHelper can pass lambdas.
         */
        default void onFailure() {
        }
    }

    /**
     * 权限申请结果
     */
    public static class PermissionResult {
        // 成功
        public static final int SUCCESS = 0;
        // 查询
        public static final int QUERY = 1;
        // 失败
        public static final int FAILURE = 2;
        // 结果
        public int result;

        /**
         * result is meant to hold SUCCESS, QUERY or FAILURE; only SUCCESS is created in this
         * class.
         */
        public PermissionResult(int result) {
            this.result = result;
        }
    }
}
