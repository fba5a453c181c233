/*
 * Wraps the question bank reply. SelectSubjectPresenter hands it to
 * getCourseFixedQuestionListSuccess only when code is 1 and otherwise shows msg. Each entry is a
 * QuestionDetailBean, the same item type that SelectSubjectAdapter binds.
 */
package com.rallevel.faceteach.app.teacher.test.bean;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean;
import java.io.Serializable;
import java.util.List;

/**
 * Questions of the course bank matching a filter.
 */
public class SubjectQuestionBean implements Serializable {
    private int code;
    private String msg;
    private List<QuestionDetailBean> questionList;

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

    public List<QuestionDetailBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionDetailBean> questionList) {
        this.questionList = questionList;
    }
}
