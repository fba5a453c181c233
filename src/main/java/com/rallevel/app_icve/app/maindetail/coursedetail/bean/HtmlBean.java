/*
 * Plain holder for one page message: three fields with getters and setters, and no checks on their
 * values.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.bean;

/**
 * A message the exam or homework page sends through alert(): type 1 (refresh) and type 2 (sync
 * before submitting) are shown only when flag is false; content is the text.
 */
public class HtmlBean {
    /**
     * Starts at 0, a value the class comment gives no meaning, until something sets it.
     */
    private int type;
    private boolean flag;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
