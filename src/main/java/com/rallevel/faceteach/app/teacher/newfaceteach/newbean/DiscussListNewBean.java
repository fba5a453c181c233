/*
 * Wraps a status code, a message and one BeanDiscussListBase.BeanDiscussList record; as it is not
 * Serializable, it cannot be put whole into a Bundle as Serializable.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach.newbean;

import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussListBase;

/**
 * One discussion of the lesson list, as the by-id request answers it.
 */
public class DiscussListNewBean {
    private int code;
    private String msg;
    /**
     * Stays null unless set, so check it before reading the record.
     */
    private BeanDiscussListBase.BeanDiscussList data;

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

    public BeanDiscussListBase.BeanDiscussList getData() {
        return data;
    }

    public void setData(BeanDiscussListBase.BeanDiscussList data) {
        this.data = data;
    }
}
