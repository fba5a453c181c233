/*
 * Serializable holder for one question option: a SortOrder string, a Content string and an
 * IsAnswer flag, each read and written only through plain getters and setters. CourseQuestionBean
 * keeps a list of these as optionList.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean;

import java.io.Serializable;

/**
 * 描述：一组选项数据
 */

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

    /**
     * The isAnswer/setAnswer pair backs the capitalised field IsAnswer, which stays false until
     * set.
     */
    public boolean isAnswer() {
        return IsAnswer;
    }

    public void setAnswer(boolean answer) {
        IsAnswer = answer;
    }
}
