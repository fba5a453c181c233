/*
 * Base IPhone whose lock and unlock set an in-memory flag and send two broadcasts each. The first
 * is a class begin or over intent sent through the context given to register. The second is a hide
 * or show intent sent through the application instance. register must come before lockDevice or
 * unlockDevice. The package and password methods do nothing.
 */
package com.brasavia.classroom.phone.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seltavex.libraryframework.BaseApplication;

import java.util.List;

public class DefaultPhone implements IPhone {
    protected Context mContext;
    private boolean isLock = false;
    private static final int STATE_BEGIN_CONTROL = 1;
    private static final int STATE_END_CONTROL = 0;
    private static final String COM_DATEDU_CLASS_BEGIN = "com.linspirer.edu.class.begin";
    private static final String COM_DATEDU_CLASS_OVER = "com.linspirer.edu.class.over";
    //能科定制隐藏底部栏。
    public static final String FUNDOT_HIDE_NAV_BAR_ALL = "com.fundot.p4bu.nav-hide";
    //能科定制解除底部栏隐藏。
    public static final String FUNDOT_SHOW_NAV_BAR_ALL = "com.fundot.p4bu.nav-show";

    @Override
    public void unRegister(Context mContext) {
        // Drops the stored context whatever argument is passed, so lock or unlock needs a fresh
        // register afterwards.
        this.mContext = null;
    }

    @Override
    public void register(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void addAllowInstallPackage(String pkg) {
    }

    @Override
    public void changeSettingsPassword(String pwd) {
    }

    @Override
    public List<String> getAllowInstallPackages() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    public void removeInstalledPackage(String pkg) {
    }

    @Override
    public void lockDevice() {
        // The flag is set before any broadcast, so if sending throws, isLock still reports true.
        isLock = true;
        //触发广播
        Intent intent = new Intent(COM_DATEDU_CLASS_BEGIN);
        // The extra is the int 7*60*1000 + 30*1000 = 420000 + 30000 = 450000.
        intent.putExtra("classLast", 7 * 60 * 1000 + 30 * 1000);
        mContext.sendBroadcast(intent);
        sendNavBarHiddenCast();
    }
    /**
     * Static, and uses the application instance, not mContext, so it can be sent without register.
     */
    public static void sendNavBarHiddenCast() {
        Intent intent = new Intent();
        intent.setAction(FUNDOT_HIDE_NAV_BAR_ALL);
        BaseApplication.getInstance().sendBroadcast(intent);
        Log.i("BroadcastManager", "发送广播  sendBroadcast =  " + FUNDOT_HIDE_NAV_BAR_ALL);
    }

    @Override
    public void unlockDevice() {
        isLock = false;
        //触发广播
        Intent intent = new Intent(COM_DATEDU_CLASS_OVER);
        mContext.sendBroadcast(intent);
        sendNavBarShowCast();
    }

    public static void sendNavBarShowCast() {
        Intent intent = new Intent();
        intent.setAction(FUNDOT_SHOW_NAV_BAR_ALL);
        BaseApplication.getInstance().sendBroadcast(intent);
        Log.i("BroadcastManager", "发送广播  sendBroadcast =  " + FUNDOT_SHOW_NAV_BAR_ALL);
    }

    @Override
    public boolean isLock() {
        return isLock;
    }
}
