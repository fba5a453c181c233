/*
 * A serializable holder for the conversion answer: an int status, a message and a nested args
 * object carrying the page count.
 */
package com.rallevel.resourcecenter.bean;

import java.io.Serializable;

/**
 * Answer of a document's conversion service (GET status under the resource's status address).
 * status 2 means the conversion is done; args.page_count is the number of page images made.
 */
public class BeanOfficeStatus implements Serializable {

    private int status;
    private String msg;
    /**
     * This stays null when args was never set, so check it before calling getPage_count.
     */
    private ArgsBean args;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArgsBean getArgs() {
        return args;
    }

    public void setArgs(ArgsBean args) {
        this.args = args;
    }

    public static class ArgsBean implements Serializable {
        /**
         * An int, so it reads 0 when never set, the same value a real count of zero would give.
         */
        private int page_count;

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }
    }
}
