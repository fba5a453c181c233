/*
 * Holds one answer-sheet entry: a question id and whether that question counts as done.
 */
package com.rallevel.webcenter.app.zjy.student.exam.answersheet;

/**
 * 答题卡状态
 */
public class BeanAnswerSheet {

    public BeanAnswerSheet(String questionId) {
        this.questionId = questionId;
    }

    public boolean isDo() {
        return isDo;
    }

    public void setDo(boolean aDo) {
        isDo = aDo;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    private boolean isDo;
    private String questionId;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BeanAnswerSheet) {
            return  ((BeanAnswerSheet) obj).questionId.equals(questionId);
        }
        return false;
    }

    @Override
    public String toString() {
        return "BeanAnswerSheet{" +
                "isDo=" + isDo +
                ", questionId='" + questionId + '\'' +
                '}';
    }
}
