/*
 * Holds one page of exams awaiting marking, along with two strings that act as the paging cursor.
 * Unlike the read-only beans, the outer class has setters, so a caller can reset or replace the
 * page and its cursor, while each exam has only getters. Both levels implement Serializable, so
 * the exams serialize with the page.
 */
package com.rallevel.app_zjy.app.main.teacher.review;

import java.io.Serializable;
import java.util.List;

/**
 * Response for one page of exams awaiting marking. examTimeIds and dateCreated are read back by
 * ReviewExamFragment as the cursor for the next page request.
 */
public class BeanRExamBase implements Serializable {

    private int code;
    private String msg;
    /**
     * Both cursor strings are null when never filled; nothing here checks or parses them.
     */
    private String examTimeIds;
    private String dateCreated;
    /**
     * Null when never filled; check it before iterating.
     */
    private List<ExamBean> examList;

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

    public String getExamTimeIds() {
        return examTimeIds;
    }

    public void setExamTimeIds(String examTimeIds) {
        this.examTimeIds = examTimeIds;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public List<ExamBean> getExamList() {
        return examList;
    }

    /**
     * Stores the given list reference as it is, so later edits through either reference show in
     * both.
     */
    public void setExamList(List<ExamBean> examList) {
        this.examList = examList;
    }

    /**
     * One exam awaiting marking. The fragment hands it on as Gson JSON to the exam detail screen,
     * which reads it as its own exam bean, so the field names are that screen's keys too.
     */
    public static class ExamBean implements Serializable {
        private String courseOpenId;
        private String courseName;
        private String openClassId;
        private String openClassName;
        private String examId;
        private String examTermTimeId;
        private String title;
        /**
         * 1 题库考试, 2 登分考试.
         */
        private int examType;
        /**
         * 1 网页和移动端, 2 网页, 3 移动端.
         */
        private int examWays;
        /**
         * 0 不需要验证, 1 需要验证.
         */
        private int isAuthenticate;
        /**
         * Start and end times are kept as raw strings; nothing here compares or parses them.
         */
        private String stuStartTime;
        private String stuEndTime;
        /**
         * Zero when never filled, which reads the same as nothing left to mark.
         */
        private int unMarkCount;

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getOpenClassId() {
            return openClassId;
        }

        public String getOpenClassName() {
            return openClassName;
        }

        public String getExamId() {
            return examId;
        }

        public String getExamTermTimeId() {
            return examTermTimeId;
        }

        public String getTitle() {
            return title;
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

        public String getStuStartTime() {
            return stuStartTime;
        }

        public String getStuEndTime() {
            return stuEndTime;
        }

        public int getUnMarkCount() {
            return unMarkCount;
        }
    }
}
