/*
 * Serializable data holder for one question. It holds an id, a title, an int questionType and an
 * int defficultyLevel, a list of BeanTestItemInfo options and a list of SubQuestionBean
 * sub-questions. It also holds answer, analysis and knowledge text, a double score and selection
 * flags. Apart from plain getters and setters, its only logic is equals, which matches two beans
 * by questionId alone. Because of that, list calls such as contains, indexOf and remove(Object)
 * find a question by its id. EditHomeworkBean carries these in its quesDataList.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.bean;

import java.io.Serializable;
import java.util.List;

public class CourseQuestionBean implements Serializable {

    private String questionId;
    private String title;
    private int questionType;
    private int defficultyLevel;
    private List<BeanTestItemInfo> optionList;
    private String dataJson;
    private String answer;
    private String konwledgeTitle;
    private double quesScore;
    /**
     * Exposed as isChecked/setChecked; the primitive default false holds until a setter runs.
     */
    private boolean isChecked;
    private boolean isChoose;
    private String queTypeName;
    private String resultAnalysis;
    private List<SubQuestionBean> subQuestionList;

    public String getQueTypeName() {
        return queTypeName;
    }

    public void setQueTypeName(String queTypeName) {
        this.queTypeName = queTypeName;
    }

    public String getResultAnalysis() {
        return resultAnalysis;
    }

    public void setResultAnalysis(String resultAnalysis) {
        this.resultAnalysis = resultAnalysis;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits made through it change this
     * bean; the same holds for getSubQuestionList.
     */
    public List<BeanTestItemInfo> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<BeanTestItemInfo> optionList) {
        this.optionList = optionList;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public double getQuesScore() {
        return quesScore;
    }

    public void setQuesScore(double quesScore) {
        this.quesScore = quesScore;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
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

    public int getDefficultyLevel() {
        return defficultyLevel;
    }

    public void setDefficultyLevel(int defficultyLevel) {
        this.defficultyLevel = defficultyLevel;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getKonwledgeTitle() {
        return konwledgeTitle;
    }

    public void setKonwledgeTitle(String konwledgeTitle) {
        this.konwledgeTitle = konwledgeTitle;
    }

    public List<SubQuestionBean> getSubQuestionList() {
        return subQuestionList;
    }

    public void setSubQuestionList(List<SubQuestionBean> subQuestionList) {
        this.subQuestionList = subQuestionList;
    }

    /**
     * Matches on questionId only, ignoring title, options, score and every other field. A null id
     * on the other bean is read as an empty string, so it matches only a bean whose own id is the
     * empty string. A bean whose own questionId is null matches no bean. Example: two beans with
     * id "q1" and different titles are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof CourseQuestionBean) {
            CourseQuestionBean bean = (CourseQuestionBean) obj;
            String qid = bean.getQuestionId() == null ? "" : bean.getQuestionId();
            return qid.equals(questionId);
        }
        return false;
    }
}
