package com.brasavia.classroom.phone.api;

import android.content.Context;

import java.util.List;

/**
 * Device-control operations chosen per brand by PhoneFactory. Call register() before lockDevice()
 * or unlockDevice(), because the default implementation broadcasts through the registered context.
 */
public interface IPhone {

    /***
     * 注册
     * @param mContext
     */
    public void register(Context mContext);

    /***
     * 注销
     * @param mContext
     */
    public void unRegister(Context mContext);

    /***
     * 为指定应用用户添加允许安装的包名
     * @param pkg
     */
    public void addAllowInstallPackage(String pkg);

    /***
     * 为指定用户获取所有允许安装的应用包名
     */
    public List<String> getAllowInstallPackages();

    /***
     * 为指定用户移除已允许安装的应用包名
     * @param pkg
     */
    public void removeInstalledPackage(String pkg);

    /***
     * 锁定设备
     */
    public void lockDevice();

    /***
     * 解锁设备
     */
    public void unlockDevice();

    /***
     * 修改锁屏后设置密码
     * @param password
     */
    public void changeSettingsPassword(String password);

    /***
     * 获取是否设备被锁定
     */
    public boolean isLock();
}
