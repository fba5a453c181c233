/*
 * Holds the list of a user's class-drop requests together with the response status. It is a plain
 * Serializable bean, so it and its nested entry type can go through Java serialization, for
 * example as an Intent extra.
 */
package com.rallevel.usercenter.utility.bean;

import java.io.Serializable;
import java.util.List;

public class DropCourseBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Null when the response omits the list; callers should check before iterating.
     */
    private List<QuitClassListBean> quitClassList;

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

    public List<QuitClassListBean> getQuitClassList() {
        return quitClassList;
    }

    public void setQuitClassList(List<QuitClassListBean> quitClassList) {
        this.quitClassList = quitClassList;
    }

    /**
     * One request summary, a subset of the fields in ApprovalDetailBean's QuitClassInfoBean.
     * quitClassId is the field shared by both.
     */
    public static class QuitClassListBean implements Serializable{

        private String courseOpenName;
        private String openClassName;
        private String quitClassId;
        private String quitName;
        private String datecreated;
        private String reason;
        /**
         * Raw status int with no meaning assigned here. It defaults to 0 when absent.
         */
        private int state;

        public String getCourseOpenName() {
            return courseOpenName;
        }

        public void setCourseOpenName(String courseOpenName) {
            this.courseOpenName = courseOpenName;
        }

        public String getOpenClassName() {
            return openClassName;
        }

        public void setOpenClassName(String openClassName) {
            this.openClassName = openClassName;
        }

        public String getQuitClassId() {
            return quitClassId;
        }

        public void setQuitClassId(String quitClassId) {
            this.quitClassId = quitClassId;
        }

        public String getQuitName() {
            return quitName;
        }

        public void setQuitName(String quitName) {
            this.quitName = quitName;
        }

        public String getDatecreated() {
            return datecreated;
        }

        public void setDatecreated(String datecreated) {
            this.datecreated = datecreated;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
