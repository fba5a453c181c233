/*
 * Holds one student's grade breakdown as plain serializable data: a status code and message, a
 * DataBean of learning-activity counts, times and percentages, and a StuScoreInfoBean of per-part
 * scores. Nothing here computes or validates anything. Each getter returns exactly what its setter
 * last stored, so unset ints and doubles read 0 and unset objects read null. Both nested classes
 * also implement Serializable. Java serialization needs this because the outer object holds them
 * in non-transient fields.
 */
package com.rallevel.faceteach.app.teacher.grade.onoffline;

import java.io.Serializable;

public class OnlineBean implements Serializable {

    /**
     * Kept at the top level beside code, data and msg rather than inside data, so callers reach it
     * directly; it stays null until setStuScoreInfo is called.
     */
    private StuScoreInfoBean stuScoreInfo;

    /**
     * No meaning is attached to the value here; it reads 0 if never set, and callers cannot tell
     * that apart from an explicit 0.
     */
    private int code;
    private DataBean data;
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
     * Learning-activity figures for one student. Counts are ints and most percentages are doubles.
     * The three time values are kept as Strings, so any formatting or unit in them passes through
     * untouched and callers must parse it themselves.
     */
    public static class DataBean implements Serializable {

        private int process;
        private String learningTime;
        /**
         * These two fields begin with a capital letter, and the accessor pairs below read and
         * write them by that exact name, so renaming one means renaming its getter and setter
         * together.
         */
        private String HomeworkTimeLong;
        private String OnlineExamTimeLong;
        private int postCount;
        private int askAnswerCount;
        private int commentCount;
        private int noteCount;
        private int errorCount;
        private int cellLogCount;
        /**
         * Held as an int rather than a boolean, so the setter accepts any whole number and nothing
         * here limits it to two values.
         */
        private int hasSetPercent;
        private double studyProgressPercent;
        /**
         * Unlike its neighbours this percentage is an int, so a caller with a fractional value
         * such as 42.7 must round or truncate it before calling the setter.
         */
        private int studyTimePercent;
        private double commentPercent;
        private double askAnswerPercent;
        private double notePercent;
        private double correctErrorPercent;

        public int getProcess() {
            return process;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public String getLearningTime() {
            return learningTime;
        }

        public void setLearningTime(String learningTime) {
            this.learningTime = learningTime;
        }

        public String getHomeworkTimeLong() {
            return HomeworkTimeLong;
        }

        public void setHomeworkTimeLong(String HomeworkTimeLong) {
            this.HomeworkTimeLong = HomeworkTimeLong;
        }

        public String getOnlineExamTimeLong() {
            return OnlineExamTimeLong;
        }

        public void setOnlineExamTimeLong(String OnlineExamTimeLong) {
            this.OnlineExamTimeLong = OnlineExamTimeLong;
        }

        public int getPostCount() {
            return postCount;
        }

        public void setPostCount(int postCount) {
            this.postCount = postCount;
        }

        public int getAskAnswerCount() {
            return askAnswerCount;
        }

        public void setAskAnswerCount(int askAnswerCount) {
            this.askAnswerCount = askAnswerCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getNoteCount() {
            return noteCount;
        }

        public void setNoteCount(int noteCount) {
            this.noteCount = noteCount;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public void setErrorCount(int errorCount) {
            this.errorCount = errorCount;
        }

        public int getCellLogCount() {
            return cellLogCount;
        }

        public void setCellLogCount(int cellLogCount) {
            this.cellLogCount = cellLogCount;
        }

        public int getHasSetPercent() {
            return hasSetPercent;
        }

        public void setHasSetPercent(int hasSetPercent) {
            this.hasSetPercent = hasSetPercent;
        }

        public double getStudyProgressPercent() {
            return studyProgressPercent;
        }

        public void setStudyProgressPercent(double studyProgressPercent) {
            this.studyProgressPercent = studyProgressPercent;
        }

        public int getStudyTimePercent() {
            return studyTimePercent;
        }

        public void setStudyTimePercent(int studyTimePercent) {
            this.studyTimePercent = studyTimePercent;
        }

        public double getCommentPercent() {
            return commentPercent;
        }

        public void setCommentPercent(double commentPercent) {
            this.commentPercent = commentPercent;
        }

        public double getAskAnswerPercent() {
            return askAnswerPercent;
        }

        public void setAskAnswerPercent(double askAnswerPercent) {
            this.askAnswerPercent = askAnswerPercent;
        }

        public double getNotePercent() {
            return notePercent;
        }

        public void setNotePercent(double notePercent) {
            this.notePercent = notePercent;
        }

        public double getCorrectErrorPercent() {
            return correctErrorPercent;
        }

        public void setCorrectErrorPercent(double correctErrorPercent) {
            this.correctErrorPercent = correctErrorPercent;
        }
    }

    /**
     * Per-part scores for one student, together with the student's id, number and name. The
     * online, homework and exam scores are doubles, while the offline and group-task scores are
     * ints, so those two can only carry whole numbers.
     */
    public static class StuScoreInfoBean implements Serializable {

        /**
         * Identifiers are kept as text, so any leading zeros survive and comparisons on them are
         * by string, not by number.
         */
        private String stuId;
        private String stuNo;
        private String stuName;
        private double onLineScore;
        private int offLineScore;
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

        public double getOnLineScore() {
            return onLineScore;
        }

        public void setOnLineScore(double onLineScore) {
            this.onLineScore = onLineScore;
        }

        public int getOffLineScore() {
            return offLineScore;
        }

        public void setOffLineScore(int offLineScore) {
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
