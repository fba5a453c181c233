/*
 * Reads the default display's size and density and returns them as long side, short side and
 * densityDpi. When the long side exceeds a maximum width, it shrinks the pair and aligns both down
 * to multiples of 16, unless the size is one of the exempt ones.
 */
package com.brasavia.rtsp.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class TDevice {
    //设备分辨率与标准分辨率的比例
    public static final float xRatio = 1.35f;
    public static final float yRatio = 1.35f;

    /**
     * @param maxWidth 最大宽度
     * @return 获取屏幕长宽、像素密度
     * width height densityDpi
     */
    public static int[] getDisplayMetrics(int maxWidth) {
        Context context = AppScreenConfig.getApp();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Putting the longer side first makes portrait and landscape give the same result.
        int[] a = new int[]{Math.max(metrics.widthPixels, metrics.heightPixels)
                , Math.min(metrics.widthPixels, metrics.heightPixels)
                , metrics.densityDpi};

        int width = a[0];
        int height = a[1];
        //宽度超过上限时按比例缩小，并对齐到16的倍数
        if (width > maxWidth) {
            if (!isSpecialWH(a[0], a[1])) {
                // The scale comes from maxWidth, not from the aligned width. For 1920x1080 with
                // maxWidth 1000: 1000/16*16 = 992, and (int)(1000/1920.0*1080) = 562, which aligns
                // to 560.
                a[0] = maxWidth / 16 * 16;
                a[1] = (int) ((maxWidth / (double) width) * height) / 16 * 16;
            }
        }
        return a;
    }

    /**
     * Exempt sizes are returned unscaled even above maxWidth. Both orders are checked, although
     * getDisplayMetrics always passes the longer side first.
     */
    private static boolean isSpecialWH(int width, int height) {
        return (width == 1424 && height == 720) || (width == 720 && height == 1424);
    }

}
