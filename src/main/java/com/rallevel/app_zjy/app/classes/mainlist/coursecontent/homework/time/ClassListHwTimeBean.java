/*
 * Serializable holder for the class-list response that SetHomeworkTimeFragment uses in class mode.
 * It carries a status code and message, a display flag, and one ClassHkTimeBean per class. The
 * fragment lists the class names in its spinner. When a class is picked, it copies that class's
 * start, end and publish times and its two flags into the form.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework.time;

import java.io.Serializable;
import java.util.List;

public class ClassListHwTimeBean implements Serializable {

    /**
     * The fragment makes its rlOpenMutual row visible only when this is 1. Any other value leaves
     * the row's visibility as it was.
     */
    private int isShowEva;
    private int code;
    private String msg;
    /**
     * The fragment indexes this list directly by spinner position, with no label row in front. Its
     * order must therefore match the order of the names shown in the spinner.
     */
    private List<ClassHkTimeBean> classHkTimeList;

    public int getIsShowEva() {
        return isShowEva;
    }

    public void setIsShowEva(int isShowEva) {
        this.isShowEva = isShowEva;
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

    public List<ClassHkTimeBean> getClassHkTimeList() {
        return classHkTimeList;
    }

    public void setClassHkTimeList(List<ClassHkTimeBean> classHkTimeList) {
        this.classHkTimeList = classHkTimeList;
    }

    /**
     * One class's stored homework timing. The date strings are put into the form's text views as
     * they are. On release they are parsed by DateTimeFormatUtil.getDateToTime, so they must be in
     * a format it accepts.
     */
    public static class ClassHkTimeBean implements Serializable  {
        /**
         * When this is 1, selecting the class checks openMutualHomework; any other value unchecks
         * it.
         */
        private int isEvaluation;
        private String openClassId;
        private String openClassName;
        private String openClassCode;
        private String stuStartDate;
        private String stuEndDate;
        private String fixedPublishTime;

        /**
         * When this is 1, selecting the class unchecks openHomework; any other value checks it.
         * The fragment also copies the value straight into its own isForbid.
         */
        private int isForbid;

        public int getIsEvaluation() {
            return isEvaluation;
        }

        public void setIsEvaluation(int isEvaluation) {
            this.isEvaluation = isEvaluation;
        }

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
