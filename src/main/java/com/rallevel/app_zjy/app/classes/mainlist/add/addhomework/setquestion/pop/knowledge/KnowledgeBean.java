/*
 * A mutable id and title pair with a selection flag. Unlike the answer beans it has setters, so
 * screens can build instances themselves and toggle check in place.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge;

import java.io.Serializable;

/**
 * One knowledge point of a course. The screens also wrap difficulty levels in it so that the same
 * multi-choice popup shows both. check is the popup's own selection state.
 */
public class KnowledgeBean implements Serializable {

    private String knowledgeId;
    private String knowledgeTitle;
    /**
     * Defaults to false, so every new or parsed item starts unselected; it is serialized with the
     * rest, so a passed-on copy keeps its selection.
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
