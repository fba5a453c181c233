/*
 * Outcome callback for DynamicPermissionUtil requests: onSuccess when granted, onRefuse when
 * denied.
 */
package com.prinono.widget.dynamicpermission;

/**
 * 动态权限回调接口
 */

public interface IPermissionListener {
    void onSuccess();

    void onRefuse();
}
