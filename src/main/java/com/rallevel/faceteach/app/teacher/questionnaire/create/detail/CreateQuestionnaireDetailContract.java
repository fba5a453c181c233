/*
 * Contract for adding one question to a questionnaire: the presenter sends it with its number, and
 * the view gets the server message and question id.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.create.detail;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CreateQuestionnaireDetailContract {

    interface View extends BaseView {
        void addQuestionnaireQuestionSuccess(String msg, String questionId);
    }

    interface Presenter extends BasePresenter<View> {
        void addQuestionnaireQuestion(String s, int questionNo);
    }

}
