/*
 * Holds one announcement row as plain fields with getters and setters, and is Serializable so a
 * row can be written into a Bundle whole.
 */
package com.rallevel.app_mooc.bean;

import java.io.Serializable;

/**
 * One row of a course's announcement list. importantLevel: 0 普通, 1 中等, 2 重要.
 */
public class BeanAnnouncement implements Serializable {
    private String id;
    private String title;
    /**
     * The creation date stays the text it arrived as; nothing here parses or formats it.
     */
    private String dateCreated;
    /**
     * An int field left unset stays 0, the lowest level.
     */
    private int importantLevel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getImportantLevel() {
        return importantLevel;
    }

    public void setImportantLevel(int importantLevel) {
        this.importantLevel = importantLevel;
    }
}
