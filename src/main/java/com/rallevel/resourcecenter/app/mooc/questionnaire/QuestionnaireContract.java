/*
 * Declares the MVP contract for the questionnaire screen. The presenter loads a questionnaire's
 * detail, saves an answer and sends answers, and the view receives the loaded questionnaire and
 * the save or send outcome as callbacks.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface QuestionnaireContract {
    interface IView extends BaseView {
        void getQuestionnaireDetailSuccess(QuestionnairePreview questionnairePreview);

        void saveQuestionnaireSuccess(BeanBase beanBase);

        /**
         * Saving is the only operation with a declared failure callback; loading and sending
         * report success only.
         */
        void saveQuestionnaireFailed(BeanBase beanBase);

        void sendAnswerSuccess(BeanBase beanBase);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getQuestionnaireDetail(String token,String deployId,String studyId,int interactid);

        void saveQuestionnaire(String resultId, String answer, String customAnwser, String token, int type);

        void sendAnswer(String resultId, String token, String cid, String sourceHyid, int state, String mAnswer, int addcommon);
    }
}
