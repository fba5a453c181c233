/*
 * Serializable model of one test question. It holds the raw fields as received, such as Id,
 * questionType and dataJson, and the display state that FormatQuestionListUtils derives from them:
 * subjectType, the option list, questionId and a default score. Identity for lists and hash-based
 * collections rests on questionId alone through equals and hashCode, and GlobalQuestionsRecord
 * relies on this for contains and remove.
 */
package com.rallevel.faceteach.app.teacher.test.bean.basebean;

import com.rallevel.faceteach.app.teacher.bean.test.BeanTestItemInfo;
import com.rallevel.faceteach.app.teacher.test.bean.type.SubjectType;

import java.io.Serializable;
import java.util.List;

public class QuestionDetailBean implements Serializable {
    private String classTestId;
    /**
     * Option items; null until set. Java serialization of the bean also needs the list and its
     * elements to be serializable.
     */
    private List<BeanTestItemInfo> list;
    /**
     * Derived from questionType by getFormatQuestionList; parseQuestionOption switches on it, so
     * it must be set before parsing.
     */
    private SubjectType subjectType;
    private boolean isChecked;
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<BeanTestItemInfo> getList() {
        return list;
    }

    public void setList(List<BeanTestItemInfo> list) {
        this.list = list;
    }


    public SubjectType getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(SubjectType subjectType) {
        this.subjectType = subjectType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Separate from Id; getFormatQuestionList copies Id into it, and equals and hashCode read only
     * this field.
     */
    private String questionId;
    public String getClassTestId() {
        return classTestId;
    }

    public void setClassTestId(String classTestId) {
        this.classTestId = classTestId;
    }

    public String getClassTestQuestionId() {
        return classTestQuestionId;
    }

    public void setClassTestQuestionId(String classTestQuestionId) {
        this.classTestQuestionId = classTestQuestionId;
    }

    private String classTestQuestionId;

    public double getScore() {
        return Score;
    }

    public void setScore(double score) {
        Score = score;
    }

    /**
     * 0.0 until set; getFormatQuestionList turns 0 into 5.
     */
    private double Score;

    public String getStuQuestionId() {
        return stuQuestionId;
    }

    public void setStuQuestionId(String stuQuestionId) {
        this.stuQuestionId = stuQuestionId;
    }

    private String stuQuestionId;

    private String Id;
    private String schoolId;
    private String courseOpenId;
    private String Title;
    private int questionType;
    private String defficultyLevel;
    /**
     * Raw option JSON; getFormatQuestionList parses it, then sets it to the empty string.
     */
    private String dataJson;
    private String Answer;
    private String resultAnalysis;
    private String knowledgeTitle;
    private String knowledgeIds;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getCourseOpenId() {
        return courseOpenId;
    }

    public void setCourseOpenId(String courseOpenId) {
        this.courseOpenId = courseOpenId;
    }


    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getDefficultyLevel() {
        return defficultyLevel;
    }

    public void setDefficultyLevel(String defficultyLevel) {
        this.defficultyLevel = defficultyLevel;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    public String getResultAnalysis() {
        return resultAnalysis;
    }

    public void setResultAnalysis(String resultAnalysis) {
        this.resultAnalysis = resultAnalysis;
    }

    public String getKnowledgeTitle() {
        return knowledgeTitle;
    }

    public void setKnowledgeTitle(String knowledgeTitle) {
        this.knowledgeTitle = knowledgeTitle;
    }

    public String getKnowledgeIds() {
        return knowledgeIds;
    }

    public void setKnowledgeIds(String knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    /**
     * Compares questionId only and ignores every other field, so two beans for the same question
     * with different scores or options are equal. A null questionId on the other bean is compared
     * as the empty string.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof QuestionDetailBean) {
            QuestionDetailBean question = ((QuestionDetailBean) obj);
            String id = question.getQuestionId() == null ? "" : question.getQuestionId();
            return id.equals(questionId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null questionId hashes like "".
        return questionId == null ? 0 : questionId.hashCode();
    }
}
