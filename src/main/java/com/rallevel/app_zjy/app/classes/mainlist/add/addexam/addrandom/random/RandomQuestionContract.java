/*
 * Defines the presenter and view roles. The presenter fetches question types for a course filtered
 * by ztWay, difficulty and knowledgeIds, fetches the knowledge list, and saves the exam. The view
 * receives each result through its matching success callback.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addexam.addrandom.random;

import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.KnowledgeListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.QuestionTypeNameBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface RandomQuestionContract {

    interface Presenter extends BasePresenter<View> {
        void getQueTypeNameList(String courseOpenId, int ztWay, String difficulty, String knowledgeIds);
        void getKnowledgeList(String courseOpenId);
        void saveCourseExam(String examData, String questionData, String difficulty, String knowledgeIds, String knowledgeTitle,
                            int sourceType, int isUpdateQuesData);


    }

    interface View extends BaseView {
        void saveCourseExamSuccess(String bean);
        void getQueTypeNameListSuccess(QuestionTypeNameBean bean);
        void getKnowledgeListSuccess(KnowledgeListBean bean);

    }
}
