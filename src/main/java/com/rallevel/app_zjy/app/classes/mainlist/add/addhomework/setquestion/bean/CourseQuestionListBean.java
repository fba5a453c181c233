/*
 * Holds one page of question results as read-only values. With no setters and no constructor, its
 * fields are filled only by reflection or by Java deserialization, and a field never filled keeps
 * its default: 0 for code, null for the rest.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the course's question bank: the status code, the message, the questions and the
 * paging counters.
 */
public class CourseQuestionListBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Left null if never filled, so check it before iterating.
     */
    private List<CourseQuestionBean> questionList;
    private PaginationBean pagination;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CourseQuestionBean> getQuestionList() {
        return questionList;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * Paging counter as the question bank names it: total_count is the number of questions
     * over all pages.
     */
    public static class PaginationBean implements Serializable {
        /**
         * Keeps the underscore name total_count, unlike the camelCase totalCount of the exam and
         * homework page beans, so the two pagination types are not interchangeable.
         */
        private int total_count;

        public int getTotal_count() {
            return total_count;
        }
    }
}
