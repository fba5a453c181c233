/*
 * Serializable record of one question's answer-sheet state, holding its question id and whether it
 * has been answered; the fragment uses the answered flag to color and check entries.
 */
package com.rallevel.webcenter.app.mooc.exam.answersheet;

import java.io.Serializable;

public class BeanAnswerSheet implements Serializable {
    private boolean isDo;
    private String  questionId;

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

    /**
     * Equality depends only on questionId, so two entries with the same id are equal whatever
     * their answered state, and list lookups such as contains match by id.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BeanAnswerSheet) {
            BeanAnswerSheet target = (BeanAnswerSheet) obj;
            return target.questionId.equals(questionId);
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
