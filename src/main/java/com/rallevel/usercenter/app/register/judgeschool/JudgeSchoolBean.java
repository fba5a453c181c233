/*
 * Holds the province answer as a code, a message and a list of names. It keeps no ids, so a
 * province is known only by its name string.
 */
package com.rallevel.usercenter.app.register.judgeschool;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getProvince: the province names, in the server's order. code 1 means success.
 */
public class JudgeSchoolBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set. The list keeps whatever order it was given.
     */
    private List<String> list;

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

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
