/*
 * Combines the server's code, msg and isAttend with a type the caller fills in afterwards. Both
 * ints default to 0: a missing isAttend reads as not yet, and a type never set reads as 0, which
 * matches none of the listed kinds.
 */
package com.rallevel.faceteach.bean;

import java.io.Serializable;

/**
 * Whether the student has taken part in an activity; type is the activity kind the caller asked about.
 */
public class IsAttend implements Serializable {
    private int code;
    private String msg;
    private int isAttend; // 0 not yet
    private int type; // set locally: 1 sign-in, 2 vote, 3 test, 4 questionnaire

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

    public int getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(int isAttend) {
        this.isAttend = isAttend;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
