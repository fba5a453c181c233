/*
 * Defines the request and callback pair for loading one question: the presenter fetches it by
 * question ID, open-class ID, ID and type, and the view receives the resulting bean.
 */
package com.rallevel.webcenter.app.zjy.student.preview.info;

import com.rallevel.webcenter.app.zjy.teacher.preview.question.SigleQuestionBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface QuestionInfoContract {

    interface View extends BaseView {
        void getQuestionInfoSuccess(SigleQuestionBean resultBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getQuestionInfo(String questionId,
                             String openClassId, String id, int type);
    }
}
