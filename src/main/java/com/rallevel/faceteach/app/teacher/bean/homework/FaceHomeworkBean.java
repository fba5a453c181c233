/*
 * Mutable, Serializable holder for one homework item: its id, title, resource id, time limit and
 * four integer fields. It does no validation or conversion, and default Java serialization carries
 * all eight fields as they are.
 */
package com.rallevel.faceteach.app.teacher.bean.homework;

import java.io.Serializable;

public class FaceHomeworkBean implements Serializable {
    private String homeworkId;
    private String homeworkTitle;
    /**
     * The four int fields (homeworkType, ztWay, paperType, replyCount) start at 0 when unset, so a
     * fresh bean and one with explicit zeros look the same.
     */
    private int homeworkType;
    private int ztWay;
    private String resId;
    private int paperType;
    private int replyCount;
    /**
     * limitTime is kept as a raw string; no parsing or format check happens here, so callers must
     * interpret it themselves.
     */
    private String limitTime;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkTitle() {
        return homeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        this.homeworkTitle = homeworkTitle;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(int homeworkType) {
        this.homeworkType = homeworkType;
    }

    public int getZtWay() {
        return ztWay;
    }

    public void setZtWay(int ztWay) {
        this.ztWay = ztWay;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }
}
