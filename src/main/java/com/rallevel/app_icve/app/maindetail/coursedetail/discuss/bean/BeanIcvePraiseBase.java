/*
 * praiseSuccess and deletePraiseSuccess read this answer; they copy praiseCount onto the topic
 * instead of counting locally.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean;

import java.io.Serializable;

/**
 * Answer of liking a topic or taking the like back, with the topic's like count after it.
 */
public class BeanIcvePraiseBase implements Serializable {
    private int code;
    private String msg;
    /**
     * The server's count after the change; it is also 0 when the answer lacks it.
     */
    private int praiseCount;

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

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }
}
