/*
 * Starts a screen recording. toRecord stops with a toast if ScreenRecordService is already
 * running. Otherwise it requests the overlay permission, then storage-write and microphone
 * permissions, and only after both are granted sends the start action to the service with the
 * user's id, name and the xy position.
 */
package com.seltavex.compentservice.common.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.seltavex.compentservice.common.ScreenRecordService;
import com.seltavex.compentservice.common.ServiceUtils;
import com.seltavex.compentservice.common.persimmon.PermissionUtils;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.library_utils.ToastUtil;

public class RecordHelper {

    private static void startRecord(Context context, int[] xy) {
        Intent intent = new Intent(context, ScreenRecordService.class);
        intent.setAction(ScreenRecordService.ACTION_NOTIFY_RECORD_START);

        Bundle bundle = new Bundle();
        bundle.putString("user_id", GlobalVariables.getUserId());
        bundle.putString("user_name", GlobalVariables.getUserName());
        // xy is passed through unchanged; these Bundle keys must match the ones
        // ScreenRecordService reads.
        bundle.putIntArray("xy", xy);

        intent.putExtras(bundle);

        ServiceUtils.safeStartService(context, intent);
    }

    /**
     * @param context 上下文
     * @param isTea 未使用
     * @param xy 位置
     */
    public static void toRecord(FragmentActivity context, boolean isTea, int[] xy) {
        if (ServiceUtils.isServiceRunning(ScreenRecordService.class)) {
            // 录屏中
            ToastUtil.showShort("录屏中");
            return;
        }
        // The nested callbacks fix the order: the runtime request is made only from inside the
        // overlay grant callback, so a denied overlay silently ends the flow.
        PermissionUtils.overlay(context, () -> PermissionUtils.request(context,
                () -> startRecord(context, xy),
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"));
    }
}
