/*
 * Holds the settings of one homework as plain Serializable fields, read and written only through
 * its getters and setters, with no validation or derived values.
 */
package com.rallevel.webcenter.bean.homework;

import java.io.Serializable;

public class HomeworkBean implements Serializable {

    /**
     * The int fields, including the isDisplay ones, are plain ints rather than booleans and read
     * as 0 when never set.
     */
    private int test;
    private int isDisplayAnswer;
    private String title;
    private int limitTime;
    private int week;
    private String workExamData;
    /**
     * dateLine is kept as an unparsed String, while limitTime is an int, and nothing here relates
     * the two.
     */
    private String dateLine;
    private int isDisplayConsole;

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }

    public int getIsDisplayAnswer() {
        return isDisplayAnswer;
    }

    public void setIsDisplayAnswer(int isDisplayAnswer) {
        this.isDisplayAnswer = isDisplayAnswer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getWorkExamData() {
        return workExamData;
    }

    public void setWorkExamData(String workExamData) {
        this.workExamData = workExamData;
    }

    public String getDateLine() {
        return dateLine;
    }

    public void setDateLine(String dateLine) {
        this.dateLine = dateLine;
    }

    public int getIsDisplayConsole() {
        return isDisplayConsole;
    }

    public void setIsDisplayConsole(int isDisplayConsole) {
        this.isDisplayConsole = isDisplayConsole;
    }
}
