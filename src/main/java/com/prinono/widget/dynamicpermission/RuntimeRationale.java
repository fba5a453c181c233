/*
 * Shows the rationale dialog the permission library asks for during requests started by
 * DynamicPermissionUtil. The title comes from the first permission in the list, with fixed texts
 * for camera, coarse location, storage and microphone, and a line built from getPermissionText for
 * anything else. Confirming dismisses the dialog and lets the request go on through the executor;
 * cancelling dismisses it and cancels the request.
 */
package com.prinono.widget.dynamicpermission;

import android.Manifest;
import android.content.Context;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 动态权限申请说明
 */

class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Built for every call, though only the default branch uses it.
        String text =
                "请授予" +
                        DynamicPermissionUtil.getPermissionText(context, permissions) +
                        "权限";
        String showTxt = "";
        // Only the first permission picks the text, so a list of camera then microphone shows the
        // camera text.
        switch (permissions.get(0)) {
            case Manifest.permission.CAMERA:
                showTxt = "允许打开相机权限，\n开启后才可进行拍照。";
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                showTxt = "允许获取位置权限，\n开启后连接同屏更方便。";
                break;
            // Read and write storage fall through to the same text.
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                showTxt = "允许使用存储权限，\n开启后可完整体验移动授课助手。";
                break;
            case Manifest.permission.RECORD_AUDIO:
                showTxt = "允许打开麦克风权限，\n开启后录制才有声音。";
                break;
            default:
                showTxt = text;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(showTxt)
                .setConfirmText("去授权")
                .setCancelText("取消")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        // execute resumes the paused request; the cancel button calls cancel
                        // instead, so exactly one of the two runs per dialog.
                        executor.execute();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        executor.cancel();
                    }
                })
                .show();
    }
}
