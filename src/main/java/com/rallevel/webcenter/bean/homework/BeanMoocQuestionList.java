/*
 * Holds the response for loading a question list. It carries a status code and message, two
 * end-of-class flags, a ParamBean of paper and timing strings, the HomeworkBean and
 * QuestionDataBean from this package, and its own uniqueId and workExamData. All its classes are
 * plain Serializable holders, and the date and time values stay strings that nothing here parses
 * or compares.
 */
package com.rallevel.webcenter.bean.homework;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class BeanMoocQuestionList implements Serializable {

    private int code;
    private String msg;
    /**
     * isNoEndClass and isEndClass are separate fields with separate accessors,
     * isIsNoEndClass/setIsNoEndClass and isEndClass/setEndClass. Nothing keeps them opposite, so
     * both can be true or both false.
     */
    private boolean isNoEndClass;
    private ParamBean param;
    private HomeworkBean homework;
    private QuestionDataBean questionData;
    /**
     * This uniqueId is separate from ParamBean's uniqueId. Likewise, workExamData below is
     * separate from HomeworkBean's field of the same name. Each level holds its own value.
     */
    private String uniqueId;
    private String workExamData;
    private boolean isEndClass;
    private boolean isHasJson;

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

    public boolean isIsNoEndClass() {
        return isNoEndClass;
    }

    public void setIsNoEndClass(boolean isNoEndClass) {
        this.isNoEndClass = isNoEndClass;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public HomeworkBean getHomework() {
        return homework;
    }

    public void setHomework(HomeworkBean homework) {
        this.homework = homework;
    }

    public QuestionDataBean getQuestionData() {
        return questionData;
    }

    public void setQuestionData(QuestionDataBean questionData) {
        this.questionData = questionData;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getWorkExamData() {
        return workExamData;
    }

    public void setWorkExamData(String workExamData) {
        this.workExamData = workExamData;
    }

    public boolean isEndClass() {
        return isEndClass;
    }

    public void setEndClass(boolean endClass) {
        isEndClass = endClass;
    }

    public boolean isHasJson() {
        return isHasJson;
    }

    public void setHasJson(boolean hasJson) {
        isHasJson = hasJson;
    }

    public static class ParamBean implements Serializable{

        private String paperStructUnique;
        @Nullable
        private String uniqueId;
        /**
         * All the date and time values, and useTime, are kept as strings. Any ordering or
         * arithmetic on them needs parsing first.
         */
        private String stuEndDate;
        private String stuStartDate;
        private String endTime;
        private String currentTime;
        private String useTime;
        @Nullable
        private String fileSystemUrl;

        public String getPaperStructUnique() {
            return paperStructUnique;
        }

        public void setPaperStructUnique(String paperStructUnique) {
            this.paperStructUnique = paperStructUnique;
        }

        public String getStuEndDate() {
            return stuEndDate;
        }

        public void setStuEndDate(String stuEndDate) {
            this.stuEndDate = stuEndDate;
        }

        public String getStuStartDate() {
            return stuStartDate;
        }

        public void setStuStartDate(String stuStartDate) {
            this.stuStartDate = stuStartDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        @Nullable
        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(@Nullable String uniqueId) {
            this.uniqueId = uniqueId;
        }
    }
}
