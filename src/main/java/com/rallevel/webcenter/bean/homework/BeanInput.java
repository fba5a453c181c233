/*
 * One blank's answer, whose identity is its sortOrder alone, so lookups through equals such as
 * indexOf, contains or a hash set treat two answers to the same blank as one.
 */
package com.rallevel.webcenter.bean.homework;

import java.io.Serializable;

/**
 * One blank of a fill-in question: its position (sortOrder, as a string) and the text typed in.
 * The list of blanks is sent as JSON, so the field names are the keys the server reads.
 */
public class BeanInput implements Serializable {
    private String sortOrder;
    private String content;

    public BeanInput(String sortOrder, String content) {
        this.sortOrder = sortOrder;
        this.content = content;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Two blanks are the same slot when their sortOrder is equal; the content is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BeanInput) {
            BeanInput target = (BeanInput) obj;
            // A null sortOrder never matches, not even the same object; "3" matches "3" whatever
            // either content holds.
            return sortOrder != null && sortOrder.equals(target.sortOrder);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals, so changing sortOrder while the bean sits in a hash set leaves
        // it under its old hash.
        return sortOrder == null ? 0 : sortOrder.hashCode();
    }
}
