/*
 * Pairs the questionnaire screen's view callbacks with the presenter requests that feed them; in
 * the presenter shown, each request that succeeds ends in the view method of the matching name,
 * passing the server message or, for loading, the whole questionnaire.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create;

import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CreateQuestionnaireContract {

    interface View extends BaseView {
        void addQuestionnaireSuccess(String msg);

        void getQuestionnaireSuccess(QuestionnaireBean questionnaireData);

        void deleteQuestionnaireSuccess(String msg);

        void delQuestionnaireQuestionSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The string is handed to the service unchanged.
         */
        void addQuestionnaire(String s);

        void getQuestionnaire(String courseId, String questionnaireId);

        void deleteQuestionnaire(String questionnaireId, String courseId, String classId);

        void delQuestionnaireQuestion(String questionId);
    }

}
