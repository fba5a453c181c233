/*
 * Holds one answer of a homework or exam list request: the result code and message, the paging
 * data and the rows. ResultBean keeps the fields of both kinds side by side, so a row fills one
 * set and leaves the other unset. Nothing here checks which set is filled.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.bean;

import com.seltavex.compentservice.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a course's homework or exams. A row's status: -1/0 not submitted, 1 not marked,
 * 2 marked (score), 3 not published; assignmentStatus/examStatus: 未开始, 进行中, 已结束.
 */
public class ListIcveBean implements Serializable {
    /**
     * 1 is the success code in the presenters shown; other codes come with a message in msg.
     */
    private int code;
    private String msg;
    /**
     * Reuses BaseBean's paging type rather than a type of its own.
     */
    private BaseBean.PaginationBean pagination;
    /**
     * Null when the answer carries no rows; the list is stored as given, not copied.
     */
    private List<ResultBean> result;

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

    public BaseBean.PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(BaseBean.PaginationBean pagination) {
        this.pagination = pagination;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }


    /**
     * One homework (assignment fields) or exam (exam fields). assignmentType 2 is an attachment
     * homework.
     */
    public static class ResultBean implements Serializable {
        private String assignmentId;
        private String assignmentName;
        private String assignmentStatus;
        /**
         * An int that stays 0 when absent, which differs from the attachment value 2.
         */
        private int assignmentType;
        private String examId;
        private String examName;
        /**
         * Status words stay as the server's Chinese text, so comparisons must use the exact
         * strings in the class comment.
         */
        private String examStatus;
        /**
         * Dates are plain strings and are not parsed here.
         */
        private String startDate;
        private String endDate;
        /**
         * The default 0 reads as not submitted under the class comment's scale.
         */
        private int status;
        /**
         * Text rather than a number; it means something only once status reaches 2.
         */
        private String score;

        public String getAssignmentId() {
            return assignmentId;
        }

        public void setAssignmentId(String assignmentId) {
            this.assignmentId = assignmentId;
        }

        public String getAssignmentName() {
            return assignmentName;
        }

        public void setAssignmentName(String assignmentName) {
            this.assignmentName = assignmentName;
        }

        public String getAssignmentStatus() {
            return assignmentStatus;
        }

        public void setAssignmentStatus(String assignmentStatus) {
            this.assignmentStatus = assignmentStatus;
        }

        public int getAssignmentType() {
            return assignmentType;
        }

        public void setAssignmentType(int assignmentType) {
            this.assignmentType = assignmentType;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getExamStatus() {
            return examStatus;
        }

        public void setExamStatus(String examStatus) {
            this.examStatus = examStatus;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
