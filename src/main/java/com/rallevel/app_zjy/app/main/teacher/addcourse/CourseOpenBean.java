/*
 * Holds the settings and covers for the course form, plus the saved course when one is being
 * edited, as read-only values filled only by reflection or Java deserialization. The three nested
 * beans implement Serializable too, because serializing this object also writes the covers, the
 * saved course and its certificates. The int switches default to 0 when never filled, which reads
 * as the switch off and the code optional.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getCourseOpenInfo: the school's settings for new courses, the covers on offer and,
 * when a course is edited, that course's saved values.
 */
public class CourseOpenBean implements Serializable {

    private int code;
    private String msg;
    /**
     * 自建课程开关，0-关闭，1-开启.
     */
    private int isSet;
    /**
     * 课程编码必填，0-选填，1-必填.
     */
    private int isCodeMustFill;
    /**
     * Null when never filled, so check it before listing covers.
     */
    private List<CoveListBean> coveList;
    /**
     * Null for a new course.
     */
    private OpenCourseInfoBean openCourseInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getIsSet() {
        return isSet;
    }

    public int getIsCodeMustFill() {
        return isCodeMustFill;
    }

    public List<CoveListBean> getCoveList() {
        return coveList;
    }

    public OpenCourseInfoBean getOpenCourseInfo() {
        return openCourseInfo;
    }

    /**
     * One cover image on offer: the stored url and its preview.
     */
    public static class CoveListBean implements Serializable {
        private String imageUrl;
        private String imagePreviewUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImagePreviewUrl() {
            return imagePreviewUrl;
        }
    }

    /**
     * The saved values of the course being edited.
     */
    public static class OpenCourseInfoBean implements Serializable {
        private String openCourseName;
        private String openCourseCode;
        private String majorName;
        private String courseId;
        private String courseName;
        private int isOpen;
        /**
         * The course keeps two cover urls, openCourseCoverUrl and coverOssUrl; nothing here ties
         * either one to the CoveListBean urls.
         */
        private String openCourseCoverUrl;
        private String coverOssUrl;
        /**
         * An int flag that reads 0 when never filled; courseCertiList is a separate field, and
         * nothing here keeps the flag and the list in step.
         */
        private int isExistCertificate;
        private List<CourseCertiListBean> courseCertiList;

        public String getOpenCourseName() {
            return openCourseName;
        }

        public String getOpenCourseCode() {
            return openCourseCode;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public String getOpenCourseCoverUrl() {
            return openCourseCoverUrl;
        }

        public String getCoverOssUrl() {
            return coverOssUrl;
        }

        public int getIsExistCertificate() {
            return isExistCertificate;
        }

        public List<CourseCertiListBean> getCourseCertiList() {
            return courseCertiList;
        }

        /**
         * One saved certificate; certificateGrade is a comma list of levels 1 to 3, e.g. "1,3".
         */
        public static class CourseCertiListBean implements Serializable {
            private String certificateName;
            /**
             * Kept as one String and never split here; a reader splitting "2" on commas gets a
             * single level, and a null value needs a check first.
             */
            private String certificateGrade;

            public String getCertificateName() {
                return certificateName;
            }

            public String getCertificateGrade() {
                return certificateGrade;
            }
        }
    }
}
