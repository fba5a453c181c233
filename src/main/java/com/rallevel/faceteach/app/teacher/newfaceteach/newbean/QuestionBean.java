/*
 * Wraps a status code, a message and one BeanAskListBase.BeanAskList record; not being
 * Serializable, it cannot be placed whole into a Bundle as Serializable.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach.newbean;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanAskListBase;

/**
 * One ask of the lesson list, as the by-id request answers it.
 */
public class QuestionBean {
    private int code;
    private String msg;
    /**
     * Null until set, so check before reading it.
     */
    private BeanAskListBase.BeanAskList data;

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

    public BeanAskListBase.BeanAskList getData() {
        return data;
    }

    public void setData(BeanAskListBase.BeanAskList data) {
        this.data = data;
    }
}
