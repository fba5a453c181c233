/*
 * Holds the full detail of one change request as flat fields plus three nested parts. The changed
 * items come as plain strings, the approver as ApprovalDetailBean.AuditorInfoBean, and the copied
 * teachers as ViewerTeaListBean entries. It reuses those two nested types instead of defining its
 * own, so any change to them reaches this bean too. There are only getters and setters, and
 * nothing here checks that the parts agree with each other.
 */
package com.rallevel.usercenter.utility.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one request to change personal info (getEditInfoDetail): the request, the items it
 * changes (modifiedList, one text per item), its approver and the teachers it is copied to.
 * state 1 pending, 2 approved, 3 rejected; remark is the approver's reason.
 */
public class PersonEditDetailBean implements Serializable {
    private int code;
    private String msg;
    private String editName;
    /**
     * One string for course and class together, unlike EditInfoListBean, which keeps courseName
     * and className apart.
     */
    private String courseClass;
    private String datecreated;
    private String reason;
    private String remark;
    /**
     * An int that stays 0 when never set, which lies outside the states 1 to 3.
     */
    private int state;
    private String stuAvatorUrl;
    /**
     * Each entry is finished text. The bean holds no field names or old and new values from which
     * to rebuild it.
     */
    private List<String> modifiedList;
    /**
     * Null until set, for example while no approver is attached.
     */
    private ApprovalDetailBean.AuditorInfoBean auditorInfo;
    /**
     * Held apart from viewerTeaList, so the count can be read even when the list itself is null.
     */
    private int viewerTeaCount;
    private List<ViewerTeaListBean> viewerTeaList;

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

    public String getEditName() {
        return editName;
    }

    public void setEditName(String editName) {
        this.editName = editName;
    }

    public String getCourseClass() {
        return courseClass;
    }

    public void setCourseClass(String courseClass) {
        this.courseClass = courseClass;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStuAvatorUrl() {
        return stuAvatorUrl;
    }

    public void setStuAvatorUrl(String stuAvatorUrl) {
        this.stuAvatorUrl = stuAvatorUrl;
    }

    public List<String> getModifiedList() {
        return modifiedList;
    }

    public void setModifiedList(List<String> modifiedList) {
        this.modifiedList = modifiedList;
    }

    public ApprovalDetailBean.AuditorInfoBean getAuditorInfo() {
        return auditorInfo;
    }

    public void setAuditorInfo(ApprovalDetailBean.AuditorInfoBean auditorInfo) {
        this.auditorInfo = auditorInfo;
    }

    public int getViewerTeaCount() {
        return viewerTeaCount;
    }

    public void setViewerTeaCount(int viewerTeaCount) {
        this.viewerTeaCount = viewerTeaCount;
    }

    public List<ViewerTeaListBean> getViewerTeaList() {
        return viewerTeaList;
    }

    public void setViewerTeaList(List<ViewerTeaListBean> viewerTeaList) {
        this.viewerTeaList = viewerTeaList;
    }
}
