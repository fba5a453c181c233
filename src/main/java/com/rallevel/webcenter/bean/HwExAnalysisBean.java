/*
 * Serializable envelope of a status code, a message and an int flag.
 */
package com.rallevel.webcenter.bean;

import java.io.Serializable;

/**
 * Answer of isOpenHkAnalysis and isOpenExamAnalysis: isCanSee is 1 when the statistics of the
 * homework or exam may be opened.
 */
public class HwExAnalysisBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Any value other than 1 keeps the statistics closed, including 0 when the field is absent.
     */
    private int isCanSee;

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

    public int getIsCanSee() {
        return isCanSee;
    }

    public void setIsCanSee(int isCanSee) {
        this.isCanSee = isCanSee;
    }
}
