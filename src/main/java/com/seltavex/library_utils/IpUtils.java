/*
 * Collects this device's IPv4 addresses and compares addresses by their first three dotted parts,
 * as text. getLocalAddresses lists the Wi-Fi address first and then every interface's IPv4
 * address. isSameSectionWithWiFi and matchIp build on that list, and SystemUtil reuses it too.
 * getWifiApState stands apart and asks WifiManager about the hotspot through reflection.
 */
package com.seltavex.library_utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * IPv4 addresses of this device and whether another device is on the same network.
 */
public class IpUtils {

    /**
     * Separators between the addresses of a list such as a QR code's "192.168.1.5,10.0.0.5".
     */
    private static final String LIST_SEPARATORS = "[,|#&\\s]+";

    /**
     * The first address of the list that lies in the same subnet (first three parts) as an
     * address of this device; "" when none does.
     */
    public static String matchIp(Context context, String ipList) {
        if (TextUtils.isEmpty(ipList)) {
            return "";
        }
        // A leading separator yields an empty first item, which section rejects. The local
        // addresses are read again for every item, so each check sees the current network.
        for (String ip : ipList.split(LIST_SEPARATORS)) {
            if (isSameSectionWithWiFi(context, ip)) {
                return ip.trim();
            }
        }
        return "";
    }

    /**
     * Whether the address lies in the same subnet (first three parts) as the Wi-Fi address or
     * another address of this device.
     */
    public static boolean isSameSectionWithWiFi(Context context, String ip) {
        String section = section(ip);
        if (section == null) {
            return false;
        }
        for (String local : getLocalAddresses(context)) {
            if (section.equals(section(local))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether this device runs a Wi-Fi hotspot.
     */
    public static boolean getWifiApState(Context context) {
        if (context == null) {
            return false;
        }
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            // isWifiApEnabled is looked up by reflection. When the method is absent or the call
            // fails, the exception is logged and false is returned.
            Method method = manager.getClass().getMethod("isWifiApEnabled");
            return Boolean.TRUE.equals(method.invoke(manager));
        } catch (Exception e) {
            KLog.e("IpUtils", e.getMessage());
            return false;
        }
    }

    /**
     * The Wi-Fi address first, then the IPv4 addresses of the other interfaces.
     */
    static List<String> getLocalAddresses(Context context) {
        List<String> addresses = new ArrayList<>();
        if (context != null) {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager != null && manager.getConnectionInfo() != null) {
                int ip = manager.getConnectionInfo().getIpAddress();
                // An address of 0 means Wi-Fi is not connected, so nothing is added.
                if (ip != 0) {
                    addresses.add(intToIp(ip));
                }
            }
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !addresses.contains(address.getHostAddress())) {
                        addresses.add(address.getHostAddress());
                    }
                }
            }
        } catch (Exception e) {
            KLog.e("IpUtils", e.getMessage());
        }
        return addresses;
    }

    /**
     * An address as WifiManager gives it (little-endian int) in dotted form.
     */
    static String intToIp(int ip) {
        // The low byte is the first part: 0x0501A8C0 gives 192.168.1.5. Masking each shifted byte
        // with 0xFF keeps parts of 128 and above positive despite the signed shift.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    private static String section(String ip) {
        if (ip == null) {
            return null;
        }
        // Needs exactly four dotted parts; "10.0.0" or a host name gives null, which never
        // matches.
        String[] parts = ip.trim().split("\\.");
        if (parts.length != 4) {
            return null;
        }
        return parts[0] + "." + parts[1] + "." + parts[2];
    }
}
