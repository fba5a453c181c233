/*
 * Pairs the preview screen with its presenter: the presenter deletes a question by id and reports
 * success with the server message and the same list position, so the view knows which row to drop.
 */
package com.rallevel.faceteach.app.teacher.questionnaire.preview;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface PreviewQuestionnaireContract {
    interface View  extends BaseView {
        void delQuestionnaireQuestionSuccess(String msg,int pos);
    }
    interface Presenter extends BasePresenter<View> {
        void delQuestionnaireQuestion(String questionId,int pos);
    }
}
