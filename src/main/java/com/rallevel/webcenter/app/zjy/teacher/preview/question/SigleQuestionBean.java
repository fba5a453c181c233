/*
 * Serializable envelope of a status code, a message and one QuestionInfoBean. Each getter returns
 * the stored value without copying, so questionInfo is null when the answer lacked it.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview.question;

import java.io.Serializable;

/**
 * Answer of wq:getQuestionInfo: one question with its answer, analysis and score, handed to the
 * question page as JSON.
 */
public class SigleQuestionBean implements Serializable {
    private int code;
    private String msg;
    /**
     * This envelope can only be serialized as a whole if QuestionInfoBean is Serializable too.
     */
    private QuestionInfoBean questionInfo;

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

    public QuestionInfoBean getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(QuestionInfoBean questionInfo) {
        this.questionInfo = questionInfo;
    }
}
