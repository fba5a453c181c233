/*
 * Carries one class's score table as serializable data: a status code and message, one set of
 * weight percentages for the score parts, and a list of per-student score rows. StatisticsActivity
 * reads the list for display, sorting and filtering, and reads the percentages for its header
 * labels. The classes hold no logic; each getter returns what its setter stored.
 */
package com.rallevel.faceteach.app.teacher.grade.statistics;

import java.io.Serializable;
import java.util.List;

public class StatisticsBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Read once per load by the activity and also handed to the per-student page as an intent
     * extra, which is why TestPercentBean must be Serializable.
     */
    private TestPercentBean testPercent;
    /**
     * The activity keeps this list by reference and sorts it in place, so its order here changes
     * after a header tap.
     */
    private List<ClassStuScorelistBean> classStuScorelist;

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

    public TestPercentBean getTestPercent() {
        return testPercent;
    }

    public void setTestPercent(TestPercentBean testPercent) {
        this.testPercent = testPercent;
    }

    public List<ClassStuScorelistBean> getClassStuScorelist() {
        return classStuScorelist;
    }

    public void setClassStuScorelist(List<ClassStuScorelistBean> classStuScorelist) {
        this.classStuScorelist = classStuScorelist;
    }

    /**
     * Weights of the four score parts, shown as header text with a percent sign appended; nothing
     * here checks that they add up to 100.
     */
    public static class TestPercentBean  implements Serializable {

        private double homeWorkPercent;
        private double examPercent;
        private double onLinePercent;
        private double offLinePercent;

        public double getHomeWorkPercent() {
            return homeWorkPercent;
        }

        public void setHomeWorkPercent(double homeWorkPercent) {
            this.homeWorkPercent = homeWorkPercent;
        }

        public double getExamPercent() {
            return examPercent;
        }

        public void setExamPercent(double examPercent) {
            this.examPercent = examPercent;
        }

        public double getOnLinePercent() {
            return onLinePercent;
        }

        public void setOnLinePercent(double onLinePercent) {
            this.onLinePercent = onLinePercent;
        }

        public double getOffLinePercent() {
            return offLinePercent;
        }

        public void setOffLinePercent(double offLinePercent) {
            this.offLinePercent = offLinePercent;
        }
    }

    /**
     * One student's row. stuNo and stuName are searched by substring, and stuNo is also a string
     * sort key. statisScore and totalScore are numeric sort keys, and stuId identifies the student
     * when a row is opened.
     */
    public static class ClassStuScorelistBean  implements Serializable {

        private String stuId;
        private String stuNo;
        private String stuName;
        private double homeworkScore;
        private double examScore;
        private double onlineScore;
        private double offLineScore;
        /**
         * Both are doubles, and the activity orders them with Double.compare in either direction.
         */
        private double statisScore;
        private double totalScore;
        private int isPass;
        private String classStuId;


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

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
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

        public double getOnlineScore() {
            return onlineScore;
        }

        public void setOnlineScore(double onlineScore) {
            this.onlineScore = onlineScore;
        }

        public double getOffLineScore() {
            return offLineScore;
        }

        public void setOffLineScore(double offLineScore) {
            this.offLineScore = offLineScore;
        }

        public double getStatisScore() {
            return statisScore;
        }

        public void setStatisScore(double statisScore) {
            this.statisScore = statisScore;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public int getIsPass() {
            return isPass;
        }

        public void setIsPass(int isPass) {
            this.isPass = isPass;
        }

        public String getClassStuId() {
            return classStuId;
        }

        public void setClassStuId(String classStuId) {
            this.classStuId = classStuId;
        }
    }
}
