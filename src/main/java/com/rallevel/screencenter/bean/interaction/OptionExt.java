/*
 * A serializable pair of public fields, filled through the constructor, with a toString that is
 * useful in logs.
 */
package com.rallevel.screencenter.bean.interaction;

import java.io.Serializable;

/**
 * The text of one option of a choice question: its id (the option letter) and its description,
 * as the "options_ext" entries of a question command carry them.
 */
public class OptionExt implements Serializable {
    public String id;
    public String desc;

    public OptionExt(String id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    /**
     * Quotes both fields, so a null prints as 'null' and an empty text as ''.
     */
    @Override
    public String toString() {
        return "OptionExt{" + "id='" + id + '\'' + ", desc='" + desc + '\'' + '}';
    }
}
