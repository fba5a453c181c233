/*
 * A serializable holder for the answer's int code and message text, read back through plain
 * getters.
 */
package com.rallevel.resourcecenter.bean;

import java.io.Serializable;

/**
 * Answer to a quiz question popped up in a MOOC video (mobile/coursestudy/videoQuestionAnswer).
 */
public class BeanQuestionAnswer implements Serializable {

    /**
     * An int, so it reads 0 when never set.
     */
    private int code;
    private String msg;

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
}
