/*
 * Serializable envelope of a status code, a message and a list of KnowledgeBean entries; it only
 * stores what it is given, so knowledgeList stays null when never set.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of wq:getKnowledgeList: the course's knowledge points.
 */
public class KnowledgeListBean implements Serializable {
    private int code;
    private String msg;
    /**
     * The getter returns this same list, not a copy, so flags changed on its elements are seen by
     * every holder of this envelope.
     */
    private List<KnowledgeBean> knowledgeList;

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

    public List<KnowledgeBean> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<KnowledgeBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }
}
