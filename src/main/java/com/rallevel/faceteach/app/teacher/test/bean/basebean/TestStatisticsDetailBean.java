/*
 * Holds a nested reply object with no logic beyond getters and setters. The outer object carries
 * an int code and one DataBean. The DataBean carries three student counts, a title, an int
 * questionType and a list of DataJsonBean entries; each entry has content text, an answer flag, a
 * sort order and a choice count. Every level implements Serializable, so the whole tree can be
 * serialized together, provided the List assigned to dataJson is itself a serializable
 * implementation.
 */
package com.rallevel.faceteach.app.teacher.test.bean.basebean;

import java.io.Serializable;
import java.util.List;

public class TestStatisticsDetailBean implements Serializable {

    private int code;
    /**
     * Null until setData is called, and getData returns it unchanged, so callers must handle a
     * null DataBean.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int stuAnwerRightCount;
        private int unSubmitStuCount;
        private int openClassStuCount;
        private String title;
        private int questionType;
        /**
         * Stored by reference: setDataJson keeps the caller's list and getDataJson returns that
         * same list, so a change made through either side is seen by the other.
         */
        private List<DataJsonBean> dataJson;

        public int getStuAnwerRightCount() {
            return stuAnwerRightCount;
        }

        public void setStuAnwerRightCount(int stuAnwerRightCount) {
            this.stuAnwerRightCount = stuAnwerRightCount;
        }

        public int getUnSubmitStuCount() {
            return unSubmitStuCount;
        }

        public void setUnSubmitStuCount(int unSubmitStuCount) {
            this.unSubmitStuCount = unSubmitStuCount;
        }

        public int getOpenClassStuCount() {
            return openClassStuCount;
        }

        public void setOpenClassStuCount(int openClassStuCount) {
            this.openClassStuCount = openClassStuCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public List<DataJsonBean> getDataJson() {
            return dataJson;
        }

        public void setDataJson(List<DataJsonBean> dataJson) {
            this.dataJson = dataJson;
        }

        public static class DataJsonBean implements Serializable {

            /**
             * These field names start with capitals, while the accessors use the usual lower-case
             * bean form, so the boolean getter comes out as isIsAnswer.
             */
            private String Content;
            private boolean IsAnswer;
            private int SortOrder;
            private int StuChoiceCount;

            public int getSortOrder() {
                return SortOrder;
            }

            public void setSortOrder(int sortOrder) {
                SortOrder = sortOrder;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public boolean isIsAnswer() {
                return IsAnswer;
            }

            public void setIsAnswer(boolean isAnswer) {
                IsAnswer = isAnswer;
            }

            public int getStuChoiceCount() {
                return StuChoiceCount;
            }

            public void setStuChoiceCount(int stuChoiceCount) {
                StuChoiceCount = stuChoiceCount;
            }
        }
    }
}
