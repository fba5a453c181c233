/*
 * Serializable holder for one sub-question: subTitle, subDataJson and subAnswer strings, an int
 * subQuestionType and a subQueTypeName string, each with a plain getter and setter.
 * CourseQuestionBean keeps a list of these as subQuestionList. The names mirror
 * CourseQuestionBean's fields with a sub prefix, but no code here links the two.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean;

import java.io.Serializable;

/**
 * 描述：复合题（综合题）的子题目
 */

public class SubQuestionBean implements Serializable {
    private String subTitle;
    private String subDataJson;
    private String subAnswer;//子题的答案
    private int subQuestionType;
    private String subQueTypeName;

    public String getSubAnswer() {
        return subAnswer;
    }

    public void setSubAnswer(String subAnswer) {
        this.subAnswer = subAnswer;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSubDataJson() {
        return subDataJson;
    }

    public void setSubDataJson(String subDataJson) {
        this.subDataJson = subDataJson;
    }

    public int getSubQuestionType() {
        return subQuestionType;
    }

    public void setSubQuestionType(int subQuestionType) {
        this.subQuestionType = subQuestionType;
    }

    public String getSubQueTypeName() {
        return subQueTypeName;
    }

    public void setSubQueTypeName(String subQueTypeName) {
        this.subQueTypeName = subQueTypeName;
    }
}
