/*
 * Builds question picture URLs from the host of the current WebSocket connection and a fixed web
 * port.
 */
package com.brasavia.classroom.config;

import com.brasavia.classroom.connect.NsConnectManger;
import com.seltavex.library_utils.KLog;

/*
    获取图片地址
 */
public class WebPathConfig {
    public static String WEB_PORT = "9022";
    private static final String TAG = "WebPathConfig";

    /**
     * 获取Web路径的ip
     */
    public static String getWSip() {
        // With no sender the host is an empty string.
        if (NsConnectManger.getInstance().getSender() == null) {
            return "";
        }
        String wsUrl = NsConnectManger.getInstance().getSender().getWsUrl();
        String ip = getIpFromWsUrl(wsUrl);
        return ip;
    }

    public static String getIpFromWsUrl(String wsUrl) {
        String address = wsUrl.replaceAll(":[0-9]+", "");
        address = address.replaceAll("ws://", "");
        address = address.replaceAll("/chat", "");
        return address;
    }

    /**
     * 获取题目图片的地址
     */
    public static String getQuestionPicUrl(String workId, String pic) {
        String url = "http://" + getWSip() + ":" + WEB_PORT + "/upload/" + workId + "/" + pic;
        KLog.e(TAG, "picurl==" + url);
        return url;
    }

}
