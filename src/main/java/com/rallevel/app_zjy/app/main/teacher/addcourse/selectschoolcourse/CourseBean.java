/*
 * A read-only school course that also carries BeanSort's grouping data. It declares Serializable
 * itself, and Java serialization writes the inherited fields only if BeanSort is Serializable as
 * well.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectschoolcourse;

import com.prinono.widget.other.search.BeanSort;

import java.io.Serializable;

/**
 * One base course of the school that a new course can be built on. The group letter inherited
 * from BeanSort is set by the picker from nameInitials.
 */
public class CourseBean extends BeanSort implements Serializable {

    private String courseId;
    private String courseName;
    private String courseCode;
    private String nameInitials;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getNameInitials() {
        return nameInitials;
    }
}
