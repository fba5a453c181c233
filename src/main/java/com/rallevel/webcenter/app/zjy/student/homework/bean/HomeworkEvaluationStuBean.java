/*
 * Holds one student's evaluated homework result as a response envelope. The envelope has a code
 * and msg, a DataBean payload, and the student's name, number, avatar URL and praise count.
 * DataBean pairs two lists of SubmitFileBean, one for the questions and one for the student's
 * answers, with each entry naming a file and its thumbnails. All three classes implement
 * Serializable, so the whole graph can pass through Java serialization as long as the List
 * implementations it holds are serializable too.
 */
package com.rallevel.webcenter.app.zjy.student.homework.bean;

import java.io.Serializable;
import java.util.List;

public class HomeworkEvaluationStuBean implements Serializable {

    /**
     * code and msg are plain values copied from whatever filled the bean. This class gives them no
     * meaning and checks neither one.
     */
    private int code;
    private DataBean data;
    private String msg;
    private int praiseCount;
    private String stuName;
    private String stuNo;
    private String stuAvatorUrl;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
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

    public String getStuAvatorUrl() {
        return stuAvatorUrl;
    }

    public void setStuAvatorUrl(String stuAvatorUrl) {
        this.stuAvatorUrl = stuAvatorUrl;
    }

    /**
     * Declared static nested, so it can be created and serialized without an outer instance. Each
     * list stays null until its setter runs.
     */
    public static class DataBean implements Serializable {
        private List<SubmitFileBean> questions;
        private List<SubmitFileBean> stuAnswers;

        public List<SubmitFileBean> getQuestions() {
            return questions;
        }

        public void setQuestions(List<SubmitFileBean> questions) {
            this.questions = questions;
        }

        public List<SubmitFileBean> getStuAnswers() {
            return stuAnswers;
        }

        public void setStuAnswers(List<SubmitFileBean> stuAnswers) {
            this.stuAnswers = stuAnswers;
        }

        public static class SubmitFileBean implements Serializable {
            /**
             * The field name Id starts with a capital letter while its accessors are getId and
             * setId, so a tool that maps by field name sees Id, not id.
             */
            private String Id;
            private String docOssThumbnail;
            private String fileName;
            private String thumbnail;

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getDocOssThumbnail() {
                return docOssThumbnail;
            }

            public void setDocOssThumbnail(String docOssThumbnail) {
                this.docOssThumbnail = docOssThumbnail;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }
    }
}
