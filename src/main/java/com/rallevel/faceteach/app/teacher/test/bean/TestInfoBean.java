/*
 * Wraps a saved test and its questions. classTestInfo has the BeanTestInfo type that
 * AddTestBackBean also returns. classTestQuestionList uses QuestionDetailBean, the bank reply's
 * entry type, so loaded and bank questions fit in one List<QuestionDetailBean>.
 */
package com.rallevel.faceteach.app.teacher.test.bean;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import com.rallevel.faceteach.app.teacher.test.bean.basebean.QuestionDetailBean;
import java.io.Serializable;
import java.util.List;

/**
 * A saved class test with its questions, for editing.
 */
public class TestInfoBean implements Serializable {
    private int code;
    private String msg;
    private BeanTestInfo classTestInfo;
    /**
     * null until set. A test with no questions reads as an empty list only if the reply sends one.
     */
    private List<QuestionDetailBean> classTestQuestionList;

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

    public BeanTestInfo getClassTestInfo() {
        return classTestInfo;
    }

    public void setClassTestInfo(BeanTestInfo classTestInfo) {
        this.classTestInfo = classTestInfo;
    }

    public List<QuestionDetailBean> getClassTestQuestionList() {
        return classTestQuestionList;
    }

    public void setClassTestQuestionList(List<QuestionDetailBean> classTestQuestionList) {
        this.classTestQuestionList = classTestQuestionList;
    }
}
