/*
 * Carries one page of a course's exams as read-only values; nothing here sets a field, so values
 * come only from reflection or Java deserialization. The outer bean and both nested beans
 * implement Serializable because serializing the page also writes every exam and the pagination it
 * holds. No serialVersionUID is declared, so any change to the fields changes the id the JVM
 * computes.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a course's exams: the status code, the message, the exams and the paging counters.
 */
public class ExamListBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Null if never filled; check it before iterating.
     */
    private List<ExamBean> examList;
    private PaginationBean pagination;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ExamBean> getExamList() {
        return examList;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    /**
     * One course exam as the list shows it.
     */
    public static class ExamBean implements Serializable {
        private String id;
        private String title;
        private String remark;
        /**
         * 1 题库考试, 2 登分考试.
         */
        private int examType;
        /**
         * 1 网页和移动端, 2 网页, 3 移动端.
         */
        private int examWays;
        /**
         * 0 否, 1 是: whether the student must be authenticated before the exam.
         */
        private int isAuthenticate;
        private int isVerified;
        /**
         * 1 for an exam taken from the paper bank, which the app cannot edit.
         */
        private int ztWay;
        /**
         * Another int flag with only a getter; nothing in this bean derives it from ztWay or keeps
         * the two in step.
         */
        private int isCanedit;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public int getExamType() {
            return examType;
        }

        public int getExamWays() {
            return examWays;
        }

        public int getIsAuthenticate() {
            return isAuthenticate;
        }

        public int getIsVerified() {
            return isVerified;
        }

        public int getZtWay() {
            return ztWay;
        }

        public int getIsCanedit() {
            return isCanedit;
        }
    }

    public static class PaginationBean implements Serializable {
        /**
         * Zero when never filled, which reads the same as a course with no exams.
         */
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }
}
