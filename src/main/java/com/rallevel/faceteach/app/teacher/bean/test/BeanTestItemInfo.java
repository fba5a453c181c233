/*
 * Holds one option of a test item, made of its sort order and text as strings plus a flag marking
 * it as the answer, and can be Java-serialized.
 */
package com.rallevel.faceteach.app.teacher.bean.test;

import java.io.Serializable;

public class BeanTestItemInfo implements Serializable {
    private String SortOrder;

    private String Content;
    private boolean IsAnswer;

    public String getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(String sortOrder) {
        SortOrder = sortOrder;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public boolean isAnswer() {
        return IsAnswer;
    }

    public void setAnswer(boolean answer) {
        IsAnswer = answer;
    }
}
