/*
 * Carries the reply of the teacher's application list queries as plain fields with getters and
 * setters, with the outer bean holding the status code, the message and the rows. Both levels
 * implement Serializable, so a row can go into an Intent or Bundle as is, and any field added to
 * either must itself be serializable.
 */
package com.rallevel.usercenter.utility.tea.duplicate.child;

import java.io.Serializable;
import java.util.List;

/**
 * One page (10 rows) of student applications, either those copied to the teacher
 * (getStuApplyByViewerTea) or those awaiting or past the teacher's approval
 * (getStuApplyByAuditorTea). code 1 means success.
 */
public class DuplicateBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Stays null until set, and the getter returns it as is, with no empty-list default.
     */
    private List<ApplyListBean> applyList;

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

    public List<ApplyListBean> getApplyList() {
        return applyList;
    }

    public void setApplyList(List<ApplyListBean> applyList) {
        this.applyList = applyList;
    }

    /**
     * One application. applyType 1 is a course drop (course and class names set), 2 a change of
     * personal info; state 1 pending, 2 approved, 3 rejected, 4 withdrawn. It travels to the
     * detail screens as a Serializable under TAG.
     */
    public static class ApplyListBean implements Serializable {
        /**
         * The sending screen and the reading screen must both use this same key string.
         */
        public static final String TAG = "DuplicateBean$ApplyListBean";

        private String applyId;
        /**
         * Stored as the raw int from the reply, and nothing here checks it against the known
         * types.
         */
        private int applyType;
        private String applyName;
        private String courseOpenName;
        private String openClassName;
        /**
         * Kept as the text the server sends; nothing here parses it as a date.
         */
        private String datecreated;
        private String reason;
        /**
         * Also a raw int: values outside 1 to 4 are stored without any check.
         */
        private int state;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public int getApplyType() {
            return applyType;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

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
