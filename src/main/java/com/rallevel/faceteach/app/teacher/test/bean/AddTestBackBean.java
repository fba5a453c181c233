/*
 * Wraps the reply to saving a class test: code, msg and the stored test as a BeanTestInfo.
 * classTestInfo stays null until it is set, so a reply that omits it leaves the getter returning
 * null.
 */
package com.rallevel.faceteach.app.teacher.test.bean;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.BeanTestInfo;
import java.io.Serializable;

/**
 * Answer of addClassTest: the saved test.
 */
public class AddTestBackBean implements Serializable {
    private int code;
    private String msg;
    private BeanTestInfo classTestInfo;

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

    public BeanTestInfo getClassTestInfo() {
        return classTestInfo;
    }

    public void setClassTestInfo(BeanTestInfo classTestInfo) {
        this.classTestInfo = classTestInfo;
    }
}
