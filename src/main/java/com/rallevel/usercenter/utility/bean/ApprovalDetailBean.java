/*
 * Holds the detail of one class-drop request as read from a response. That includes the request
 * itself, the student's avatar, the auditor, and a count and list of viewing teachers. code and
 * msg carry the response status alongside that data. Every class is a plain bean of getters and
 * setters. The two nested types implement Serializable so that the whole object can go through
 * Java serialization, for example into a Bundle or an Intent extra.
 */
package com.rallevel.usercenter.utility.bean;

import java.io.Serializable;
import java.util.List;

public class ApprovalDetailBean implements Serializable {

    /**
     * Set independently of viewerTeaList; nothing here keeps the count equal to the list's size.
     */
    private int viewerTeaCount;
    private QuitClassInfoBean quitClassInfo;
    private String stuAvatorUrl;
    private AuditorInfoBean auditorInfo;
    /**
     * Left null when the response has no list, so callers should check for null before iterating.
     */
    private List<ViewerTeaListBean> viewerTeaList;
    /**
     * Response status, with msg as its text. An int field defaults to 0 when the response omits
     * it.
     */
    private int code;
    private String msg;

    public int getViewerTeaCount() {
        return viewerTeaCount;
    }

    public void setViewerTeaCount(int viewerTeaCount) {
        this.viewerTeaCount = viewerTeaCount;
    }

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

    public QuitClassInfoBean getQuitClassInfo() {
        return quitClassInfo;
    }

    public void setQuitClassInfo(QuitClassInfoBean quitClassInfo) {
        this.quitClassInfo = quitClassInfo;
    }

    public String getStuAvatorUrl() {
        return stuAvatorUrl;
    }

    public void setStuAvatorUrl(String stuAvatorUrl) {
        this.stuAvatorUrl = stuAvatorUrl;
    }

    public AuditorInfoBean getAuditorInfo() {
        return auditorInfo;
    }

    public void setAuditorInfo(AuditorInfoBean auditorInfo) {
        this.auditorInfo = auditorInfo;
    }

    public List<ViewerTeaListBean> getViewerTeaList() {
        return viewerTeaList;
    }

    public void setViewerTeaList(List<ViewerTeaListBean> viewerTeaList) {
        this.viewerTeaList = viewerTeaList;
    }

    /**
     * The class-drop request as a flat record. Dates and times stay strings exactly as received
     * and are not parsed here.
     */
    public static class QuitClassInfoBean implements Serializable{

        private String courseOpenName;
        private String openClassName;
        private String quitClassId;
        private String stuId;
        private String stuName;
        private String quitName;
        private String datecreated;
        private String reason;
        private String remark;
        /**
         * Status of the request as a raw int; this class assigns no meaning to its values and
         * defaults to 0 when the field is absent.
         */
        private int state;
        /**
         * Duplicates the id held in AuditorInfoBean. Nothing in these classes keeps the two copies
         * in step.
         */
        private String auditorTeaId;
        /**
         * Kept as a string like datecreated, so any formatting or comparison must happen in the
         * caller.
         */
        private String approvalTime;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getQuitClassId() {
            return quitClassId;
        }

        public void setQuitClassId(String quitClassId) {
            this.quitClassId = quitClassId;
        }

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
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

        public String getAuditorTeaId() {
            return auditorTeaId;
        }

        public void setAuditorTeaId(String auditorTeaId) {
            this.auditorTeaId = auditorTeaId;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

    }

    /**
     * Identity and display data for the teacher who audits the request, read separately from the
     * request record.
     */
    public static class AuditorInfoBean implements Serializable{

        /**
         * The same id as QuitClassInfoBean's auditorTeaId when both are filled, but stored
         * separately.
         */
        private String auditorTeaId;
        private String auditorAvatorUrl;
        private String auditorName;

        public String getAuditorTeaId() {
            return auditorTeaId;
        }

        public void setAuditorTeaId(String auditorTeaId) {
            this.auditorTeaId = auditorTeaId;
        }

        public String getAuditorName() {
            return auditorName;
        }

        public void setAuditorName(String auditorName) {
            this.auditorName = auditorName;
        }

        public String getAuditorAvatorUrl() {
            return auditorAvatorUrl;
        }

        public void setAuditorAvatorUrl(String auditorAvatorUrl) {
            this.auditorAvatorUrl = auditorAvatorUrl;
        }

    }

}
