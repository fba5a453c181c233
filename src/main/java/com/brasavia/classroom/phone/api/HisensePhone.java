package com.brasavia.classroom.phone.api;

import com.seltavex.library_utils.LogUtils;

/**
 * Runs the inherited lock and unlock, then logs a line, so flag and broadcasts match DefaultPhone.
 */
class HisensePhone extends DefaultPhone {
    @Override
    public void lockDevice() {
        super.lockDevice();
        LogUtils.iTag("HiSense锁定设备");
    }

    @Override
    public void unlockDevice() {
        super.unlockDevice();
        LogUtils.iTag("HiSense解除锁定设备");
    }
}
