/*
 * Loads library secretUtil on first class use and exposes one native method.
 */
package com.seltavex.myapplication;

public class JniUtil {
    static {
        System.loadLibrary("secretUtil");
    }

    public native static String getSerect(String str, String secrectKey, String date, String method);
}
