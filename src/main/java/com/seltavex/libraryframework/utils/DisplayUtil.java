/*
 * Rescales display metrics so the screen width always spans 360 dp, writing the new values into
 * both the application's and the activity's metrics. The first call records the original density
 * and scaled density and registers a callback that rereads the scaled density from the
 * application's metrics when the font scale changes, so the font-to-density ratio follows the
 * system setting.
 */
package com.seltavex.libraryframework.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public class DisplayUtil {

    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    /**
     * 根据宽度
     * 进行适配
     */
    public static void setCustomDensity(@NonNull Activity activity, @NonNull final Application application) {

        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();

        // Zero means the originals are not yet recorded, and later calls reuse the recorded
        // values.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;

            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        // For example, a 1080-pixel-wide screen gives density 3.0 and densityDpi 480, and when the
        // original scaled density equals the original density, scaledDensity is also 3.0.
        final float targetDensity = appDisplayMetrics.widthPixels / 360f;
        final float targetScaledDensity = targetDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        final int targetDensityDpi = (int)(160 * targetDensity);

        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }
}
