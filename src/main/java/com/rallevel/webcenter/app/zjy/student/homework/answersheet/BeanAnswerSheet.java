/*
 * One answer-sheet cell: a question id and a flag telling whether the student answered it.
 */
package com.rallevel.webcenter.app.zjy.student.homework.answersheet;

import java.io.Serializable;

public class BeanAnswerSheet implements Serializable{

    /**
     * false until setDo is called, so a new entry shows as unanswered.
     */
    private boolean isDo;


    /**
     * this question  legal questionId  合法的questionId
     */
    private String questionId;

    public BeanAnswerSheet(String questionId){
        this.questionId=questionId;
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
     * Compares question ids only and ignores isDo, which lets AnswerSheet find an entry with a
     * fresh instance built from the id.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof BeanAnswerSheet){
            return ((BeanAnswerSheet)obj).questionId.equals(this.questionId);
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
