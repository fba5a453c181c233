/*
 * Pairs one reply with the replies made to it. It reuses BeanIcveTopicInfoBase's ReplyBean for
 * both, so one row model serves either list.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One reply of a topic with the replies made to it.
 */
public class BeanIcveReplyBase implements Serializable {
    private int code;
    private String msg;
    /**
     * The reply that the others answer.
     */
    private BeanIcveTopicInfoBase.ReplyBean reply;
    /**
     * Replies to that reply, stored as given and not copied.
     */
    private List<BeanIcveTopicInfoBase.ReplyBean> list;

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

    public BeanIcveTopicInfoBase.ReplyBean getReply() {
        return reply;
    }

    public void setReply(BeanIcveTopicInfoBase.ReplyBean reply) {
        this.reply = reply;
    }

    public List<BeanIcveTopicInfoBase.ReplyBean> getList() {
        return list;
    }

    public void setList(List<BeanIcveTopicInfoBase.ReplyBean> list) {
        this.list = list;
    }
}
