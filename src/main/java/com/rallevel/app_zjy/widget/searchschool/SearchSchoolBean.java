/*
 * Holds the search answer; each entry keeps only an id and a display name, whichever kind of
 * organisation it is.
 */
package com.rallevel.app_zjy.widget.searchschool;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getSchoolOrCompany: the status code, the message and the schools or companies whose
 * name or code matches.
 */
public class SearchSchoolBean implements Serializable {

    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null rather than empty when the answer has no list, because the field has no default.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
