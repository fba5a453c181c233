/*
 * Wraps a status code, a message and one BeanVoteInfo.VoteInfo record; it is not Serializable, so
 * a Bundle cannot take it whole as Serializable.
 */
package com.rallevel.faceteach.app.teacher.newfaceteach.newbean;

import com.rallevel.faceteach.app.teacher.vote.bean.BeanVoteInfo;

/**
 * One vote of the lesson list, as the by-id request answers it.
 */
public class VoteInfoNewBean {
    private int code;
    private String msg;
    /**
     * Null until set; check before reading.
     */
    private BeanVoteInfo.VoteInfo data;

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

    public BeanVoteInfo.VoteInfo getData() {
        return data;
    }

    public void setData(BeanVoteInfo.VoteInfo data) {
        this.data = data;
    }
}
