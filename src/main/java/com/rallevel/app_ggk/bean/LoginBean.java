/*
 * Holds the sign-in result: code 1 leads to a second header read, and otherwise msg is shown to
 * the user.
 */
package com.rallevel.app_ggk.bean;

import java.io.Serializable;

/**
 * Answer of signing the user in to the YLXY site (code 1 success); the session comes back as
 * cookies.
 */
public class LoginBean implements Serializable {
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
