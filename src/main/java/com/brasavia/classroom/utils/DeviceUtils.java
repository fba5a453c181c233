/*
 * Static helpers for the name and id the phone reports about itself.
 */
package com.brasavia.classroom.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.seltavex.library_utils.Utils;

/**
 * What the phone tells the classroom box about itself.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Brand and model, e.g. "Xiaomi MI 9", as the big screen lists the phone.
     */
    public static String getPhoneName() {
        // Missing build fields become empty strings, so the string handling below never sees null.
        String brand = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // A model that already starts with the brand is returned alone, so the brand is not shown
        // twice; an empty brand also lands here.
        if (model.toLowerCase().startsWith(brand.toLowerCase())) {
            return model;
        }
        // trim drops the joining space when the model is empty.
        return (brand + " " + model).trim();
    }

    /**
     * The ANDROID_ID of the phone, which the big screen answers enter requests with; "" when
     * there is none.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
