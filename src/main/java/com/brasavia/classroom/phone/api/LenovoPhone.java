package com.brasavia.classroom.phone.api;

import com.seltavex.library_utils.LogUtils;

/**
 * Same as DefaultPhone, except that each lock or unlock also writes a log line after the inherited
 * work.
 */
class LenovoPhone extends DefaultPhone {

    @Override
    public void lockDevice() {
        super.lockDevice();
        LogUtils.i("LenovoPhone 锁定设备");
    }

    @Override
    public void unlockDevice() {
        super.unlockDevice();
        LogUtils.i("LenovoPhone 解除锁定设备");
    }
}
