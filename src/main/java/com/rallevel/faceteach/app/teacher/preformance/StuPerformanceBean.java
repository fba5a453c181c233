/*
 * Holds a response with a status code, a message and one row per student for a lesson, carrying
 * stuId, stuNo, name, avatorUrl, how many activities the student joined and two separate scores.
 */
package com.rallevel.faceteach.app.teacher.preformance;

import java.io.Serializable;
import java.util.List;

/**
 * Every student's activity count and scores in one lesson.
 */
public class StuPerformanceBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set; rows keep the order received, since nothing here sorts them.
     */
    private List<ListBean> list;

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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String stuId;
        private String stuName;
        private String stuNo;
        private String avatorUrl;
        /**
         * An int, so a student who joined nothing and a row with the field missing both read 0.
         */
        private int joinCount;
        /**
         * score and teaEvaluateScore are kept apart and nothing here adds them; a total is left to
         * the caller, for example 8.5 plus 2.0 giving 10.5.
         */
        private double score;
        /**
         * A double, so String.valueOf turns 2 into "2.0"; format it before display if whole
         * numbers should show bare.
         */
        private double teaEvaluateScore; // the teacher's extra in-class score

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

        public String getAvatorUrl() {
            return avatorUrl;
        }

        public void setAvatorUrl(String avatorUrl) {
            this.avatorUrl = avatorUrl;
        }

        public int getJoinCount() {
            return joinCount;
        }

        public void setJoinCount(int joinCount) {
            this.joinCount = joinCount;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public double getTeaEvaluateScore() {
            return teaEvaluateScore;
        }

        public void setTeaEvaluateScore(double teaEvaluateScore) {
            this.teaEvaluateScore = teaEvaluateScore;
        }
    }
}
