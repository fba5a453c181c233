/*
 * Read-only major search results with a status code and message; each major has a mutable click
 * mark that the screen can flip in place.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectmajor;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getMajorCategory: the status code, the message and the majors matching the search.
 */
public class MajorCategory implements Serializable {

    private int code;
    private String msg;
    private List<MajorListBean> majorList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MajorListBean> getMajorList() {
        return majorList;
    }

    /**
     * One major. click is the picker's own mark of the tapped row.
     */
    public static class MajorListBean implements Serializable {
        private String major;
        /**
         * False by default; it is serialized with the major, so a passed-on copy keeps its mark.
         */
        private boolean click;

        public String getMajor() {
            return major;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
