/*
 * Starts the app in a fixed order: the framework's start, then the route tables registered by
 * reflection, then ARouter, then the modules. Module services go into the ServiceFactory singleton
 * before the module apps in mModuleApps run their own start. initModuleData is passed straight on
 * to the same module apps. The order in onCreate matters because ARouter.init reads the tables
 * registered just before it.
 */
package com.seltavex.ykt;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rallevel.app_icve.IcveService;
import com.rallevel.app_mooc.MoocService;
import com.rallevel.app_zjy.ZjyService;
import com.rallevel.faceteach.FaceTeachService;
import com.rallevel.resourcecenter.ResourceService;
import com.rallevel.screencenter.ScreenApplication;
import com.rallevel.usercenter.UserCenterService;
import com.rallevel.webcenter.AppConfig;
import com.rallevel.webcenter.WebCenterService;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.BaseApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The program's Application: the framework's start, the route tables, the modules' services and the module
 * apps (initModuleApp at start, initModuleData once the user accepted the privacy terms).
 */
public class YktApplication extends BaseApplication {

    /**
     * The route tables of ARouter and of the program's modules: the classes whose registration ARouter's Gradle
     * plugin would write into LogisticsCenter.loadRouterMap (there is no dex here for ARouter to scan).
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$user_center",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$zjy",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$faceteach",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$web_center",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$resource_center",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app_mooc",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app_mooc",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app_icve",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app_icve",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app_ggk",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app_ggk",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$screen_center",
    };

    /**
     * Module apps that the program runs.
     */
    private final List<BaseApplication> mModuleApps = new ArrayList<>(Arrays.asList(new ScreenApplication()));

    @Override
    public void onCreate() {
        super.onCreate();
        // Before init: ARouter's start looks up its own services in these tables.
        registerRouteTables();
        ARouter.init(this);
        // Services and module apps are set up here on every process start. initModuleData is never
        // called from this class.
        initModuleApp(this);
    }

    /**
     * LogisticsCenter's declared register(String) is looked up once and made accessible. If it is
     * missing, the failure is logged and no table is registered. Each table is then registered by
     * its class name. A table that fails is logged and the loop goes on, so one absent module
     * leaves the others routable.
     */
    private static void registerRouteTables() {
        Method register;
        try {
            register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
        } catch (NoSuchMethodException e) {
            KLog.e("YktApplication", "route tables not registered: " + e);
            return;
        }
        for (String table : ROUTE_TABLES) {
            try {
                // register is static, so the receiver is null.
                register.invoke(null, table);
            } catch (Exception e) {
                KLog.e("YktApplication", "route table " + table + " not registered: " + e);
            }
        }
    }

    @Override
    public void initModuleApp(Application application) {
        // These setters run before the module loop below, so anything a module app's start reads
        // from ServiceFactory is already set.
        ServiceFactory.getInstance().setUserCenterService(new UserCenterService());
        ServiceFactory.getInstance().setZjyService(new ZjyService());
        ServiceFactory.getInstance().setFaceTeachService(new FaceTeachService());
        ServiceFactory.getInstance().setMoocService(new MoocService());
        ServiceFactory.getInstance().setIcveService(new IcveService());
        ServiceFactory.getInstance().setResService(new ResourceService());
        ServiceFactory.getInstance().setmWebCenterService(new WebCenterService());
        // Exam screens hear from here that the student left the program or came back.
        AppConfig.init(application);
        // Every module app gets the same Application. The list starts with ScreenApplication only.
        for (BaseApplication module : mModuleApps) {
            module.initModuleApp(application);
        }
    }

    @Override
    public void initModuleData(Application application) {
        // The call goes to each module app in list order, and this class adds no data of its own.
        for (BaseApplication module : mModuleApps) {
            module.initModuleData(application);
        }
    }
}
