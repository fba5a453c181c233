/*
 * Holds a server answer listing a teacher's courses, as a result code, a message and one entry per
 * course. The outer bean and its entries are Serializable, so either can be put into a Bundle or
 * an Intent extra.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.addclassactivity;

import java.io.Serializable;
import java.util.List;

/**
 * The teacher's courses that a face-teach lesson can be created in.
 */
public class AddFaceTeachBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Stays null until set, for example when the answer carries no course list, so callers must
     * check it before iterating.
     */
    private List<CourseListBean> courseList;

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

    public List<CourseListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        this.courseList = courseList;
    }

    /**
     * One course, as its id and the name shown for it. Both fields stay null until the answer or a
     * setter fills them.
     */
    public static class CourseListBean implements Serializable {
        private String id; // course open id
        private String courseName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }
    }
}
