/*
 * Serializable value holder pairing a knowledge point's id and title with a boolean selection
 * flag; the getters and setters only read and write the fields, so null ids or titles pass through
 * unchanged.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean;

import java.io.Serializable;

/**
 * A knowledge point of the course. isCheck is set locally while the teacher picks filters.
 */
public class KnowledgeBean implements Serializable {
    private String knowledgeId;
    private String knowledgeTitle;
    /**
     * A primitive boolean, so a new instance starts unselected until setCheck(true) is called.
     */
    private boolean isCheck;

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getKnowledgeTitle() {
        return knowledgeTitle;
    }

    public void setKnowledgeTitle(String knowledgeTitle) {
        this.knowledgeTitle = knowledgeTitle;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
