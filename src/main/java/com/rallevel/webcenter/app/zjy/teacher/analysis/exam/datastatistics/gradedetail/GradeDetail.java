/*
 * Holds the reply as code, msg and rows of student id, name, number and score. The band itself is
 * not stored, so the caller has to remember which band it asked for.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.gradedetail;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of er:getStuSocreStatistics: the students of one score band with their exam scores.
 */
public class GradeDetail implements Serializable {
    private int code;
    private String msg;
    /**
     * Null when the reply leaves it out; rows keep the order they arrive in.
     */
    private List<OnlineexamStuListBean> onlineexamStuList;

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

    public List<OnlineexamStuListBean> getOnlineexamStuList() {
        return onlineexamStuList;
    }

    public void setOnlineexamStuList(List<OnlineexamStuListBean> onlineexamStuList) {
        this.onlineexamStuList = onlineexamStuList;
    }

    public static class OnlineexamStuListBean implements Serializable {
        private String stuId;
        private String stuName;
        private String stuNo;
        /**
         * A double, so a half point survives: 85.5 stays 85.5, where an int would give 85. Note
         * that String.valueOf(85.0) prints "85.0".
         */
        private double getScore;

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

        public double getGetScore() {
            return getScore;
        }

        public void setGetScore(double getScore) {
            this.getScore = getScore;
        }
    }
}
