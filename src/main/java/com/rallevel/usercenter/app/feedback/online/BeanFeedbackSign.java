/*
 * Holds the server's answer listing the feedback types: a status code, a message and the list of
 * types, each with an id and a display name. OnlineFragment makes one check box per entry in list
 * order, so a box's position equals its entry's index.
 */
package com.rallevel.usercenter.app.feedback.online;

import java.io.Serializable;
import java.util.List;

/**
 * The feedback types (signs) a user can tag a feedback with, from getDataByFeedback. code 1 means
 * success. The ids of the chosen types are sent as baseDataIds with the feedback.
 */
public class BeanFeedbackSign implements Serializable {
    private int code;
    private String msg;
    /**
     * When this stays null, getFeedbackSignSuccess shows no check boxes and submit can then never
     * get past the type check.
     */
    private List<DataListBean> dataList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One feedback type. dataName is the text a record later shows as its type.
     */
    public static class DataListBean implements Serializable {
        /**
         * The value that submit joins with commas for each ticked type.
         */
        private String id;
        private String dataName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDataName() {
            return dataName;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }
    }
}
