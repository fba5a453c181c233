/*
 * Read-only status code, message and list of CourseBean; the list is null when never filled, so
 * check it before sorting or showing.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectschoolcourse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getBaseCourseList: the status code, the message and the school's base courses.
 */
public class CourseListBean implements Serializable {

    private int code;
    private String msg;
    private List<CourseBean> courseList;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CourseBean> getCourseList() {
        return courseList;
    }
}
