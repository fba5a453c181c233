/*
 * Serializable envelope whose list holds one row per student for a homework. Each row carries the
 * name, number, device code, time used, state code and score. Everything is set through plain
 * setters, so the rows keep the order in which the list was filled.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.analysis.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of hr:getHkStuListByAnswerTime: each student's device, time used, state and score for one
 * homework, sorted as asked.
 */
public class AnswerHwBean implements Serializable {
    private int code;
    private String msg;
    private List<StulistByTimeBean> stulistByTime;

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

    public List<StulistByTimeBean> getStulistByTime() {
        return stulistByTime;
    }

    public void setStulistByTime(List<StulistByTimeBean> stulistByTime) {
        this.stulistByTime = stulistByTime;
    }

    /**
     * Static nested type, so rows can be built without an AnswerHwBean instance.
     */
    public static class StulistByTimeBean implements Serializable {
        private String stuName;
        private String stuNo;
        /**
         * A primitive int that reads 0 when absent, a value none of the listed codes uses.
         */
        private int sourceType;  //1网页 2安卓 3苹果
        /**
         * Kept as text as given, so sorting by time or adding times needs parsing first.
         */
        private String useTime;
        /**
         * Also reads 0 when absent, which is outside the listed states.
         */
        private int state;  //1已交 2已批 3退回 4未提交
        /**
         * A String here, unlike the double in HwGradeDetail, so a score of 85.5 arrives as text
         * and must be parsed before any arithmetic.
         */
        private String getScore;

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

        public int getSourceType() {
            return sourceType;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getGetScore() {
            return getScore;
        }

        public void setGetScore(String getScore) {
            this.getScore = getScore;
        }
    }
}
