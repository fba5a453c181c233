/*
 * Holds one student's score breakdown as returned by the score-statistics request: a result code,
 * a message, and a nested bean of activity scores with their percent weights and a total.
 * StuStatisticsPresenter checks the code, and StuStatisticsActivity reads the nested bean to work
 * out each weighted score as score × percent / 100.
 */
package com.rallevel.faceteach.app.teacher.grade.stustatistics;

import java.io.Serializable;

public class StuStatistics implements Serializable {

    /**
     * The presenter treats only 1 as success; any other value makes it show msg instead.
     */
    private int code;
    /**
     * On a code-1 response the activity reads every chart and table value from this bean.
     */
    private StuScoreInfoBean stuScoreInfo;
    private String msg;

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

    public String getMsg() {
        return msg;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Each activity has a raw score and a percent weight, and the activity multiplies the two and
     * divides by 100. For example, an exam score of 80 with examPercent 40 gives a weighted 32.0.
     */
    public static class StuScoreInfoBean implements Serializable {

        /**
         * The percent fields hold whole-number percentages such as 40, not fractions such as 0.4,
         * because the activity divides them by 100 and shows them with a "%" suffix.
         */
        private double examScore;
        private double examPercent;
        private double offLineScore;
        private double offLinePercent;
        private double onLineScore;
        private double onLinePercent;
        private double homeWorkScore;
        private double homeWorkPercent;
        private double groupTaskScore;
        private double groupTaskPercent;
        /**
         * Shown as it is in the final-score label; the activity does not compare it with the sum
         * of weighted scores it works out itself.
         */
        private double totalScore;


        public double getOnLineScore() {
            return onLineScore;
        }

        public void setOnLineScore(double onLineScore) {
            this.onLineScore = onLineScore;
        }

        public double getOffLineScore() {
            return offLineScore;
        }

        public void setOffLineScore(double offLineScore) {
            this.offLineScore = offLineScore;
        }

        public double getHomeWorkScore() {
            return homeWorkScore;
        }

        public void setHomeWorkScore(double homeWorkScore) {
            this.homeWorkScore = homeWorkScore;
        }

        public double getExamScore() {
            return examScore;
        }

        public void setExamScore(double examScore) {
            this.examScore = examScore;
        }

        public double getGroupTaskScore() {
            return groupTaskScore;
        }

        public void setGroupTaskScore(double groupTaskScore) {
            this.groupTaskScore = groupTaskScore;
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

        public double getGroupTaskPercent() {
            return groupTaskPercent;
        }

        public void setGroupTaskPercent(double groupTaskPercent) {
            this.groupTaskPercent = groupTaskPercent;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }
    }
}
