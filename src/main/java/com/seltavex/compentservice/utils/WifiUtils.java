/*
 * Static Wi-Fi helpers that share one application context and at most one broadcast receiver. init
 * must run first: until then isWifiConnected reports false and getCurrWifiName returns "".
 * registerWifiReceiver takes its own context and works without init. On each broadcast the
 * receiver re-reads isWifiConnected and posts that value, not anything carried by the intent.
 */
package com.seltavex.compentservice.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import org.greenrobot.eventbus.EventBus;

/**
 * The phone's Wi-Fi: whether it is connected, its name, and a WifiMessageEvent on EventBus each
 * time the connection changes (while a receiver is registered).
 */
public class WifiUtils {

    private static Context sContext;
    private static BroadcastReceiver sReceiver;

    private WifiUtils() {
    }

    public static void init(Context context) {
        // The application context is stored rather than the one passed in, so the static field
        // never keeps an Activity reachable.
        sContext = context.getApplicationContext();
    }

    public static synchronized void registerWifiReceiver(Context context) {
        // Only one receiver exists at a time; repeat calls are ignored until
        // unRegisterWifiReceiver clears it, and synchronized stops two callers from both
        // registering.
        if (sReceiver != null) {
            return;
        }
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBus.getDefault().post(new WifiMessageEvent(isWifiConnected()));
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Either action triggers a post, so one change may be posted more than once with the same
        // value.
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.getApplicationContext().registerReceiver(sReceiver, filter);
    }

    public static synchronized void unRegisterWifiReceiver(Context context) {
        if (sReceiver == null) {
            return;
        }
        try {
            // If the receiver is no longer registered, the IllegalArgumentException is swallowed
            // and sReceiver is still cleared, so registering again works.
            context.getApplicationContext().unregisterReceiver(sReceiver);
        } catch (IllegalArgumentException e) {
            // already gone
        }
        sReceiver = null;
    }

    public static boolean isWifiConnected() {
        if (sContext == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Only a connected network of type TYPE_WIFI counts; mobile data or no active network
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The name (SSID) of the Wi-Fi, without quotes, or "" when none.
     */
    public static String getCurrWifiName() {
        if (sContext == null || !isWifiConnected()) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) sContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        // Android reports a UTF-8 SSID wrapped in double quotes, so every quote is removed:
        // "\"Room1\"" becomes Room1.
        return info.getSSID().replace("\"", "");
    }

    public static void gotoWifiSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class WifiMessageEvent {
        private final boolean connected;

        public WifiMessageEvent(boolean connected) {
            this.connected = connected;
        }

        public boolean isConnected() {
            return connected;
        }
    }
}
