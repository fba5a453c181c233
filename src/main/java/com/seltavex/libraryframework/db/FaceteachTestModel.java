/*
 * A LitePal model in which each saved instance is one row: LitePal fills the id field when it
 * saves, and key and content are plain string columns with no rules of their own.
 */
package com.seltavex.libraryframework.db;

import org.litepal.crud.LitePalSupport;

/**
 * A class test answer saved on the device until it is submitted: key names the test and question, content the answer.
 */
public class FaceteachTestModel extends LitePalSupport {

    /**
     * Read after saving to find the same row again.
     */
    private long id;
    private String key;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
