// Stand-in for Aliyun push's PushServiceFactory (not served; a push service is not rebuilt): a plain
// stand-in that lets the code run. The device id is a random UUID made once per install and kept in
// the app's preferences; no network, no push channel.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;

import java.util.UUID;

public class PushServiceFactory {

    private static final String PREFERENCES = "cloud_push_stand_in";
    private static final String KEY_DEVICE_ID = "device_id";

    private static CloudPushService sService;

    private PushServiceFactory() {
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (sService == null) {
            sService = new DeviceIdService();
        }
        return sService;
    }

    private static final class DeviceIdService implements CloudPushService {
        private String mDeviceId;

        @Override
        public synchronized String getDeviceId() {
            if (mDeviceId != null) {
                return mDeviceId;
            }
            Application application = currentApplication();
            if (application == null) {
                // No application yet: an id for this process only.
                mDeviceId = UUID.randomUUID().toString().replace("-", "");
                return mDeviceId;
            }
            SharedPreferences preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            String id = preferences.getString(KEY_DEVICE_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                preferences.edit().putString(KEY_DEVICE_ID, id).apply();
            }
            mDeviceId = id;
            return id;
        }
    }

    /** The SDK is never given a context by the code, so the running application is looked up. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
