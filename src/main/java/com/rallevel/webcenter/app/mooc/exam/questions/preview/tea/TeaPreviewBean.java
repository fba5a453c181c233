/*
 * A plain deserialization target with no logic; it carries status, message, title and paperData,
 * and any of them stays at its default (null or 0) when the reply leaves it out.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.preview.tea;

import com.rallevel.webcenter.bean.homework.QuestionDataBean;

import java.io.Serializable;

/**
 * Answer of mobile/workexam/preview: the paper's title and its questions (paperData, the same
 * structure as an attempt's questionData). Code 2 is success here.
 */
public class TeaPreviewBean implements Serializable {
    /**
     * Status of the reply; 2 marks success here, not the code 1 of the student paper screen, so a
     * success check copied from there would reject good replies.
     */
    private int code;
    private String msg;
    private String title;
    private QuestionDataBean paperData;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public QuestionDataBean getPaperData() {
        return paperData;
    }

    public void setPaperData(QuestionDataBean paperData) {
        this.paperData = paperData;
    }
}
