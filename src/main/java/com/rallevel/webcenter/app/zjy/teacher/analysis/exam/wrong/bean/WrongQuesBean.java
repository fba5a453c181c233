/*
 * Serializable record of one wrongly answered question, held as plain fields whose getters and
 * setters do no validation.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean;

import java.io.Serializable;

/**
 * One wrongly answered question of a homework or exam: its id, title (HTML), type code, knowledge
 * point and how many students got it wrong. It is handed on to the question screen as JSON.
 */
public class WrongQuesBean implements Serializable {
    private String questionId;
    private String questionTitle;
    /**
     * An int code of the same kind QuestionFilter sends, where 0 stands for any type; a question
     * whose type was never set also reads 0.
     */
    private int questionType;
    /**
     * Holds the knowledge point's title itself, not its id, so it cannot be matched to a
     * KnowledgeBean by knowledgeId.
     */
    private String knowledgeTitle;
    /**
     * A primitive int, so a missing count reads 0 rather than null.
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
