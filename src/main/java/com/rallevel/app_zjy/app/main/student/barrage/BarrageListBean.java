/*
 * Holds the student's sent barrage messages as read-only values filled only by reflection or Java
 * deserialization; each message is its own Serializable bean, so the list serializes with the
 * outer object.
 */
package com.rallevel.app_zjy.app.main.student.barrage;

import java.io.Serializable;
import java.util.List;

/**
 * The student's own barrage messages: the status code, the message, the student's avatar and the
 * messages oldest first.
 */
public class BarrageListBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Spelled avatorUrl; that name is also the field's serialized name, so keep it as it stands.
     */
    private String avatorUrl;
    private List<DataListBean> dataList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAvatorUrl() {
        return avatorUrl;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One sent message. currentDate is filled only on the first message of a day and heads that
     * day's group.
     */
    public static class DataListBean implements Serializable {
        private String content;
        /**
         * dateCreated and currentDate are plain strings; nothing here parses or checks their
         * format.
         */
        private String dateCreated;
        private String currentDate;

        public String getContent() {
            return content;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public String getCurrentDate() {
            return currentDate;
        }
    }
}
