/*
 * Holds the response for a student's class performance. code and msg carry the request outcome,
 * totalScore and teaEvaluateScore the summary figures, and list holds one entry per scored
 * activity with its type label, title, creation time and score. The bean and its nested entries
 * are Serializable, so the whole summary can be put into a Bundle.
 */
package com.rallevel.faceteach.app.student.newstudent.performance;

import java.io.Serializable;
import java.util.List;

/**
 * A student's own class-performance summary: the total, the teacher's extra score and each scored activity.
 */
public class PerforStuBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Kept as a double so fractional scores survive parsing.
     */
    private double totalScore;
    private double teaEvaluateScore;
    /**
     * Null when the response omits it; nothing in this class substitutes an empty list.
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

    public double getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public double getTeaEvaluateScore() {
        return teaEvaluateScore;
    }

    public void setTeaEvaluateScore(double teaEvaluateScore) {
        this.teaEvaluateScore = teaEvaluateScore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String dataType; // activity type label, e.g. 签到
        private String title;
        private String dateCreated; // time stamp
        /**
         * The points this one activity contributed, a double like the totals above.
         */
        private double score;

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }
}
