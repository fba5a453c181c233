/*
 * Pairs a display label with the int type value sent to the server; both are settable, so a filter
 * list can be built in code.
 */
package com.rallevel.faceteach.app.newother.bean.question;

import java.io.Serializable;

/**
 * One entry of the wrong-question type filter: its label and the type value sent to the server.
 */
public class QuestionFilter implements Serializable {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
