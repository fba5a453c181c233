/*
 * Plain holder with no logic. When a field is absent, type reads 0, which matches none of the
 * listed types, and flag reads false.
 */
package com.rallevel.webcenter.bean;

/**
 * A message a question page sends through alert(): type 1 and 2 are notices shown only when flag
 * is false, type 3 and 4 are always shown; content is the text.
 */
public class HtmlBean {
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
