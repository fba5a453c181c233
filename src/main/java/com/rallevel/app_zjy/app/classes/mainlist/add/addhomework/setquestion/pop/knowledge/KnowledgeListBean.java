/*
 * Read-only wrapper of a status code, a message and a list of KnowledgeBean; code reads 0 and the
 * list null when never filled, so check both before use.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getKnowledgeList: the status code, the message and the course's knowledge points.
 */
public class KnowledgeListBean implements Serializable {

    private int code;
    private String msg;
    private List<KnowledgeBean> knowledgeList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<KnowledgeBean> getKnowledgeList() {
        return knowledgeList;
    }
}
