/*
 * Holds a server answer listing the classes of one course, with a result code and message. Next to
 * the fields the answer fills, each class entry carries a checked flag, so one list of beans can
 * hold both the data and the teacher's current picks.
 */
package com.rallevel.faceteach.app.teacher.addfaceteach.selectclass;

import java.io.Serializable;
import java.util.List;

/**
 * The classes of one course that a lesson can be held for.
 */
public class SelectClassBean implements Serializable {
    private int code;
    private String msg;
    private List<CourseClassListBean> courseClassList;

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

    public List<CourseClassListBean> getCourseClassList() {
        return courseClassList;
    }

    public void setCourseClassList(List<CourseClassListBean> courseClassList) {
        this.courseClassList = courseClassList;
    }

    /**
     * One class of the course. termId and openClassType are kept exactly as received and are not
     * read or checked anywhere in this bean.
     */
    public static class CourseClassListBean implements Serializable {
        private String id; // open class id
        private String name;
        private String termId;
        private int openClassType;
        /**
         * Starts false for every entry, because Java defaults boolean fields to false. It changes
         * only through setChecked, so a freshly loaded list begins with nothing picked.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getOpenClassType() {
            return openClassType;
        }

        public void setOpenClassType(int openClassType) {
            this.openClassType = openClassType;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
