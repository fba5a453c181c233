/*
 * Callback that receives the question-type entry picked in PpwQuestionFilter, together with its
 * list position.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype;

public interface ISelectQuestionFilter {

    void selectQuestionFilter(QuestionTypeNameBean.QueTypeBean filter, int position);

}
