/*
 * Holds one pushed notice for a student as plain fields: type selects the kind of notice,
 * courseOpenId and openClassId point at the course and class, and title and content carry the
 * text. Being Serializable, it can be stored or passed whole.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * A notice pushed to a student: which course and class, and what happened (type 1 sign-in,
 * 2 notice, 3 and 4 class detail tabs, 5 statistics).
 */
public class PushNotifyBean implements Serializable {

    public static final String TAG = "PushNotifyBean";
    /**
     * type keeps whatever int it is given: a value outside the listed codes is stored unchanged,
     * and it reads 0 until set.
     */
    private int type;
    private String courseOpenId;
    private String openClassId;
    private int courseSystemType;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }

    public int getCourseSystemType() {
        return courseSystemType;
    }

    public void setCourseSystemType(int courseSystemType) {
        this.courseSystemType = courseSystemType;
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
}
