/*
 * Carries the server's answer to the face verification query: code and msg for the outcome, int
 * flags such as isAuthenticate, ztWay, examWays and isValidExam, and a reasonText.
 * IsAuthenticatePresenter passes the whole object to the view only when code is 1.
 */
package com.seltavex.compentservice.commonInterface.preventcheat;

import java.io.Serializable;

public class Authenticate implements Serializable {
    private int isAuthenticate;
    private int ztWay;
    /**
     * Set to 0 explicitly, the same value an unset int field would hold.
     */
    private int examWays = 0;
    private int code;
    private String msg;
    private String reasonText;
    private int isValidExam;

    public int getZtWay() {
        return ztWay;
    }

    public void setZtWay(int ztWay) {
        this.ztWay = ztWay;
    }

    public int getIsValidExam() {
        return isValidExam;
    }

    public void setIsValidExam(int isValidExam) {
        this.isValidExam = isValidExam;
    }

    public String getReasonText() {
        return reasonText;
    }

    public void setReasonText(String reasonText) {
        this.reasonText = reasonText;
    }

    public int getExamWays() {
        return examWays;
    }

    /**
     * The parameter is named examWay, but it writes examWays.
     */
    public void setExamWays(int examWay) {
        this.examWays = examWay;
    }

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

    public int getIsAuthenticate() {
        return isAuthenticate;
    }

    public void setIsAuthenticate(int isAuthenticate) {
        this.isAuthenticate = isAuthenticate;
    }
}
