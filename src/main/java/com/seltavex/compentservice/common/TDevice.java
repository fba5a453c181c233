/*
 * Reads the screen's physical size and density, then scales them down to a width cap.
 * getDisplayMetrics starts from getRealSize and shrinks width and height in proportion to
 * widthMax, rounding down to multiples of 16. It skips the scaling for the pairs listed in
 * isSpecialWH.
 */
package com.seltavex.compentservice.common;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.seltavex.library_utils.Utils;

/**
 * 获取手机固有数据
 */
public class TDevice {
    public static final float xRatio= 1.35F; //宽度投放比例
    public static final float yRatio= 1.35F; //高度投放比例

    /**
     * 返回手机分辨率宽度，高度，密度dpi
     */
    public static int[] getDisplayMetrics(int widthMax) {
        int[] displayMetrics;
        int width;
        int height;
        displayMetrics = getRealSize();
        int[] displayMetricsResult = new int[3];
        displayMetricsResult[0] = displayMetrics[0];
        displayMetricsResult[1] = displayMetrics[1];
        displayMetricsResult[2] = displayMetrics[2];
        width = displayMetricsResult[0];
        height = displayMetricsResult[1];

        if (width > widthMax && !isSpecialWH(width, height)) {
            //按比例转换宽高
            displayMetricsResult[0] = widthMax / 16 * 16;
            // Example: real size 1440x2560 with widthMax 1080 gives width 1080/16*16 = 1072 and
            // height (int)(1080/1440*2560) = 1920, which stays 1920 after /16*16.
            displayMetricsResult[1] = (int) ((double) widthMax / (double) width * height) / 16 * 16;
        } else if (width > 1080 && width < 1280 && height == 1920) {
            displayMetricsResult[0] = 1080;
        }
        return displayMetricsResult;
    }

    //获取物理宽高,虚拟导航栏隐藏部分
    public static int[] getRealSize() {
        int width;
        int height;
        Display display = ((WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        try {
            Point realSize = new Point();
            // Called by reflection; if the lookup or call fails, the size falls back to
            // DisplayMetrics, which can leave out the navigation bar.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            width = realSize.x;
            height = realSize.y;
        } catch (Exception e) {
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
        // Result layout is [width, height, densityDpi].
        return new int[]{width, height, dm.densityDpi};
    }

    /**
     * 判断是不是特殊宽高的问题，如果是则返回true
     */
    private static boolean isSpecialWH(int width, int height) {
        boolean result = false;
        if (width == 1424 && height == 720) {
            result = true;
        } else if (width == 720 && height == 1424) {
            result = true;
        }
        return result;
    }
}
