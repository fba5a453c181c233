/*
 * Callback interface through which a chosen QuestionFilter is handed back to its caller.
 */
package com.rallevel.faceteach.app.newother.bean.question;

public interface ISelectQuesFilter {
    void selectQuestionFilter(QuestionFilter filterBean);
}
