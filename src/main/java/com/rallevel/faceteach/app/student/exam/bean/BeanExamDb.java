/*
 * Serializable record of one student's answer to one exam question: the answer text, its score,
 * answer time, source type and two ids. It has only getters and setters, and no field is checked
 * or derived.
 */
package com.rallevel.faceteach.app.student.exam.bean;

import java.io.Serializable;

public class BeanExamDb implements Serializable {

    private String stuAnswer;
    private double questionScore;
    /**
     * answerTime is kept as text and sourceType as a plain int; neither is parsed or range-checked
     * here.
     */
    private String answerTime;
    private String testStuQuesId;
    private int sourceType;
    private String questionId;

    public String getTestStuQuesId() {
        return testStuQuesId;
    }

    public void setTestStuQuesId(String testStuQuesId) {
        this.testStuQuesId = testStuQuesId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public double getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(double questionScore) {
        this.questionScore = questionScore;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getStuAnswer() {
        return stuAnswer;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }
}
