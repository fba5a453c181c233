/*
 * A plain pair of strings with getters and setters. Both stay null until set, and as a
 * Serializable it can go through Java serialization as is.
 */
package com.rallevel.faceteach.bean;

import java.io.Serializable;

/**
 * A class picked for a lesson: its name and open class id.
 */
public class BeanClass implements Serializable {
    private String className;
    private String openClassId;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getOpenClassId() {
        return openClassId;
    }

    public void setOpenClassId(String openClassId) {
        this.openClassId = openClassId;
    }
}
