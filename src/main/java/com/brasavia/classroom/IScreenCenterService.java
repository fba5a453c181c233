/*
 * Exposes the classroom connection to other modules. The running check reads the shared Constant
 * flag rather than the service, and closing calls endConnect only while NsConnectService is
 * running.
 */
package com.brasavia.classroom;

import com.brasavia.classroom.connect.NsConnectService;
import com.seltavex.compentservice.common.ServiceUtils;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.service.IClassRoomService;

public class IScreenCenterService implements IClassRoomService {

    @Override
    public boolean isConnectServiceRunning() {
        return Constant.isConnect();
    }

    @Override
    public void connectClose() {
        if (ServiceUtils.isServiceRunning(NsConnectService.class)) {
            NsConnectService.endConnect();
        }
    }
}
