/*
 * Mutable holder, not Serializable, whose fields are all text except the int work type. The fields
 * carry one answer in several shapes, and only the ones its question type uses are filled; the
 * rest stay null.
 */
package com.rallevel.webcenter.bean;

/**
 * A MOOC answer waiting to be confirmed by the server (FailQuestionList). It keeps everything
 * needed to send the answer again: the work type, the attempt's uniqueId, the question (and
 * sub-question) it belongs to, its type name and the answer in the form that call takes.
 */
public class SubmitBean {
    /**
     * Because of the m prefix, the accessors are getmWorkHomeType and setmWorkHomeType, and Gson
     * maps the field under the name mWorkHomeType.
     */
    private int mWorkHomeType;
    private String uniqueId;
    private String questionId;
    /**
     * A String here, while WrongQuesBean keeps its type as an int, so the two cannot be compared
     * without converting.
     */
    private String questionType;
    private String answer;
    private String json;     //填空题答案的json
    private String index;    //选择题所选项
    /**
     * Kept as text, not as a boolean, so the value must be compared as a string.
     */
    private String online;
    private String subId;    //阅读理解子题id
    /**
     * A score held as text, such as "2.5", which must be parsed before sub-scores are added
     * together.
     */
    private String subScore; //阅读理解子题分值

    public int getmWorkHomeType() {
        return mWorkHomeType;
    }

    public void setmWorkHomeType(int mWorkHomeType) {
        this.mWorkHomeType = mWorkHomeType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getSubScore() {
        return subScore;
    }

    public void setSubScore(String subScore) {
        this.subScore = subScore;
    }
}
