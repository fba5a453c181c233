/*
 * Declares the screen-side and presenter-side halves of the random question setup page. The
 * presenter loads question types and the knowledge list for a course and saves the homework; each
 * request reports success through the matching View callback.
 */
package com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.random;

import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.knowledge.KnowledgeListBean;
import com.rallevel.app_zjy.app.classes.mainlist.add.addhomework.setquestion.pop.questype.QuestionTypeNameBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface RandomQuestionContract {
    interface View extends BaseView {
        void getQueTypeNameListSuccess(QuestionTypeNameBean bean);

        void getKnowledgeListSuccess(KnowledgeListBean bean);

        void saveCourseHomeworkSuccess(String bean);

    }

    interface Presenter extends BasePresenter<View> {
        void getQueTypeNameList(String courseOpenId, int ztWay, String difficulty, String knowledgeIds);

        void getKnowledgeList(String courseOpenId);

        /**
         * The save result reaches the View as a plain string through saveCourseHomeworkSuccess.
         */
        void saveCourseHomework(String hkData, String questionData, String questionAnswerData, String difficulty, String knowledgeIds,String knowledgeTitle, int sourceType, int isUpdateQuesData);

    }
}
