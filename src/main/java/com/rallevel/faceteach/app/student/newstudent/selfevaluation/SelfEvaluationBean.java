/*
 * Holds the reply of the self-evaluation lookup: a numeric code and a message wrapped around one
 * nested record with an id, free-text content and an integer star count. The presenter treats code
 * 1 as success. The fragment reads the nested record to fill its form and sends its Id back when
 * saving.
 */
package com.rallevel.faceteach.app.student.newstudent.selfevaluation;

import java.io.Serializable;

public class SelfEvaluationBean implements Serializable {

    /**
     * Status of the reply; 1 means success, and any other value is reported to the user through
     * msg.
     */
    private int code;
    private String msg;
    private SelfEvaluationInfoBean selfEvaluationInfo;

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

    public SelfEvaluationInfoBean getSelfEvaluationInfo() {
        return selfEvaluationInfo;
    }

    public void setSelfEvaluationInfo(SelfEvaluationInfoBean selfEvaluationInfo) {
        this.selfEvaluationInfo = selfEvaluationInfo;
    }

    /**
     * One stored evaluation; Content and Star prefill the form, and Id is echoed in the save body.
     */
    public static class SelfEvaluationInfoBean implements Serializable {
        private String Id;
        private String Content;
        private int Star;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getStar() {
            return Star;
        }

        public void setStar(int Star) {
            this.Star = Star;
        }
    }
}
