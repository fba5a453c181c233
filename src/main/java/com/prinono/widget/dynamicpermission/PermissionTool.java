/*
 * Requests runtime permissions through AndPermission behind a lazily created shared instance,
 * reporting to a PermissionQuestListener. Below Lollipop, or when every permission is already
 * held, it reports granted at once; otherwise it starts a request. On denial it compares
 * permissions still not granted with those also always denied: askable ones trigger a new request
 * for the whole group, none denied reports granted, and otherwise a non-cancelable error dialog
 * names the closed permissions and, on confirm, passes the denied list to onDenied.
 */
package com.prinono.widget.dynamicpermission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;

import java.util.Arrays;
import java.util.List;

public class PermissionTool {

    /**
     * Shared instance set by newInstance; null until the first call.
     */
    static PermissionTool tool;

    private PermissionTool() {

    }

    public static PermissionTool newInstance() {
        // Creates the instance only on first use and returns the same one afterwards.
        if (tool == null) {
            synchronized (PermissionTool.class) {
                tool = new PermissionTool();
            }
        }
        return tool;
    }

    /**
     * 准备申请权限，可在fragment中使用
     */
    public void readyPermission(Activity activity, PermissionQuestListener listener, String... permission) {
        requestPermission(activity, listener, permission);
    }

    public void readyPermission(Context context, PermissionQuestListener listener, String... permissions) {
        requestPermission(context, listener, permissions);
    }

    public void readyPermission(Fragment fragment, PermissionQuestListener listener, String... permissions) {
        // Only the fragment's context is used, so the request runs as a Context request rather
        // than through the Fragment.
        requestPermission(fragment.getContext(), listener, permissions);
    }


    private void requestPermission(Context context, PermissionQuestListener listener, String... permissionGroup) {
        // Below Lollipop nothing is checked or requested; the listener is told granted directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (listener != null)
                listener.onGranted();
            return;
        }

        //已经启用权限
        if (AndPermission.hasPermissions(context, permissionGroup)) {
            if (listener != null)
                listener.onGranted();
            return;
        }


        //申请权限
        AndPermission.with(context)
                .runtime()
                .permission(permissionGroup)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //允许权限
                        if (listener != null)
                            listener.onGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //拒绝权限
                        //1.部分关闭
                        int denied = deniedPermission(context, Arrays.asList(permissionGroup));
                        int alwaysDenied = hasAlwaysDeniedPermission(context, Arrays.asList(permissionGroup));
                        //拒绝的权限中，仍有可再次申请的，重新申请
                        if (denied != alwaysDenied) {
                            // The re-request goes back through the already-held check and repeats
                            // until every remaining denial is always denied or all are granted.
                            requestPermission(context, listener, permissionGroup);
                        }
                        //2.一定拒绝
                        else {
                            // Zero denied means everything ended up granted despite the library's
                            // denial, so onGranted is reported.
                            if (denied == 0) {
                                if (listener != null) listener.onGranted();
                                return;
                            }
                            SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                            // The listener's text replaces the built-in message only when
                            // non-empty; onAlwaysDeniedData is called a second time to read it.
                            String alterData = listener != null && !TextUtils.isEmpty(listener.onAlwaysDeniedData())
                                    ? listener.onAlwaysDeniedData()
                                    : "云课堂需要以上权限\n保证相关功能的正常运行\n为了您的使用，请前往设置界面手动开启相关权限";
                            // Bracketed labels for the known permissions still not granted;
                            // unmapped ones add nothing.
                            String deniedStr = getDeniedPermissionLabels(context, Arrays.asList(permissionGroup));
                            dialog.setTitleText("您关闭了" + deniedStr + "权限");
                            dialog.setContentText(alterData)
                                    .setConfirmClickListener(dialogInterface -> {
                                        dialogInterface.dismiss();
                                        if (listener != null) {
                                            // permissions here is the library's denied list, not
                                            // the recounted group.
                                            listener.onDenied(permissions);
                                        }
                                    })
                                    .show();
                            // Back presses and outside taps no longer dismiss the dialog, so the
                            // user has to confirm.
                            dialog.setCancelable(false);
                        }
                    }
                })
                .start();
    }


    /**
     * 去设置界面打开权限
     */
    public void toSeting(Fragment fragment, int requestCode) {
        toSetting(AndPermission.with(fragment), requestCode);
    }

    public void toSeting(Context context, int requestCode) {
        toSetting(AndPermission.with(context), requestCode);
    }

    public void toSeting(Activity activity, int requestCode) {
        toSetting(AndPermission.with(activity), requestCode);
    }

    private void toSetting(Option request, int requestCode) {
        request.runtime().setting().start(requestCode);
    }

    /**
     * onGranted when the permissions end up held, onDenied with the library's denied list after
     * the error dialog is confirmed, and onAlwaysDeniedData for custom dialog text, where null or
     * empty keeps the default.
     */
    public interface PermissionQuestListener {
        void onGranted();

        void onDenied(List<String> permissions);

        String onAlwaysDeniedData();
    }

    private String getDeniedPermissionLabels(Context context, List<String> permissions) {
        StringBuilder sb = new StringBuilder();
        String label = null;
        for (int i = 0; i < permissions.size(); i++) {
            // label is reassigned on each pass, so an unknown permission adds an empty label
            // instead of repeating the previous one; labels appear in list order.
            switch (permissions.get(i)) {
                case Manifest.permission.RECORD_AUDIO:
                    label = "[麦克风]";
                    break;
                case Manifest.permission.CAMERA:
                    label = "[相机]";
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    label = "[定位]";
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    label = "[读内存]";
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    label = "[写内存]";
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    label = "[电话]";
                    break;
                default:
                    label = "";
                    break;
            }
            if (ContextCompat.checkSelfPermission(context, permissions.get(i)) != PackageManager.PERMISSION_GRANTED)
                sb.append(label);
        }
        return sb.toString();
    }

    /**
     * Counts entries in the list that are currently not granted.
     */
    private int deniedPermission(Context context, List<String> permissions) {
        int num = 0;

        for (int i = 0; i < permissions.size(); i++) {
            if (ContextCompat.checkSelfPermission(context, permissions.get(i)) != PackageManager.PERMISSION_GRANTED)
                num++;
        }
        return num;
    }

    private int hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        int num = 0;

        for (int i = 0; i < permissions.size(); i++) {
            // A permission counts only if the library marks it always denied and it is still not
            // granted, so the result never exceeds deniedPermission for the same list.
            if (AndPermission.hasAlwaysDeniedPermission(context, permissions.get(i)) && ContextCompat.checkSelfPermission(context, permissions.get(i)) != PackageManager.PERMISSION_GRANTED)
                num++;
        }
        return num;
    }
}
