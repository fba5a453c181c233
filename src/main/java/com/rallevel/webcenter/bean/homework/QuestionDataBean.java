/*
 * Holds the question data of one exam as five independent lists, two display settings and an exam
 * id. All are plain Serializable fields that the accessors set and read directly, with no copying.
 */
package com.rallevel.webcenter.bean.homework;

import java.io.Serializable;
import java.util.List;

/**
 * None of the element types is imported, so they resolve from this package. QuestionsBean here is
 * com.rallevel.webcenter.bean.homework.QuestionsBean, not the class nested in StuHomeworkByPy. Every
 * element type must be Serializable for this object to serialize.
 */
public class QuestionDataBean implements Serializable {

    /**
     * These two settings also exist on HomeworkBean. When both objects sit under the same
     * BeanMoocQuestionList, nothing here keeps their values in step.
     */
    private int isDisplayAnswer;
    private int isDisplayConsole;
    private String workExamId;
    /**
     * Every list starts null, and each setter stores the caller's list itself, so later changes to
     * that list show through the getters. Callers must null-check before iterating.
     */
    private List<BigQuestionsBean> bigQuestions;
    private List<MatchSelectContentBean> matchSelectContent;
    private List<MatchAnswerBeanX> matchAnswer;
    /**
     * questions and subQuestions are kept side by side with no link between their entries in this
     * class, so any matching of sub-questions to their questions happens elsewhere.
     */
    private List<QuestionsBean> questions;
    private List<SubQuestionsBean> subQuestions;


    public String getWorkExamId() {
        return workExamId;
    }

    public void setWorkExamId(String workExamId) {
        this.workExamId = workExamId;
    }

    public int getIsDisplayAnswer() {
        return isDisplayAnswer;
    }

    public void setIsDisplayAnswer(int isDisplayAnswer) {
        this.isDisplayAnswer = isDisplayAnswer;
    }

    public int getIsDisplayConsole() {
        return isDisplayConsole;
    }

    public void setIsDisplayConsole(int isDisplayConsole) {
        this.isDisplayConsole = isDisplayConsole;
    }

    public List<BigQuestionsBean> getBigQuestions() {
        return bigQuestions;
    }

    public void setBigQuestions(List<BigQuestionsBean> bigQuestions) {
        this.bigQuestions = bigQuestions;
    }

    public List<MatchSelectContentBean> getMatchSelectContent() {
        return matchSelectContent;
    }

    public void setMatchSelectContent(List<MatchSelectContentBean> matchSelectContent) {
        this.matchSelectContent = matchSelectContent;
    }

    public List<MatchAnswerBeanX> getMatchAnswer() {
        return matchAnswer;
    }

    public void setMatchAnswer(List<MatchAnswerBeanX> matchAnswer) {
        this.matchAnswer = matchAnswer;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public List<SubQuestionsBean> getSubQuestions() {
        return subQuestions;
    }

    public void setSubQuestions(List<SubQuestionsBean> subQuestions) {
        this.subQuestions = subQuestions;
    }
}
