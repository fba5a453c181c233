/*
 * Deserialization target: a status pair and a list of student rows, each with id, name, number and
 * reason text. It only holds data and checks nothing.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.datadetail.dataInvaliddetail;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of er:getExamInvalidStuList: the students whose exam answer was marked invalid, with
 * the reason shown in the "无效理由" dialog.
 */
public class DataInvaliDetail implements Serializable {
    private int code;
    private String msg;
    /**
     * Null when the reply leaves it out; an empty list means no student is listed.
     */
    private List<InvalidStuListBean> invalidStuList;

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

    public List<InvalidStuListBean> getInvalidStuList() {
        return invalidStuList;
    }

    public void setInvalidStuList(List<InvalidStuListBean> invalidStuList) {
        this.invalidStuList = invalidStuList;
    }

    /**
     * One student. Because the whole bean is Serializable, the list can be placed in a Bundle and
     * passed between screens.
     */
    public static class InvalidStuListBean implements Serializable {
        private String stuId;
        private String stuName;
        private String stuNo;
        /**
         * Free text kept exactly as received; it stays null when the reply has no such field.
         */
        private String reasonText;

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

        public String getReasonText() {
            return reasonText;
        }

        public void setReasonText(String reasonText) {
            this.reasonText = reasonText;
        }
    }
}
