/*
 * Holds one page of filter choices with the answer code and message. Each choice pairs an id,
 * which is sent back as a filter, with a display name.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the choices for the course filters: professions (type 1) or schools (type 2).
 */
public class BeanIcveFilterBase implements Serializable {
    private int code;
    private String msg;
    /**
     * A null list is treated as having no choices.
     */
    private List<BeanIcveFilter> list;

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

    public List<BeanIcveFilter> getList() {
        return list;
    }

    public void setList(List<BeanIcveFilter> list) {
        this.list = list;
    }

    public static class BeanIcveFilter implements Serializable {
        /**
         * Becomes projectId or schoolId when the choice is picked in a spinner.
         */
        private String id;
        /**
         * The text listed in the spinner, after the all entry.
         */
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
