/*
 * Envelope, not Serializable, whose data block holds the ids of a paper's sets and its questions
 * as a Gson JsonArray. Keeping the array untyped means Gson stores the JSON tree as is, and
 * toString writes it back out with the same structure.
 */
package com.rallevel.webcenter.app.zjy.teacher.preview;

import com.google.gson.JsonArray;

import java.util.List;

/**
 * Answer of commonPreviewHomework and previewOnlineExam: one set of a homework or exam paper. A
 * paper may come in several sets; resIdList holds them all and hkResId (homework) or examResId
 * (exam) the one shown. The questions are handed to the preview page as they came, so they are
 * kept as raw JSON.
 */
public class PreviewHwBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public static class DataBean {
        /**
         * Only one of hkResId and examResId is filled per answer; the other stays null, so check
         * the one that matches the call made.
         */
        private String hkResId;
        private String examResId;
        /**
         * May hold a single id when the paper has only one set.
         */
        private List<String> resIdList;
        /**
         * Because this field is a JsonArray, Gson maps the questions to no class, so fields the
         * server adds are kept and passed along.
         */
        private JsonArray questions;

        public String getHkResId() {
            return hkResId;
        }

        public void setHkResId(String hkResId) {
            this.hkResId = hkResId;
        }

        public String getExamResId() {
            return examResId;
        }

        public void setExamResId(String examResId) {
            this.examResId = examResId;
        }

        public List<String> getResIdList() {
            return resIdList;
        }

        public void setResIdList(List<String> resIdList) {
            this.resIdList = resIdList;
        }

        public JsonArray getQuestions() {
            return questions;
        }

        public void setQuestions(JsonArray questions) {
            this.questions = questions;
        }
    }
}
