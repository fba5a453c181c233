/*
 * Holds the answer describing one school's login screen: a status code, a message and the school's
 * name and badge picture address. The school details sit in the nested SchoolInfoBean, not on the
 * answer itself.
 */
package com.rallevel.usercenter.app.login.otherlogin;

import java.io.Serializable;

/**
 * Answer of getSchoolAuthInfo: how one school shows itself on its login screen. code 1 means
 * success.
 */
public class OtherLoginBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null unless set, so a reader checks it before using the name or the picture address.
     */
    private SchoolInfoBean schoolInfo;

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

    public SchoolInfoBean getSchoolInfo() {
        return schoolInfo;
    }

    public void setSchoolInfo(SchoolInfoBean schoolInfo) {
        this.schoolInfo = schoolInfo;
    }

    /**
     * The school's name (the screen title) and the address of its badge picture.
     */
    public static class SchoolInfoBean implements Serializable {
        private String schoolName;
        /**
         * The address of the badge picture, not of the school.
         */
        private String schoolUrl;

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSchoolUrl() {
            return schoolUrl;
        }

        public void setSchoolUrl(String schoolUrl) {
            this.schoolUrl = schoolUrl;
        }
    }
}
