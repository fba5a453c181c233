/*
 * Maps a command's sortid string to an enum constant, and back to that string through toString.
 */
package com.rallevel.screencenter.bean.interaction;

public enum SortIdTypeBean {
    ra_savequestion("ra.savequestion"),
    ra_savework("ra.savework"),
    ra_setwork("ra.setwork"),
    control("control"),

    ra_saveworkanswer("ra.saveworkanswer"),
    ra_saveanswer("ra.saveanswer"), none("none");

    private String mId;

    SortIdTypeBean(String index) {
        this.mId = index;
    }

    /**
     * Only four strings are recognized. ra_saveworkanswer, ra_saveanswer and any unknown or null
     * input all return none, so those two constants never come out of parse.
     */
    public static SortIdTypeBean parse(String type) {
        if ("ra.savequestion".equals(type)) {
            return ra_savequestion;
        } else if ("ra.savework".equals(type)) {
            return ra_savework;
        } else if ("ra.setwork".equals(type)) {
            return ra_setwork;
        } else if ("control".equals(type)) {
            return control;
        } else {
            return none;
        }
    }

    @Override
    public String toString() {
        return mId;
    }
}
