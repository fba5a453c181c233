/*
 * Holds one page of the live-lesson answer, with the lessons in list and the page size in
 * pagination. Each lesson carries its room code, names, times and a state number.
 */
package com.rallevel.app_zjy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the student's live lessons on a date: the status code, the message, the lessons and
 * the paging counters.
 */
public class TyicBean implements Serializable {

    private int code;
    private String msg;
    private List<ListBean> list;
    private PaginationBean pagination;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the answer carries no lessons, because nothing gives the field a default.
     */
    public List<ListBean> getList() {
        return list;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * One live lesson. liteState is 1 not started, 2 in progress, 3 ended with a replay.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String classroomCode;
        private String courseName;
        private String openClassName;
        private String classTopic;
        /**
         * Start and stop times are kept as the server's strings; nothing here parses them.
         */
        private String startTime;
        private String stopTime;
        /**
         * Defaults to 0 when the answer omits it, and 0 matches none of the states 1 to 3.
         */
        private int liteState;

        public String getId() {
            return id;
        }

        public String getClassroomCode() {
            return classroomCode;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getOpenClassName() {
            return openClassName;
        }

        public String getClassTopic() {
            return classTopic;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public int getLiteState() {
            return liteState;
        }
    }

    /**
     * Only the page size is kept from the paging block; no page index or total is read.
     */
    public static class PaginationBean implements Serializable {
        private int pageSize;

        public int getPageSize() {
            return pageSize;
        }
    }
}
