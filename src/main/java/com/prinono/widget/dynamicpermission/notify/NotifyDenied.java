/*
 * Permission-request action that the library runs when the request is refused. The listener is
 * fixed at construction and may be null.
 */
package com.prinono.widget.dynamicpermission.notify;

import com.prinono.widget.dynamicpermission.IPermissionListener;
import com.yanzhenjie.permission.Action;

/**
 * 通知权限被拒绝: reports onRefuse to the listener, if there is one.
 */
public class NotifyDenied implements Action<Void> {
    private IPermissionListener listener;

    public NotifyDenied(IPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(Void data) {
        // With no listener the refusal is dropped and nothing else happens.
        if (listener != null) {
            listener.onRefuse();
        }
    }
}
