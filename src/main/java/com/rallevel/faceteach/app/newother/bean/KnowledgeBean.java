/*
 * Holds one knowledge point's id and title, plus a check flag that is changed in place as the user
 * picks points.
 */
package com.rallevel.faceteach.app.newother.bean;

import java.io.Serializable;

/**
 * One knowledge point of a course; check marks it as picked in a filter.
 */
public class KnowledgeBean implements Serializable {
    private String knowledgeId;
    private String knowledgeTitle;
    /**
     * Defaults to false, so every point starts unpicked until setCheck marks it.
     */
    private boolean check;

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
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
