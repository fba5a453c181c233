/*
 * Holds a course's recent-study record, with course ids, names, a cover URL, a finished flag and a
 * list of last-studied entries. Relies on Java serialization rather than Parcelable: the object
 * can be serialized only if every value in the lastStudy list, and each entry's workExamId, is
 * itself Serializable or null. No serialVersionUID is declared, so Java derives one from the class
 * shape, and changing the fields makes previously serialized copies unreadable.
 */
package com.rallevel.app_mooc.bean;

import java.io.Serializable;
import java.util.List;

public class BeanRecentStudy implements Serializable {

    /**
     * The only constructor sets just coverUrl; the other references start null and isOver starts
     * false.
     */
    public BeanRecentStudy(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    private String courseOpenId;
    private String courseId;
    private String courseName;
    private String courseOpenName;
    private String studyCellId;
    private String coverUrl;
    private boolean isOver;
    /**
     * When set, its entries must be Serializable for the enclosing object to serialize;
     * LastStudyBean is.
     */
    private List<LastStudyBean> lastStudy;

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseOpenName() {
        return courseOpenName;
    }

    public void setCourseOpenName(String courseOpenName) {
        this.courseOpenName = courseOpenName;
    }

    public String getStudyCellId() {
        return studyCellId;
    }

    public void setStudyCellId(String studyCellId) {
        this.studyCellId = studyCellId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * The getter is named isIsOver rather than isOver, and callers must use that name.
     */
    public boolean isIsOver() {
        return isOver;
    }

    public void setIsOver(boolean isOver) {
        this.isOver = isOver;
    }

    public List<LastStudyBean> getLastStudy() {
        return lastStudy;
    }

    public void setLastStudy(List<LastStudyBean> lastStudy) {
        this.lastStudy = lastStudy;
    }

    /**
     * One last-studied entry, identified by module, course-open and cell ids, with an int cell
     * type.
     */
    public static class LastStudyBean implements Serializable{

        private String moduleId;
        private String courseOpenId;
        private String categoryName;
        private int cellType;
        private String cellId;
        /**
         * Declared as Object, so serialization succeeds only if the value held here at runtime is
         * Serializable or null.
         */
        private Object workExamId;

        public String getCellId() {
            return cellId;
        }

        public void setCellId(String cellId) {
            this.cellId = cellId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getCourseOpenId() {
            return courseOpenId;
        }

        public void setCourseOpenId(String courseOpenId) {
            this.courseOpenId = courseOpenId;
        }

        public int getCellType() {
            return cellType;
        }

        public void setCellType(int cellType) {
            this.cellType = cellType;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public Object getWorkExamId() {
            return workExamId;
        }

        public void setWorkExamId(Object workExamId) {
            this.workExamId = workExamId;
        }
    }
}
