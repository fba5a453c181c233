/*
 * Sets up the screen-center module when the app starts. initModuleApp configures the screen
 * settings, starts the screen utility service, installs the classroom service and registers the
 * phone lock manager, in that order, and initModuleData does nothing.
 */
package com.rallevel.screencenter;

import android.app.Application;

import com.brasavia.classroom.IScreenCenterService;
import com.brasavia.classroom.phone.lock.PhoneLockManager;
import com.brasavia.rtsp.utils.AppScreenConfig;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.screen.ScreenUtil;
import com.seltavex.libraryframework.BaseApplication;

public class ScreenApplication extends BaseApplication {
    @Override
    public void initModuleApp(Application application) {
        AppScreenConfig.init(application);
        ScreenUtil.getInstance().initService(application.getApplicationContext());
        // Installs a new IScreenCenterService as the classroom service that ServiceFactory hands
        // out to other code.
        ServiceFactory.getInstance().setClassRoomService(new IScreenCenterService());
        PhoneLockManager.instance().register(application.getApplicationContext());
    }

    /**
     * Does nothing for this module.
     */
    @Override
    public void initModuleData(Application application) {
    }
}
