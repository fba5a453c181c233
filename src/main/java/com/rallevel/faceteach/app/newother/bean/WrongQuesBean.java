/*
 * Holds one question's id, title, type number, knowledge point title and wrong count. Every field
 * is settable, so the bean can be rebuilt from JSON or edited.
 */
package com.rallevel.faceteach.app.newother.bean;

import java.io.Serializable;

/**
 * One question a student answered wrongly, passed between screens as JSON.
 */
public class WrongQuesBean implements Serializable {
    /**
     * Tells questions apart, but equals is not overridden, so two beans with the same id are still
     * different objects.
     */
    private String questionId;
    private String questionTitle;
    private int questionType; // 1 single, 2 multiple, 3 judge, 4 blank, 7 match, 8 reading, 9 cloze, 11 audio-visual
    private String knowledgeTitle;
    /**
     * Defaults to 0 when the answer omits it.
     */
    private int wrongCount;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        // Nothing checks the value against the types listed on the field.
        this.questionType = questionType;
    }

    public String getKnowledgeTitle() {
        return knowledgeTitle;
    }

    public void setKnowledgeTitle(String knowledgeTitle) {
        this.knowledgeTitle = knowledgeTitle;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }
}
