/*
 * Links the permission library's rationale step to the app's dialog, so that the dialog's buttons
 * resume or cancel the executor the library hands in.
 */
package com.seltavex.compentservice.common.persimmon;

import android.content.Context;

import com.seltavex.compentservice.common.CommonDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

/**
 * Explains the overlay permission before its settings page opens: confirm goes there, cancel
 * drops the request.
 */
public class OverlayRationale implements Rationale<Void> {

    @Override
    public void showRationale(Context context, Void data, RequestExecutor executor) {
        PermissionDialog.showOverlay(context, new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirmClick() {
                executor.execute();
            }

            @Override
            public void onCancelClick() {
                executor.cancel();
            }
        });
    }
}
