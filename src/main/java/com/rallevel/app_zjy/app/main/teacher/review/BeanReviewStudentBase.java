/*
 * Holds the applicants of a class as a settable status code, message and list; each applicant
 * carries BeanSort grouping data and a selection flag. The outer class has setters, while each
 * applicant has only getters apart from checked, so a screen can change the selection but not the
 * applicant's details. Both levels implement Serializable, so the applicants serialize with the
 * list.
 */
package com.rallevel.app_zjy.app.main.teacher.review;

import com.prinono.widget.other.search.BeanSort;

import java.io.Serializable;
import java.util.List;

/**
 * Students who asked to join one of the teacher's classes and wait for approval.
 */
public class BeanReviewStudentBase implements Serializable {

    private int code;
    private String msg;
    private List<GtClassUserBean> gtClassUserList;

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

    public List<GtClassUserBean> getGtClassUserList() {
        return gtClassUserList;
    }

    /**
     * Stores the given list reference, not a copy, so later edits to that list show here too.
     */
    public void setGtClassUserList(List<GtClassUserBean> gtClassUserList) {
        this.gtClassUserList = gtClassUserList;
    }

    /**
     * One applicant. The letter inherited from BeanSort is set by the screen from stuNameInitials
     * before sorting; checked is the screen's own selection state and is not sent by the server.
     */
    public static class GtClassUserBean extends BeanSort implements Serializable {
        private String gtStuId;
        private String displayName;
        private String userName;
        private String employeeNumber;
        private String className;
        /**
         * A free string; nothing here limits its values.
         */
        private String sex;
        private String stuNameInitials;
        /**
         * Defaults to false, so every applicant starts unselected.
         */
        private boolean checked;

        public String getGtStuId() {
            return gtStuId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getUserName() {
            return userName;
        }

        public String getEmployeeNumber() {
            return employeeNumber;
        }

        public String getClassName() {
            return className;
        }

        public String getSex() {
            return sex;
        }

        public String getStuNameInitials() {
            return stuNameInitials;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
