/*
 * Stored by LitePal as one row per instance, with key and content as string columns; LitePal sets
 * id on save, and the class itself does not check how the key is built.
 */
package com.seltavex.libraryframework.db;

import org.litepal.crud.LitePalSupport;

/**
 * An exam answer saved on the device until it is submitted: key is examId_userId_questionId, content the answer.
 */
public class ZjyExamModel extends LitePalSupport {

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
