/*
 * Holds only the status code and message, so callers can tell success from failure and show the
 * message.
 */
package com.rallevel.app_zjy.bean;

import java.io.Serializable;

/**
 * Answer of getStuAttendClassInfo for a lesson in progress; the screen reads only whether it
 * succeeded.
 */
public class TyicClassInfoBean implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
