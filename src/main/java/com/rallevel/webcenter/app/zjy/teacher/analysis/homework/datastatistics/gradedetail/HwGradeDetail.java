/*
 * Serializable envelope listing students with their scores; each row holds an id, name, number and
 * numeric score. Only the rows are kept, and the band's bounds are not part of this type.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.gradedetail;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of hr:getStuSocreStatByHk: the students of one score band with their homework scores.
 */
public class HwGradeDetail implements Serializable {
    private int code;
    private String msg;
    private List<HkStuListBean> hkStuList;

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

    public List<HkStuListBean> getHkStuList() {
        return hkStuList;
    }

    public void setHkStuList(List<HkStuListBean> hkStuList) {
        this.hkStuList = hkStuList;
    }

    public static class HkStuListBean implements Serializable {
        private String stuId;
        private String stuName;
        private String stuNo;
        /**
         * A double, so a missing score reads 0.0 and cannot be told apart from a real zero. A
         * score of 87.5 stays 87.5, and turning it into text is left to whatever displays it.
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

        /**
         * Named getGetScore because the field itself is called getScore, so JavaBeans
         * introspection sees a property named getScore.
         */
        public double getGetScore() {
            return getScore;
        }

        public void setGetScore(double getScore) {
            this.getScore = getScore;
        }
    }
}
