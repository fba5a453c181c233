/*
 * Serializable response envelope for previewing a homework attachment: code and msg describe the
 * outcome, and data carries a BeanPreviewAnnex. That payload holds the homework's id, title and
 * remark, the student's remark, the teacher's commentary, the two score fields, a review state,
 * upload and preview URLs, and four BeanAnnexDoc lists. Nothing here checks or derives values.
 * Each accessor returns or stores its field directly, so any field the sender leaves out stays
 * null, or 0 for the numbers.
 */
package com.rallevel.webcenter.app.zjy.teacher.homework;

import java.io.Serializable;
import java.util.List;

public class BeanPreviewAnnexBase implements Serializable {

    /**
     * If no value is ever assigned, code keeps Java's default of 0.
     */
    private int code;
    private String msg;
    private BeanPreviewAnnex data;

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

    public BeanPreviewAnnex getData() {
        return data;
    }

    public void setData(BeanPreviewAnnex data) {
        this.data = data;
    }

    /**
     * Also Serializable, so the envelope can be serialized together with its payload. The
     * BeanAnnexDoc elements of its lists implement Serializable too.
     */
    public static class BeanPreviewAnnex implements Serializable {

        private String homeworkId;
        private String homeworkDocStuId;
        private String homeworkTitle;
        private String remark;
        /**
         * totalScore is an int while the earned getScore below is a double. A fractional earned
         * score, such as 7.5 out of 10, is therefore kept without rounding.
         */
        private int totalScore;
        private int isShowAnswer;   //0 不显示答案 1显示答案
        private String stuRemark;
        private String commentary;
        private int state; //1-未提交，2-已批阅，3-待批阅
        private String uploadUrl;
        private String previewUrl;
        /**
         * Because the field is named getScore, its accessors become getGetScore and setGetScore.
         */
        private double getScore;

        public int getIsShowAnswer() {
            return isShowAnswer;
        }

        public void setIsShowAnswer(int isShowAnswer) {
            this.isShowAnswer = isShowAnswer;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public String getHomeworkDocStuId() {
            return homeworkDocStuId;
        }

        public void setHomeworkDocStuId(String homeworkDocStuId) {
            this.homeworkDocStuId = homeworkDocStuId;
        }

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(String homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public String getStuRemark() {
            return stuRemark;
        }

        public void setStuRemark(String stuRemark) {
            this.stuRemark = stuRemark;
        }

        public String getCommentary() {
            return commentary;
        }

        public void setCommentary(String commentary) {
            this.commentary = commentary;
        }

        public double getGetScore() {
            return getScore;
        }

        public void setGetScore(double getScore) {
            this.getScore = getScore;
        }

        /**
         * These lists are declared after some of the methods, but they are ordinary fields of
         * BeanPreviewAnnex. Each starts null, and the getter returns the same list object the
         * setter stored.
         */
        private List<BeanAnnexDoc> questions;
        private List<BeanAnnexDoc> answer;
        /**
         * Held here as a list of BeanAnnexDoc, whereas the correcting presenter sends its
         * commentaryFileData argument as a single String.
         */
        private List<BeanAnnexDoc> commentaryFileData;
        private List<BeanAnnexDoc> stuAnswers;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public List<BeanAnnexDoc> getQuestions() {
            return questions;
        }

        public void setQuestions(List<BeanAnnexDoc> questions) {
            this.questions = questions;
        }

        public List<BeanAnnexDoc> getAnswer() {
            return answer;
        }

        public void setAnswer(List<BeanAnnexDoc> answer) {
            this.answer = answer;
        }

        public List<BeanAnnexDoc> getCommentaryFileData() {
            return commentaryFileData;
        }

        public void setCommentaryFileData(List<BeanAnnexDoc> commentaryFileData) {
            this.commentaryFileData = commentaryFileData;
        }

        public List<BeanAnnexDoc> getStuAnswers() {
            return stuAnswers;
        }

        public void setStuAnswers(List<BeanAnnexDoc> stuAnswers) {
            this.stuAnswers = stuAnswers;
        }
    }
}
