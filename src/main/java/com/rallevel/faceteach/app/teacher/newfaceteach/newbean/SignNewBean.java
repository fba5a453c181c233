/*
 * Wraps a status code, a message and one BeanSignBase.BeanSign record; it is not Serializable, so
 * it cannot travel whole in a Bundle as Serializable.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach.newbean;

import com.rallevel.faceteach.app.teacher.sign.bean.BeanSignBase;

/**
 * One sign-in of the lesson list, as the by-id request answers it.
 */
public class SignNewBean {
    private int code;
    private String msg;
    /**
     * Null until set; check before reading.
     */
    private BeanSignBase.BeanSign data;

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

    public BeanSignBase.BeanSign getData() {
        return data;
    }

    public void setData(BeanSignBase.BeanSign data) {
        this.data = data;
    }
}
