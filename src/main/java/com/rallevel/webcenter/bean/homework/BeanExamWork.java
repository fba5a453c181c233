/*
 * A plain holder for the reply of the work-exam calls: fields with getters and setters and no
 * logic, filled from the reply and read by the caller.
 */
package com.rallevel.webcenter.bean.homework;

import java.io.Serializable;

/**
 * Answer of the MOOC work-exam calls that open, save and submit an attempt: the result code and
 * message, the attempt's uniqueId (addStudentWorkExamRecord), the id of a saved answer file
 * (onlineHomeworkAnswer) and whether every question of the attempt is now answered.
 */
public class BeanExamWork implements Serializable {
    /**
     * Fields the reply leaves out keep Java defaults: code 0, isAllDo false and the strings null,
     * so a caller cannot tell a missing flag from false.
     */
    private int code;
    private String msg;
    private String id;
    private String uniqueId;
    private boolean isAllDo;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean isAllDo() {
        return isAllDo;
    }

    public void setAllDo(boolean allDo) {
        isAllDo = allDo;
    }
}
