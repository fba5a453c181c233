/*
 * Carries only status and ids: id names the new question and questionnaireId the questionnaire it
 * joined, both as strings that stay null if absent.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.bean;

import java.io.Serializable;

/**
 * Answer of addQuestionnaireQuestion: the questionnaire and the new question's id.
 */
public class QuestionnaireAddBean implements Serializable {
    /**
     * code is an int, so an answer without it reads 0.
     */
    private int code;
    private String msg;
    private String id;
    private String questionnaireId;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }
}
