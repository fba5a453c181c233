/*
 * Holds the mobile-lookup answer as plain fields: a status code, a message, and the account's id
 * and name.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordStart;

import java.io.Serializable;

/**
 * Answer of checkFillcodeInfo and checkSameMobileUser: the account the mobile number belongs to.
 * code 1 means one account was found, 2 that several share the number (the user must name one).
 */
public class ResetPasswordStartBean implements Serializable {
    /**
     * A bean whose code is never set holds 0, which matches neither 1 nor 2.
     */
    private int code;
    private String msg;
    /**
     * userId and userName are both null until set. Nothing here ties their presence to the value
     * of code.
     */
    private String userId;
    private String userName;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
