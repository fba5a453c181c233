/*
 * Base class for rows of an A-Z indexed list; TitleItemDecoration groups and titles rows by this
 * letter.
 */
package com.prinono.widget.other.search;

import java.io.Serializable;

/**
 * A row of an A-Z indexed list: letter is its index letter ("A".."Z", or "#").
 */
public class BeanSort implements Serializable {
    private String letter;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
