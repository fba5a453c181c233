/*
 * Wraps a status code, a message and one BeanGroupPk record; it is not Serializable, so it cannot
 * go whole into a Bundle as Serializable.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach.newbean;

import com.rallevel.faceteach.app.teacher.grouppk.BeanGroupPk;

/**
 * One group PK of the lesson list, as the by-id request answers it.
 */
public class GroupPkNewBean {
    private int code;
    private String msg;
    /**
     * Null until set; check it before use.
     */
    private BeanGroupPk data;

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

    public BeanGroupPk getData() {
        return data;
    }

    public void setData(BeanGroupPk data) {
        this.data = data;
    }
}
