/*
 * A plain deserialization target with no logic; unlike the other reply beans it does not implement
 * Serializable.
 */
package com.rallevel.webcenter.app.zjy.student.exam.preventcheat;

/**
 * Answer of getRandomCodeByExamStu: the four-digit code the student reads into the camera and the
 * id of the identity check it belongs to.
 */
public class PrevenCheatCode {
    private int code;
    private String msg;
    /**
     * Held as a String, so a code with leading zeros such as "0427" keeps all four digits, which
     * an int would cut to 427.
     */
    private String randomCode;
    private String examStuAuId;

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

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

    public String getExamStuAuId() {
        return examStuAuId;
    }

    public void setExamStuAuId(String examStuAuId) {
        this.examStuAuId = examStuAuId;
    }
}
