/*
 * Forwards the library's denied result to the listener's onRefuse, ignoring which permissions were
 * denied; a null listener does nothing.
 */
package com.prinono.widget.dynamicpermission;

import com.yanzhenjie.permission.Action;

import java.util.List;

public class DeniedAction implements Action<List<String>> {
    private IPermissionListener listener;

    public DeniedAction(IPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(List<String> permissions) {
        if (listener != null)
            listener.onRefuse();
    }
}
