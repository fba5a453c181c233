/*
 * Holds the answer listing the schools that offer their own sign-in: a status code, a message and
 * the list of schools. Each entry carries two ids with different uses, the display name and the
 * pinyin the side bar jumps by.
 */
package com.rallevel.usercenter.app.login.otherlogin.school;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of getAuthSchoolList: the schools whose own identity can be used to sign in. code 1 means
 * success.
 */
public class LoginSchoolBean implements Serializable {

    private int code;
    private String msg;
    /**
     * Stays null unless set, so a reader checks it before listing the schools.
     */
    private List<SchoolListBean> schoolList;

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

    public List<SchoolListBean> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<SchoolListBean> schoolList) {
        this.schoolList = schoolList;
    }

    /**
     * One school. id is the key of its sign-in settings (getSchoolAuthInfo), schoolId goes with the
     * login itself, pinYin2 is the pinyin of the name that the side bar jumps by.
     */
    public static class SchoolListBean implements Serializable {
        /**
         * A fixed key string naming this class, the same pattern QuestionDetailFragment uses with
         * FeedbackListBean.TAG to read a whole record from its arguments.
         */
        public static final String TAG = "LoginSchoolBean$SchoolListBean";

        private String id;
        /**
         * Unlike id, this is the value that goes with the login itself.
         */
        private String schoolId;
        private String schoolName;
        private String pinYin2;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getPinYin2() {
            return pinYin2;
        }

        public void setPinYin2(String pinYin2) {
            this.pinYin2 = pinYin2;
        }
    }
}
