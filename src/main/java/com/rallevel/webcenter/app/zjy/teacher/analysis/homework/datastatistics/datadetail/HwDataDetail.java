/*
 * Serializable envelope carrying a status code, a message and a list of students, each given by
 * id, name and number. The getters hand back the stored objects, so unpaidStuList is null, not
 * empty, when it was never set.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.datadetail;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of hr:getHkUnpaidStuList: the students who have not submitted the homework.
 */
public class HwDataDetail implements Serializable {
    private int code;
    private String msg;
    private List<UnpaidStuListBean> unpaidStuList;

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

    public List<UnpaidStuListBean> getUnpaidStuList() {
        return unpaidStuList;
    }

    public void setUnpaidStuList(List<UnpaidStuListBean> unpaidStuList) {
        this.unpaidStuList = unpaidStuList;
    }

    /**
     * Static nested type, so rows can be made without an HwDataDetail instance.
     */
    public static class UnpaidStuListBean implements Serializable {
        /**
         * stuId and stuNo are separate text values, and both may be null because nothing here
         * checks them.
         */
        private String stuId;
        private String stuName;
        private String stuNo;

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getStuNo() {
            return stuNo;
        }

        public void setStuNo(String stuNo) {
            this.stuNo = stuNo;
        }
    }
}
