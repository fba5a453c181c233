/*
 * Shows the app's permission dialog for the permissions the library is about to request, then
 * resumes or cancels that request from the dialog's buttons.
 */
package com.seltavex.compentservice.common.persimmon;

import android.content.Context;

import com.seltavex.compentservice.common.CommonDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Explains a runtime permission before the system asks for it: confirm goes on to the system
 * prompt, cancel drops the request.
 */
public class RuntimeRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        // The permission list goes to the dialog so that it can name what is asked. The listener
        // holds the executor until a button is pressed.
        PermissionDialog.show(context, permissions, new CommonDialog.DialogClickListener() {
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
