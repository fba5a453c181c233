/*
 * Holds one page of a student's change requests as a code, a message and a list. Each
 * EditInfoListBean carries one request's id, title, course, class, creation time, reason and
 * numeric state. Both levels are Serializable, so the page or a single request can be handed to
 * another screen as one value.
 */
package com.rallevel.usercenter.utility.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page (10 rows) of the student's own requests to change personal info, with the response
 * code and message.
 */
public class PersonEditBean implements Serializable {
    /**
     * 0 when never set, so an unset bean reads as not successful.
     */
    private int code;
    private String msg;
    /**
     * Null until set, rather than an empty list.
     */
    private List<EditInfoListBean> editInfoList;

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

    public List<EditInfoListBean> getEditInfoList() {
        return editInfoList;
    }

    public void setEditInfoList(List<EditInfoListBean> editInfoList) {
        this.editInfoList = editInfoList;
    }

    /**
     * One request. state 1 pending (may be withdrawn), 2 approved, 3 rejected, 4 withdrawn.
     */
    public static class EditInfoListBean implements Serializable {
        /**
         * Identifies the request. It is kept as a String, as the server sends it.
         */
        private String editId;
        private String editName;
        private String courseName;
        private String className;
        /**
         * Spelled datecreated, unlike dateCreated in UserStatusBean, so the two beans' date fields
         * do not share a name.
         */
        private String datecreated;
        private String reason;
        /**
         * An int that stays 0 when never set, which is none of the four listed states.
         */
        private int state;

        public String getEditId() {
            return editId;
        }

        public void setEditId(String editId) {
            this.editId = editId;
        }

        public String getEditName() {
            return editName;
        }

        public void setEditName(String editName) {
            this.editName = editName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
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
