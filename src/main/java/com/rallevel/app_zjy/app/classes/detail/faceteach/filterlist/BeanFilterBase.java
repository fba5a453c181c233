/*
 * Holds one server reply for the course and class filter lists: a status code, a message and up to
 * four entry lists. FilterListPresenter reads the code, treats 1 as success and puts an "all"
 * entry at the front of the list its request fills. FilterListFragment then shows the first
 * non-null list. The fragment reads each entry's fields in a fixed order to choose the label and
 * the ids it reports.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.filterlist;

import java.io.Serializable;
import java.util.List;

public class BeanFilterBase implements Serializable {

    /**
     * 1 means success to the presenter; any other value makes it show msg as a toast instead of
     * the list.
     */
    private int code;
    /**
     * The fragment checks the four lists in declaration order and displays only the first non-null
     * one, so a reply carrying several lists shows just the earliest.
     */
    private List<BeanFilterClass> classList;
    private List<BeanFilterClass> courseList;
    private List<BeanFilterClass> dataList;

    /**
     * Filled by the teacher's class request; being checked last, it is shown only when the other
     * three lists are null.
     */
    private List<BeanFilterClass> courseClassList;

    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<BeanFilterClass> getClassList() {
        return classList;
    }

    public void setClassList(List<BeanFilterClass> classList) {
        this.classList = classList;
    }

    public List<BeanFilterClass> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<BeanFilterClass> courseList) {
        this.courseList = courseList;
    }

    public List<BeanFilterClass> getDataList() {
        return dataList;
    }

    public void setDataList(List<BeanFilterClass> dataList) {
        this.dataList = dataList;
    }

    public List<BeanFilterClass> getCourseClassList() {
        return courseClassList;
    }

    public void setCourseClassList(List<BeanFilterClass> courseClassList) {
        this.courseClassList = courseClassList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * One selectable row, either a course or a class; which fields are set depends on the request
     * that produced it.
     */
    public static class BeanFilterClass implements Serializable {
        /*班级*/
        private String openClassId;
        private String className;

        /*课程*/
        private String courseOpenId;
        private String courseName;//课程名称
        private String termId;

        /**
         * A separate field from courseName, differing only in case; it is reached only through
         * getTeaCourseName/setTeaCourseName.
         */
        private String CourseName;//课程名称（字段名首字母大写）
        private String openClassName;//班级名称

        /**
         * The click handler uses this as a course id when no open ids are set, but as a class id
         * when name is the only label.
         */
        private String Id;
        private String name;

        /**
         * Used by the presenter to build the leading "all" entry, which has only a name field set.
         */
        public BeanFilterClass() {

        }

        public String getOpenClassId() {
            return openClassId;
        }

        public void setOpenClassId(String openClassId) {
            this.openClassId = openClassId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getTeaCourseName() {
            return CourseName;
        }

        public void setTeaCourseName(String teaCourseName) {
            CourseName = teaCourseName;
        }

        public String getOpenClassName() {
            return openClassName;
        }

        public void setOpenClassName(String openClassName) {
            this.openClassName = openClassName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTermId() {
            return termId;
        }

        public void setTermId(String termId) {
            this.termId = termId;
        }
    }
}
