/*
 * Serializable exam report: the result code and message, the student's identity, a summary of the
 * attempt, and one entry per question. Each entry holds the given and correct answers, the scores
 * and the options. The nested classes are plain holders with getters and setters, and nothing is
 * computed here. The whole graph goes through Java serialization, so every field type it holds,
 * including SubjectType and BeanExamItem, must be Serializable whenever that field is set.
 */
package com.rallevel.faceteach.app.student.exam.bean;

import com.rallevel.faceteach.app.teacher.test.bean.type.SubjectType;

import java.io.Serializable;
import java.util.List;

public class BeanExamReportBase implements Serializable {

    private int code;
    private String msg;
    private StuInfoBean stuInfo;
    private StuAnswerInfoBean stuAnswerInfo;
    private List<StuQuestionListBean> stuQuestionList;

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

    public StuInfoBean getStuInfo() {
        return stuInfo;
    }

    public void setStuInfo(StuInfoBean stuInfo) {
        this.stuInfo = stuInfo;
    }

    public StuAnswerInfoBean getStuAnswerInfo() {
        return stuAnswerInfo;
    }

    public void setStuAnswerInfo(StuAnswerInfoBean stuAnswerInfo) {
        this.stuAnswerInfo = stuAnswerInfo;
    }

    public List<StuQuestionListBean> getStuQuestionList() {
        return stuQuestionList;
    }

    public void setStuQuestionList(List<StuQuestionListBean> stuQuestionList) {
        this.stuQuestionList = stuQuestionList;
    }

    /**
     * Identifies the student the report belongs to; all three values are kept as text.
     */
    public static class StuInfoBean implements Serializable {

        private String stuId;
        private String stuNo;
        private String stuName;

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
    }

    /**
     * Summary of one attempt. It keeps two scores and two counts side by side, and no check ties
     * rightQuestionCount to questionCount or getTotalScore to testTotalScore.
     */
    public static class StuAnswerInfoBean implements Serializable {

        private String classTestTitle;
        private String dateCreated;
        private double testTotalScore;
        private double getTotalScore;
        private int questionCount;
        private int rightQuestionCount;

        /**
         * The doubled prefix comes from the field name getTotalScore; renaming either side changes
         * the property name that getter-based tools derive.
         */
        public double getGetTotalScore() {
            return getTotalScore;
        }

        public void setGetTotalScore(double getTotalScore) {
            this.getTotalScore = getTotalScore;
        }

        public double getTestTotalScore() {
            return testTotalScore;
        }

        public void setTestTotalScore(double testTotalScore) {
            this.testTotalScore = testTotalScore;
        }

        /**
         * dateCreated is stored as raw text; no format is parsed or enforced.
         */
        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getClassTestTitle() {
            return classTestTitle;
        }

        public void setClassTestTitle(String classTestTitle) {
            this.classTestTitle = classTestTitle;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }

        public int getRightQuestionCount() {
            return rightQuestionCount;
        }

        public void setRightQuestionCount(int rightQuestionCount) {
            this.rightQuestionCount = rightQuestionCount;
        }
    }

    /**
     * One question of the report, holding the student's answer and the correct one, with getScore
     * and totalScore kept as separate doubles.
     */
    public static class StuQuestionListBean implements Serializable {
        /**
         * This value is serialized with the rest of the entry, so SubjectType must be Serializable
         * whenever the field is set.
         */
        private SubjectType subjectType;

        private String Title;
        /**
         * Unlike BeanExamDetail, dataJson here is a raw string. The parsed options live separately
         * in ItemList, and nothing here keeps the two in step.
         */
        private String dataJson;
        private int questionType;
        private String answer;
        private String rightAnswer;
        private String resultAnalysis;
        private double totalScore;
        private double getScore;
        private int isRight;
        private List<BeanExamItem> ItemList;
        private String dateCreated;

        public SubjectType getSubjectType() {
            return subjectType;
        }

        public void setSubjectType(SubjectType subjectType) {
            this.subjectType = subjectType;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public double getGetScore() {
            return getScore;
        }

        public void setGetScore(double getScore) {
            this.getScore = getScore;
        }

        public int getIsRight() {
            return isRight;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getDataJson() {
            return dataJson;
        }

        public List<BeanExamItem> getItemList() {
            return ItemList;
        }

        /**
         * Stores the given list reference directly, so later changes to that list show up here.
         */
        public void setItemList(List<BeanExamItem> itemList) {
            ItemList = itemList;
        }

        public void setDataJson(String dataJson) {
            this.dataJson = dataJson;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getRightAnswer() {
            return rightAnswer;
        }

        public void setRightAnswer(String rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public String getResultAnalysis() {
            return resultAnalysis;
        }

        public void setResultAnalysis(String resultAnalysis) {
            this.resultAnalysis = resultAnalysis;
        }
    }
}
