/*
 * Callback that receives the QuestionFilter a user picks in the filter popup.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.question;

public interface ISelectQuesFilter {
    public void selectQuestionFilter(QuestionFilter questionFilter);
}
