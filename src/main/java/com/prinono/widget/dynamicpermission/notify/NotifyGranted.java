/*
 * Permission-request action that the library runs once the permission is granted. The listener is
 * fixed at construction and may be null.
 */
package com.prinono.widget.dynamicpermission.notify;

import com.prinono.widget.dynamicpermission.IPermissionListener;
import com.yanzhenjie.permission.Action;

/**
 * 通知权限授予通过: reports onSuccess to the listener, if there is one.
 */
public class NotifyGranted implements Action<Void> {
    private IPermissionListener listener;

    public NotifyGranted(IPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(Void data) {
        // With no listener the grant is not reported anywhere.
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
