/*
 * Rationale step of the permission request. It shows a warning dialog, and the request stays
 * pending until the user taps a button. Each button dismisses the dialog first, then resumes or
 * ends the request through the executor.
 */
package com.prinono.widget.dynamicpermission.notify;

import android.content.Context;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

/**
 * 通知权限申请说明: confirm goes on to the system's notification settings, cancel abandons the
 * request.
 */
public class NotifyRationale implements Rationale<Void> {

    @Override
    public void showRationale(Context context, Void data, final RequestExecutor executor) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("允许显示通知，\n开启后才能及时收到课堂消息。")
                .setConfirmText("去授权")
                .setCancelText("取消")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    // execute hands control back to the library, so it comes after dismiss to keep
                    // the dialog from lingering over the next screen.
                    executor.execute();
                })
                .setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    // Each button calls exactly one executor method, so the request is always
                    // settled once the dialog is answered.
                    executor.cancel();
                })
                .show();
    }
}
