/*
 * Carries a status code, a message and a list of score entries, one per homework or exam, with
 * every value of an entry kept as text.
 */
package com.rallevel.faceteach.app.teacher.grade.stustatisticsdetail;

import java.io.Serializable;
import java.util.List;

/**
 * A student's homework or exam scores that make up one part of the course grade.
 */
public class StuStatisticsDetailBean implements Serializable {
    private int code;
    private String msg;
    /**
     * Null until set, so callers must check it before iterating an answer that holds no list.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable like the outer class; if it were not, serializing a filled outer object would
     * fail on the list elements.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String dateCreated;
        private String useTime;
        private String weight; // percent of the grade part
        /**
         * weight, weightScore and getScore are strings as received; they must be parsed before any
         * arithmetic, and nothing here relates one to another.
         */
        private String weightScore;
        /**
         * The field is named getScore, so its accessors come out as getGetScore and setGetScore;
         * serializers that match on field names depend on this name staying as it is.
         */
        private String getScore;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public void setDateCreated(String dateCreated) {
            this.dateCreated = dateCreated;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getWeightScore() {
            return weightScore;
        }

        public void setWeightScore(String weightScore) {
            this.weightScore = weightScore;
        }

        public String getGetScore() {
            return getScore;
        }

        public void setGetScore(String getScore) {
            this.getScore = getScore;
        }
    }
}
