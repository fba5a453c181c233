/*
 * Defines the MVP pair for the student questionnaire screen. The presenter loads a questionnaire
 * by activity id and id, and saves single answers or the whole questionnaire from JSON strings,
 * reporting back through the View callbacks.
 */
package com.rallevel.faceteach.app.student.questionnairenew;

import com.rallevel.faceteach.app.teacher.questionnaire.bean.QuestionnaireBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface QuestionnaireContract {
    interface View extends BaseView {
        void getQuestionnaireDataSuccess(QuestionnaireBean questionnaireBean);

        void saveStuQuestionAnswerSuccess();

        void saveStuQuestionnaireSuccess(String message);

        void saveStuQuestionnaireFailed(BeanBase bean);

    }

    interface Presenter extends BasePresenter<QuestionnaireContract.View> {
        void getQuestionnaireData(String activityId, String id);

        void saveStuQuestionAnswer(String json);

        void saveStuQuestionnaire(String json);
    }
}
