/*
 * Serializable holder for one question's text, data JSON, answer, analysis, order, type, scores
 * and sub-question lists, with plain getters and setters and no other logic.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.question;

import java.io.Serializable;
import java.util.List;

public class QuestionInfoBean implements Serializable {

    /**
     * Differs from title below only by case; they are two separate fields.
     */
    private String Title;
    private String dataJson;
    private String answer;
    private String resultAnalysis;
    private int sortOrder;
    private String queTypeName;
    /**
     * The total score is a String while questionScore is a double.
     */
    private String TotalScore;
    private double questionScore;
    private int questionType;
    /**
     * getTitle and setTitle read and write this lowercase field, not Title.
     */
    private String title;
    /**
     * Both lists are List<?>, so element types are unchecked; getSubQuestionList and
     * getSubQuestions each use their own field.
     */
    private List<?> subQuestionList;
    private List<?> SubQuestions;

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getQueTypeName() {
        return queTypeName;
    }

    public void setQueTypeName(String queTypeName) {
        this.queTypeName = queTypeName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public double getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(double questionScore) {
        this.questionScore = questionScore;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getResultAnalysis() {
        return resultAnalysis;
    }

    public void setResultAnalysis(String resultAnalysis) {
        this.resultAnalysis = resultAnalysis;
    }

    public List<?> getSubQuestionList() {
        return subQuestionList;
    }

    public void setSubQuestionList(List<?> subQuestionList) {
        this.subQuestionList = subQuestionList;
    }

    public List<?> getSubQuestions() {
        return SubQuestions;
    }

    public void setSubQuestions(List<?> subQuestions) {
        SubQuestions = subQuestions;
    }
}
