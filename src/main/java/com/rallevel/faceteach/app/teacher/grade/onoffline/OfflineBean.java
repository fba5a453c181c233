/*
 * Serializable response body for a student's offline (classroom) score details: a code and
 * message, a DataBean of attendance and activity figures, and a StuScoreInfoBean with the
 * student's scores. OnOfflinePresenter treats code 1 as success. On success OnOfflineFragment
 * reads the sign-in, attendance, performance and test figures from data, and the offline score
 * from stuScoreInfo.
 */
package com.rallevel.faceteach.app.teacher.grade.onoffline;

import java.io.Serializable;

/**
 * Both nested beans are Serializable as well, since an instance field of a non-serializable type
 * would make serializing this object fail with NotSerializableException.
 */
public class OfflineBean implements Serializable {

    /**
     * Dereferenced without a null check in the fragment's offline callback, so a success response
     * must carry it.
     */
    private DataBean data;
    private String msg;
    /**
     * 1 means success to the presenter; any other value only has msg shown.
     */
    private int code;
    /**
     * Read in the offline callback for getOffLineScore, with no null check.
     */
    private StuScoreInfoBean stuScoreInfo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public StuScoreInfoBean getStuScoreInfo() {
        return stuScoreInfo;
    }

    public void setStuScoreInfo(StuScoreInfoBean stuScoreInfo) {
        this.stuScoreInfo = stuScoreInfo;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Mixes int counts and percentages with double scores, and the fragment formats them
     * differently: an int 3 shows as "3", while a double 80 shows as "80.0" through string
     * concatenation.
     */
    public static class DataBean implements Serializable  {

        private int hasSetPercent;
        /**
         * Numerator of the sign-in text; with stuSignCount 3 and signCount 5 the fragment shows
         * "3/5".
         */
        private int stuSignCount;
        /**
         * Denominator of that sign-in text; no division happens, so a value of 0 is shown as is,
         * for example "0/0".
         */
        private int signCount;
        private int attendPercent;
        private int signPercent;
        private int attendCount;
        /**
         * A double, so a score of 4.5 shows as "4.5" and a whole value such as 90 shows as "90.0".
         */
        private double perforScore;
        private int classPerforPercent;
        private int testAvgPercent;
        /**
         * Shown in the same way as perforScore, with a trailing ".0" for whole values.
         */
        private double faceteachTestScore;
        /**
         * Separate from StuScoreInfoBean.groupTaskScore; the two ints are set independently.
         */
        private int groupTaskScore;

        public int getSignCount() {
            return signCount;
        }

        public void setSignCount(int signCount) {
            this.signCount = signCount;
        }

        public int getStuSignCount() {
            return stuSignCount;
        }

        public void setStuSignCount(int stuSignCount) {
            this.stuSignCount = stuSignCount;
        }

        public int getAttendCount() {
            return attendCount;
        }

        public void setAttendCount(int attendCount) {
            this.attendCount = attendCount;
        }

        public double getPerforScore() {
            return perforScore;
        }

        public void setPerforScore(double perforScore) {
            this.perforScore = perforScore;
        }

        public double getFaceteachTestScore() {
            return faceteachTestScore;
        }

        public void setFaceteachTestScore(double faceteachTestScore) {
            this.faceteachTestScore = faceteachTestScore;
        }

        public int getHasSetPercent() {
            return hasSetPercent;
        }

        public void setHasSetPercent(int hasSetPercent) {
            this.hasSetPercent = hasSetPercent;
        }

        public int getSignPercent() {
            return signPercent;
        }

        public void setSignPercent(int signPercent) {
            this.signPercent = signPercent;
        }

        public int getAttendPercent() {
            return attendPercent;
        }

        public void setAttendPercent(int attendPercent) {
            this.attendPercent = attendPercent;
        }

        public int getClassPerforPercent() {
            return classPerforPercent;
        }

        public void setClassPerforPercent(int classPerforPercent) {
            this.classPerforPercent = classPerforPercent;
        }

        public int getTestAvgPercent() {
            return testAvgPercent;
        }

        public void setTestAvgPercent(int testAvgPercent) {
            this.testAvgPercent = testAvgPercent;
        }

        public int getGroupTaskScore() {
            return groupTaskScore;
        }

        public void setGroupTaskScore(int groupTaskScore) {
            this.groupTaskScore = groupTaskScore;
        }
    }

    /**
     * The student's identity and score parts; the fragment's offline callback reads only
     * offLineScore from it.
     */
    public static class StuScoreInfoBean implements Serializable {

        private String stuId;
        private String stuNo;
        private String stuName;
        private int onLineScore;
        /**
         * A double, unlike the int onLineScore beside it, so the fragment shows it with a decimal
         * part, for example "75.0".
         */
        private double offLineScore;
        private double homeworkScore;
        private double examScore;
        private int groupTaskScore;

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public int getOnLineScore() {
            return onLineScore;
        }

        public void setOnLineScore(int onLineScore) {
            this.onLineScore = onLineScore;
        }

        public double getOffLineScore() {
            return offLineScore;
        }

        public void setOffLineScore(double offLineScore) {
            this.offLineScore = offLineScore;
        }

        public double getHomeworkScore() {
            return homeworkScore;
        }

        public void setHomeworkScore(double homeworkScore) {
            this.homeworkScore = homeworkScore;
        }

        public double getExamScore() {
            return examScore;
        }

        public void setExamScore(double examScore) {
            this.examScore = examScore;
        }

        public int getGroupTaskScore() {
            return groupTaskScore;
        }

        public void setGroupTaskScore(int groupTaskScore) {
            this.groupTaskScore = groupTaskScore;
        }
    }
}
