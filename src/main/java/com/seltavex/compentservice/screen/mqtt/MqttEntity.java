/*
 * Holds the MQTT login and the two topics the platform returns for a scanned code, kept
 * Serializable so it can travel as one value. MqttScreenUtil reads it to connect, publish and
 * subscribe, and only getClientTopic computes anything.
 */
package com.seltavex.compentservice.screen.mqtt;

import java.io.Serializable;

/**
 * What the platform returns for a scanned two- or five-field screen code: the phone connects as
 * clientId with userName and password and talks to the screen on serverTopic
 * ("Topic/p2p/ClientIdB"). The broker is the setting Constant.getMqttHost().
 */
public class MqttEntity implements Serializable {

    private String clientId;
    private String serverTopic;
    private String userName;
    private String password;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getServerTopic() {
        return serverTopic;
    }

    public void setServerTopic(String serverTopic) {
        this.serverTopic = serverTopic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The topic on which the screen answers this phone: the p2p topic of clientId under the same
     * root as serverTopic, e.g. "room/p2p/a1" for serverTopic "room/p2p/b7" and clientId "a1".
     */
    public String getClientTopic() {
        // With no server topic there is no root to build on, so null comes back.
        if (serverTopic == null) {
            return null;
        }
        // The root is everything before the first "/p2p/". With no "/p2p/" the whole server topic
        // is the root, so "room" with clientId "a1" gives "room/p2p/a1".
        int index = serverTopic.indexOf("/p2p/");
        String root = index < 0 ? serverTopic : serverTopic.substring(0, index);
        return root + "/p2p/" + clientId;
    }
}
