/*
 * A plain Serializable holder for one filter option. It has a display name, the int value to send,
 * and a type that says which filter group it belongs to.
 */
package com.rallevel.faceteach.app.teacher.bean.test;

import java.io.Serializable;

/**
 * One entry of a question filter: type 1 question type, 2 difficulty; value is sent to the server.
 */
public class BeanQuestionFilter implements Serializable {
    /**
     * The text shown for this option. Only value is meant to be sent.
     */
    private String name;
    private int value;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
