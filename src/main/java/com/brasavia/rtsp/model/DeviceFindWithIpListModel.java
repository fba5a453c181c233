/*
 * Groups public string and string-list fields into one java.io.Serializable object, with no logic
 * except toString.
 */
package com.brasavia.rtsp.model;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable, every field's runtime value must stay serializable, including the List
 * implementations stored in it.
 */
public class DeviceFindWithIpListModel implements Serializable {
    public String a;
    public String b;
    public List<String> c;
    public List<String> d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String key;
    public String address;
    public String m;
    public List<String> l;
    public String type;
    /**
     * Fields of a switchrs command, which hands the phone over to another box.
     */
    public String localIp;
    public String localName;
    public String serial;
    public String token;
    public String sessionId;
    public String roomId;
    public String schoolId;
    public String userId;
    public List<String> ipList;
    public String deviceCode;
    public String extraInfo;
    public List<String> tagList;

    /**
     * Prints only a through i, key and type; j, k, m, l, address and every field from localIp
     * onward are left out of the output.
     */
    @Override
    public String toString() {
        return "DeviceFindWithIpListModel{" +
                "a='" + a + '\'' +
                ", b='" + b + '\'' +
                ", c=" + c +
                ", d=" + d +
                ", e='" + e + '\'' +
                ", f='" + f + '\'' +
                ", g='" + g + '\'' +
                ", h='" + h + '\'' +
                ", i='" + i + '\'' +
                ", key='" + key + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
