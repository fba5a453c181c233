/*
 * Answer of the session check: code 1 means signed in, msg is shown when the second check fails,
 * and displayName goes into the exam screen's title when it is not empty.
 */
package com.rallevel.app_ggk.app.e_exam.doexam.bean;

import java.io.Serializable;

/**
 * The signed-in user of the e-exam site as its page header shows it; code 1 when the session is
 * valid.
 */
public class HeadInfoBean implements Serializable {
    private int code;
    private String msg;
    private String displayName;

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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
