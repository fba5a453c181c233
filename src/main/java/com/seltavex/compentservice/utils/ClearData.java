/*
 * Clears the signed-in session in one static call. It resets two Constant flags, has ScreenManager
 * exit and close its link, and drops the stored token and other values from GlobalVariables. Saved
 * credentials are cleared unless remember-password is on, and every activity tracked by AppManager
 * is finished last.
 */
package com.seltavex.compentservice.utils;

import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.screen.ScreenManager;
import com.seltavex.libraryframework.utils.AppManager;

public class ClearData {
    public static void clearAllData(){
        Constant.setIsCheckUpdate(false);
        Constant.setTooSimple(false);
        ScreenManager.exit();
        GlobalVariables.removeToken();
        ScreenManager.closeLink();
        GlobalVariables.removeUnnecessary();
        // The saved secret and password are kept only while remember-password is on.
        if (!GlobalVariables.getRememberPwd()) {
            GlobalVariables.setRememberSecert(false);
            GlobalVariables.setUserPassword(null);
        }

        //clearAllActivity
        AppManager.getAppManager().finishAllActivity();
    }
}
