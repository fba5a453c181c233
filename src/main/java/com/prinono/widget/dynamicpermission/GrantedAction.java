/*
 * Forwards the library's granted result to the listener's onSuccess without passing the permission
 * list on; a null listener makes it a no-op.
 */
package com.prinono.widget.dynamicpermission;

import com.yanzhenjie.permission.Action;

import java.util.List;

/**
 * 动态权限授予通过
 */

class GrantedAction implements Action<List<String>> {
    private IPermissionListener listener;

    public GrantedAction(IPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(List<String> permissions) {
        if (listener != null)
            listener.onSuccess();
    }
}
