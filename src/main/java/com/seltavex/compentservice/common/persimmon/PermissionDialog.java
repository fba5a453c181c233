/*
 * Builds and shows the prompts used when a runtime permission or the overlay permission is
 * missing. Each prompt is a confirm/cancel CommonDialog that the user cannot cancel, and clicks go
 * to the caller's listener. Two static weak references each track the last shown dialog of their
 * kind. Showing a new prompt first dismisses a previous one that is still reachable. The runtime
 * prompt's title is chosen from the first requested permission, with a generic fallback built from
 * the app name and PermissionUtils.getPermissionText.
 */
package com.seltavex.compentservice.common.persimmon;

import android.app.Dialog;
import android.content.Context;

import com.seltavex.compentservice.R;
import com.seltavex.compentservice.common.CommonDialog;
import com.seltavex.library_utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class PermissionDialog {
    /**
     * Weak, so this static holder alone does not stop the dialog, and the Context it holds, from
     * being collected; the dismiss listener resets it to null.
     */
    private static WeakReference<Dialog> sWeakReference;
    /**
     * Same pattern as sWeakReference, kept separate so an overlay prompt and a runtime prompt do
     * not replace each other.
     */
    private static WeakReference<Dialog> sOverlayWeakReference;

    public static void show(Context context, List<String> permissions, CommonDialog.DialogClickListener listener) {
        // get() is checked because the referent may already have been collected even though the
        // reference object is still set.
        if (sWeakReference != null && sWeakReference.get() != null) {
            sWeakReference.get().dismiss();
        }

        Dialog show = create(context, permissions, listener);
        show.show();
        show.setOnDismissListener(dialog -> sWeakReference = null);
        sWeakReference = new WeakReference<>(show);
    }

    public static void showOverlay(Context context, CommonDialog.DialogClickListener listener) {
        if (sOverlayWeakReference != null && sOverlayWeakReference.get() != null) {
            sOverlayWeakReference.get().dismiss();
        }

        Dialog show = createOverlay(context, listener);
        show.show();
        show.setOnDismissListener(dialog -> sOverlayWeakReference = null);
        sOverlayWeakReference = new WeakReference<>(show);
    }

    private static Dialog createOverlay(Context context, CommonDialog.DialogClickListener listener) {
        Dialog dialog = new CommonDialog.Builder(context)
                .setTitle("允许打开悬浮窗权限，\n开启后可完整体验。")
                .setConfirm("去授权")
                .setCancel("取消")
                .setCancelable(false)
                .setListener(listener)
                .create();
        return dialog;
    }

    private static Dialog create(Context context, List<String> permissions, CommonDialog.DialogClickListener listener) {
        // Fallback title for any first permission that matches no case below: the app name
        // followed by the joined permission group names.
        String desc = "请授予" + context.getString(R.string.app_name) + PermissionUtils.getPermissionText(context, permissions) + "权限";
        // Only the first entry picks the wording, so for [CAMERA, RECORD_AUDIO] the camera text is
        // shown; get(0) throws on an empty list.
        switch (permissions.get(0)) {
            case "android.permission.CAMERA":
                desc = "允许打开相机权限，\n开启后才可进行拍照。";
                break;
            case "android.permission.RECORD_AUDIO":
                desc = "允许打开麦克风权限，\n开启后录制才有声音。";
                break;
            case "android.permission.WRITE_EXTERNAL_STORAGE":
            case "android.permission.READ_EXTERNAL_STORAGE":
                // Read and write storage share one text, which embeds the app name from AppUtils.
                desc = String.format("允许使用存储权限，\n开启后可完整体验%s。", AppUtils.getAppName());
                break;
            case "android.permission.ACCESS_COARSE_LOCATION":
                desc = "允许获取位置权限，\n开启后连接同屏更方便。";
                break;
        }

        Dialog dialog = new CommonDialog.Builder(context)
                .setTitle(desc)
                .setConfirm("去授权")
                .setCancel("取消")
                .setCancelable(false)
                .setListener(listener)
                .create();

        return dialog;
    }
}
