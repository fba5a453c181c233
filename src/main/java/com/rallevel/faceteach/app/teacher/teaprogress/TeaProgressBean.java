/*
 * Carries one timeline reply: code, msg and a list of entries, each with a title, dataType,
 * dateCreated and two counts. All fields are filled through setters. Absent values keep Java
 * defaults: null for strings and lists, 0 for ints.
 */
package com.rallevel.faceteach.app.teacher.teaprogress;

import java.io.Serializable;
import java.util.List;

/**
 * The timeline of a lesson's activities.
 */
public class TeaProgressBean implements Serializable {
    private int code;
    private String msg;
    /**
     * null, not empty, until setList is called.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One timeline entry. All text fields are kept exactly as received.
     */
    public static class ListBean implements Serializable {
        private String title;
        private String dataType; // activity type label
        /**
         * No parsing happens here; any date handling is left to whoever reads the string.
         */
        private String dateCreated; // time stamp
        /**
         * Both counts are primitives defaulting to 0, so an entry whose counts are missing looks
         * the same as one with 0 of 0.
         */
        private int stuCount;
        private int classStuCount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public int getStuCount() {
            return stuCount;
        }

        public void setStuCount(int stuCount) {
            this.stuCount = stuCount;
        }

        public int getClassStuCount() {
            return classStuCount;
        }

        public void setClassStuCount(int classStuCount) {
            this.classStuCount = classStuCount;
        }
    }
}
