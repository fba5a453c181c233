/*
 * A reply with two fields: a status code and a list of id strings.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The safe list (safe.json): the ids of schools that see every course.
 */
public class Bean implements Serializable {

    private int code;
    /**
     * This is null until it is set, and the getter hands out this same list rather than a copy, so
     * changes made through it are shared.
     */
    private List<String> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
