/*
 * Holds the server's reply listing an exam's open classes with the exam times already set for
 * each: a status code, a message and one entry per class. The fragment fills its spinner from the
 * class names. It copies the chosen entry's id into its save state and the entry's start, end and
 * answer-publish strings into its time fields.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time;

import java.io.Serializable;
import java.util.List;

public class OpenClassBean implements Serializable{

    private int code;
    private String msg;
    /**
     * May be null when the response carries no list; the fragment checks for that.
     */
    private List<ClassExamTimeListBean> classExamTimeList;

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

    public List<ClassExamTimeListBean> getClassExamTimeList() {
        return classExamTimeList;
    }

    public void setClassExamTimeList(List<ClassExamTimeListBean> classExamTimeList) {
        this.classExamTimeList = classExamTimeList;
    }

    /**
     * Settings for one class. The three date strings are shown as received and later parsed by the
     * fragment before saving, so their form must suit that parser or the save stops.
     */
    public static class ClassExamTimeListBean implements Serializable{

        private String openClassId;
        private String openClassName;
        private String openClassCode;
        /**
         * Shown as-is in the start-time field; a null value leaves the field empty, which blocks
         * saving until a start time is picked.
         */
        private String stuStartDate;
        private String stuEndDate;
        private String fixedPublishTime;
        /**
         * Kept as an int here, while the fragment tracks and sends its own isForbid as the string
         * "0" or "1" and never reads this field.
         */
        private int isForbid;

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getOpenClassName() {
            return openClassName;
        }

        public void setOpenClassName(String openClassName) {
            this.openClassName = openClassName;
        }

        public String getOpenClassCode() {
            return openClassCode;
        }

        public void setOpenClassCode(String openClassCode) {
            this.openClassCode = openClassCode;
        }

        public String getStuStartDate() {
            return stuStartDate;
        }

        public void setStuStartDate(String stuStartDate) {
            this.stuStartDate = stuStartDate;
        }

        public String getStuEndDate() {
            return stuEndDate;
        }

        public void setStuEndDate(String stuEndDate) {
            this.stuEndDate = stuEndDate;
        }

        public String getFixedPublishTime() {
            return fixedPublishTime;
        }

        public void setFixedPublishTime(String fixedPublishTime) {
            this.fixedPublishTime = fixedPublishTime;
        }

        public int getIsForbid() {
            return isForbid;
        }

        public void setIsForbid(int isForbid) {
            this.isForbid = isForbid;
        }
    }
}
