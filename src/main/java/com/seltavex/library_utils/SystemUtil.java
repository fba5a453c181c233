/*
 * Gathers device facts sent with exam records. The address methods take the list from
 * IpUtils.getLocalAddresses, which puts the Wi-Fi address first, and drop loopback. The MAC
 * methods prefer the interface that holds the local address, then wlan0, then any interface with a
 * hardware address, and finally UNKNOWN_MAC.
 */
package com.seltavex.library_utils;

import android.content.Context;
import android.os.Build;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Device facts sent with exam records: model, addresses, MAC.
 */
public class SystemUtil {

    /**
     * Returned when no interface reports a hardware address or the interfaces can't be listed.
     */
    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    /**
     * The device model ("MI 8").
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * The index-th (from 0) non-loopback IPv4 address this device shows to its network; the
     * first one when there are fewer, "" when there is none.
     */
    public static String getOutNetIP(Context context, int index) {
        List<String> addresses = IpUtils.getLocalAddresses(context);
        addresses.removeIf(address -> address.startsWith("127."));
        if (addresses.isEmpty()) {
            return "";
        }
        // A negative or too large index gives the first address instead of an error: index 3 with
        // two addresses gives the Wi-Fi address when Wi-Fi is connected.
        return index >= 0 && index < addresses.size() ? addresses.get(index) : addresses.get(0);
    }

    /**
     * The Wi-Fi address, else the first other IPv4 address; "" when there is none.
     */
    public static String getLocalIpAddress(Context context) {
        return getOutNetIP(context, 0);
    }

    /**
     * The MAC of the Wi-Fi interface (wlan0), else of the first interface that has one.
     */
    public static String getMacAddr(Context context) {
        try {
            String fallback = null;
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String mac = format(networkInterface.getHardwareAddress());
                if (mac == null) {
                    continue;
                }
                // wlan0 wins wherever it comes in the enumeration; until it appears, the first MAC
                // found is kept as the fallback.
                if ("wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    return mac;
                }
                if (fallback == null) {
                    fallback = mac;
                }
            }
            return fallback == null ? UNKNOWN_MAC : fallback;
        } catch (Exception e) {
            KLog.e("SystemUtil", e.getMessage());
            return UNKNOWN_MAC;
        }
    }

    /**
     * The MAC of the interface that holds this device's local address.
     */
    public static String getLocalMacAddressFromIp(Context context) {
        try {
            String ip = getLocalIpAddress(context);
            if (!ip.isEmpty()) {
                // getByName parses a numeric address without a DNS lookup.
                NetworkInterface networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByName(ip));
                String mac = networkInterface == null ? null : format(networkInterface.getHardwareAddress());
                if (mac != null) {
                    return mac;
                }
            }
        } catch (Exception e) {
            KLog.e("SystemUtil", e.getMessage());
        }
        // Reached when there is no local address, no interface holds it, or that interface has no
        // MAC.
        return getMacAddr(context);
    }

    private static String format(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            // %02X prints each byte as two upper-case hex digits, negative bytes as their unsigned
            // value: {0x00, 0x1A, (byte) 0xAB} gives "00:1A:AB".
            builder.append(String.format("%02X", b));
        }
        return builder.toString();
    }
}
