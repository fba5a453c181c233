/*
 * Holds one page of wrong questions with the status code, message and paging counters. The list
 * items are the shared question bean.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.list;

import com.rallevel.faceteach.app.newother.bean.WrongQuesBean;
import java.io.Serializable;
import java.util.List;

/**
 * One page of a student's wrong questions.
 */
public class WrongQuesListBean implements Serializable {
    private int code;
    private String msg;
    private List<WrongQuesBean> questionList;
    private PaginationBean pagination;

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

    public List<WrongQuesBean> getQuestionList() {
        // Null when the answer has no list; the field has no default.
        return questionList;
    }

    public void setQuestionList(List<WrongQuesBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * Null when the answer omits paging, so reading its counters needs a null check first.
     */
    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class PaginationBean implements Serializable {
        /**
         * Paging counters are kept as the server sends them, and nothing here derives a page
         * count. For example, with totalCount 45 and pageSize 20 there are three pages, and the
         * last holds 5.
         */
        private int pageIndex;
        private int pageSize;
        private int totalCount;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
