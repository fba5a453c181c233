/*
 * Holds the detail answer for one announcement, with the request's own code and message on the
 * same object as the announcement's fields rather than in a wrapper.
 */
package com.rallevel.app_mooc.bean;

import java.io.Serializable;

/**
 * One course announcement with its creator, keyword and importance (0 普通, 1 中等, 2 重要).
 */
public class BeanAnnouncementDetail implements Serializable {
    /**
     * Status of the request rather than of the announcement; elsewhere in this code 1 means
     * success.
     */
    private int code;
    /**
     * Server text meant for display when the code is not a success.
     */
    private String msg;
    private String title;
    private String content;
    private String teacherName;
    /**
     * Kept as received text, unparsed.
     */
    private String dateCreated;
    /**
     * One keyword string; nothing here splits it into parts.
     */
    private String keyWord;
    /**
     * Stays 0, the lowest level, when the answer leaves it out.
     */
    private int importantLevel;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getImportantLevel() {
        return importantLevel;
    }

    public void setImportantLevel(int importantLevel) {
        this.importantLevel = importantLevel;
    }
}
