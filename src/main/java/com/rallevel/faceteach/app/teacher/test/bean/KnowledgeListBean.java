/*
 * Wraps the course's knowledge point reply. SelectSubjectPresenter passes it to
 * getKnowledgeListSuccess only when code is 1 and otherwise shows msg. The list holds
 * KnowledgeBean entries and stays null until set.
 */
package com.rallevel.faceteach.app.teacher.test.bean;

import com.rallevel.faceteach.app.newother.bean.KnowledgeBean;
import java.io.Serializable;
import java.util.List;

/**
 * The knowledge points of a course.
 */
public class KnowledgeListBean implements Serializable {
    private int code;
    private String msg;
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
