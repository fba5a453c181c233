/*
 * Wraps a status code, a message and one BeanBrainStormBase.BeanBrainStorm record in data; unlike
 * the Serializable beans nearby, it cannot be put whole into a Bundle as Serializable.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach.newbean;

import com.rallevel.faceteach.app.teacher.brainstorm.bean.BeanBrainStormBase;

/**
 * One brainstorm of the lesson list, as the by-id request answers it.
 */
public class BrainStormNewBean {
    private int code;
    private String msg;
    /**
     * Null until set, so read it only after a null check.
     */
    private BeanBrainStormBase.BeanBrainStorm data;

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

    public BeanBrainStormBase.BeanBrainStorm getData() {
        return data;
    }

    public void setData(BeanBrainStormBase.BeanBrainStorm data) {
        this.data = data;
    }
}
