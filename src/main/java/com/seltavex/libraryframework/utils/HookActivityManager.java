/*
 * init replaces the process's IActivityManager instance, read by reflection from ActivityManager's
 * singleton holder, with a dynamic proxy that forwards every call to the original. Calls to
 * reportSizeConfigurations are logged, and any exception from them is logged and turned into a
 * null result, while other calls rethrow the target's own exception. A reflection failure in init
 * is only logged and leaves the manager unchanged, since the replacement is the last step.
 */
package com.seltavex.libraryframework.utils;

import android.app.ActivityManager;

import com.seltavex.library_utils.KLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class HookActivityManager {
    public static final String TAG = "HookActivityManager";

    public void init() {
        try {
            Field forName = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
            forName.setAccessible(true);
            Object activityManagerSingleton = forName.get(null);//获取ActivityManager 的Singleton单例对象
            // The mInstance field is looked up on the holder's superclass, while the static holder
            // field above is read with a null receiver.
            Field mInstanceField = activityManagerSingleton.getClass().getSuperclass().getDeclaredField("mInstance");
            mInstanceField.setAccessible(true);
            Object mIActivityManager = mInstanceField.get(activityManagerSingleton); //活动管理者对象
            // 代理要实现的接口
            Class<?> cls = Class.forName("android.app.IActivityManager");
            Class[] clazzIList = {cls};

            Object proxy = Proxy.newProxyInstance(cls.getClassLoader(), clazzIList,
                    new IActivityManagerProxy(mIActivityManager));

            // 用代理对象替换IActivityManager
            mInstanceField.set(activityManagerSingleton, proxy);
        } catch (Exception e) {
            KLog.d(TAG, "" + e);
        }

    }

    private class IActivityManagerProxy implements InvocationHandler {

        private Object iActivityManager;

        public IActivityManagerProxy(Object iActivityManager) {
            this.iActivityManager = iActivityManager;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if ("reportSizeConfigurations".equals(method.getName())) {
                try {
                    KLog.w(TAG, "reportSizeConfigurations invoke execute ");
                    return method.invoke(iActivityManager, args);
                } catch (Exception e) {
                    KLog.w(TAG, "reportSizeConfigurations exception: " + e.getMessage());
                    return null;
                }
            }
            try {
                return method.invoke(iActivityManager, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
