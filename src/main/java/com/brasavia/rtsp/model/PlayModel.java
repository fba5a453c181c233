/*
 * Holds the broadcast fields, with both ports kept as strings. getOpen and getType turn null into
 * "", so callers can compare them with equals without a null check. The other getters return null
 * when a field is missing, and iplist may be null too. Apart from the ip setter there are no
 * setters. Being Serializable lets the model be passed where Serializable is required.
 */
package com.brasavia.rtsp.model;

import java.io.Serializable;
import java.util.List;

/**
 * The "data" of a screenbroad command: whether the teacher's broadcast is on ("1") and where its
 * RTSP stream is (rtsp://ip:port/streamid.sdp), sent by multicast (udpip, udpport) or over TCP.
 */
public class PlayModel implements Serializable {
    private String open;
    private String ip;
    private String port;
    private String streamid;
    /**
     * "multicast" or "tcp".
     */
    private String type;
    private String udpip;
    private String udpport;
    private List<String> iplist;

    public String getOpen() {
        return open == null ? "" : open;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public String getStreamid() {
        return streamid;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getUdpip() {
        return udpip;
    }

    public String getUdpport() {
        return udpport;
    }

    public List<String> getIplist() {
        return iplist;
    }

    @Override
    public String toString() {
        return "PlayModel{" + "open='" + open + '\'' + ", ip='" + ip + '\'' + ", port='" + port + '\''
                + ", streamid='" + streamid + '\'' + ", type='" + type + '\'' + ", udpip='" + udpip + '\''
                + ", udpport='" + udpport + '\'' + ", iplist=" + iplist + '}';
    }
}
