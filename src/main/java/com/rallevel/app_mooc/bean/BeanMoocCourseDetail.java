/*
 * Holds one course detail response: a status code and message, several boolean flags, descriptive
 * texts and an outline list of CourseOutlineBean entries. Being Serializable, it can be stored
 * whole in a Bundle or Intent extra. Every field is reached through a plain getter and setter,
 * with no checks and no derived values.
 */
package com.rallevel.app_mooc.bean;

import java.io.Serializable;
import java.util.List;

public class BeanMoocCourseDetail implements Serializable{

    private int code;
    private String msg;
    private boolean isPass;
    private String stuId;
    private String courseCoverUrl;
    private boolean isMyMoocCourse;
    private String courseOpenId;
    private String courseName;
    private String certificateRequire;
    private String gradingStandard;
    private String preparatoryKnowledge;
    private String referenceMaterial;
    /**
     * Each element must be Serializable too, as CourseOutlineBean is; otherwise writing out the
     * whole object fails.
     */
    private List<CourseOutlineBean> courseOutline;
    private boolean isStatrCourse;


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

    /**
     * The field isPass is exposed as isPass() and setPass, so JavaBean-style tools see a property
     * named pass, not isPass.
     */
    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getCourseCoverUrl() {
        return courseCoverUrl;
    }

    public void setCourseCoverUrl(String courseCoverUrl) {
        this.courseCoverUrl = courseCoverUrl;
    }

    /**
     * Here the "is" prefix stays in both accessor names, so bean-style tools see a property named
     * isMyMoocCourse. isIsStatrCourse and setIsStatrCourse follow the same pattern.
     */
    public boolean isIsMyMoocCourse() {
        return isMyMoocCourse;
    }

    public void setIsMyMoocCourse(boolean isMyMoocCourse) {
        this.isMyMoocCourse = isMyMoocCourse;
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

    public boolean isIsStatrCourse() {
        return isStatrCourse;
    }

    public void setIsStatrCourse(boolean statrCourse) {
        isStatrCourse = statrCourse;
    }

    public String getCertificateRequire() {
        return certificateRequire;
    }

    public void setCertificateRequire(String certificateRequire) {
        this.certificateRequire = certificateRequire;
    }

    public String getGradingStandard() {
        return gradingStandard;
    }

    public void setGradingStandard(String gradingStandard) {
        this.gradingStandard = gradingStandard;
    }

    public String getPreparatoryKnowledge() {
        return preparatoryKnowledge;
    }

    public void setPreparatoryKnowledge(String preparatoryKnowledge) {
        this.preparatoryKnowledge = preparatoryKnowledge;
    }

    public String getReferenceMaterial() {
        return referenceMaterial;
    }

    public void setReferenceMaterial(String referenceMaterial) {
        this.referenceMaterial = referenceMaterial;
    }

    public List<CourseOutlineBean> getCourseOutline() {
        return courseOutline;
    }

    public void setCourseOutline(List<CourseOutlineBean> courseOutline) {
        this.courseOutline = courseOutline;
    }

    /**
     * The fields keep capitalised names such as CellType, Id and Title, while the accessors use
     * the usual get/set form. Anything that maps by field name sees the capitalised spelling, and
     * anything that maps by accessor sees cellType, id and title.
     */
    public static class CourseOutlineBean implements Serializable{

        /**
         * CellType and DesignLevel are plain ints; this class checks neither their range nor their
         * meaning.
         */
        private int CellType;
        private String Id;
        private String ResourceType;
        private String Title;
        private int DesignLevel;

        public int getCellType() {
            return CellType;
        }

        public void setCellType(int CellType) {
            this.CellType = CellType;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getResourceType() {
            return ResourceType;
        }

        public void setResourceType(String ResourceType) {
            this.ResourceType = ResourceType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getDesignLevel() {
            return DesignLevel;
        }

        public void setDesignLevel(int DesignLevel) {
            this.DesignLevel = DesignLevel;
        }
    }
}
