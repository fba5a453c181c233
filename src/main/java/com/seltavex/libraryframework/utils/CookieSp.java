/*
 * Stores one cookie string under the key "cookie" in a private preferences file. createFile must
 * run first, because until then put and clear return false and get returns an empty string. put
 * and clear write synchronously with commit and return whether it succeeded.
 */
package com.seltavex.libraryframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltavex.libraryframework.BaseApplication;

/****
 * 保存cookie操作类
 */
public class CookieSp {

    private static SharedPreferences sShare;

    public static void createFile() {
        Context context = BaseApplication.getInstance();
        // The file is opened only once, so repeated createFile calls do nothing.
        if (null == sShare) {
            sShare = context.getSharedPreferences("cookie", Context.MODE_PRIVATE);
        }
    }

    //保存
    public static boolean put(String cookie) {
        if (null == sShare)
            return false;
        SharedPreferences.Editor edit = sShare.edit();
        edit.putString("cookie", cookie);
        return edit.commit();
    }

    //获取
    public static String get() {
        if (null == sShare)
            return "";
        String cookie = sShare.getString("cookie", "");
        return cookie;
    }

    //清空
    public static boolean clear() {
        if (null == sShare)
            return false;
        SharedPreferences.Editor edit = sShare.edit();
        edit.remove("cookie");
        return  edit.commit();
    }
}
