/*
 * Defines the callbacks an exam screen implements and the three requests its presenter offers.
 * Each request has a success callback. Only the exam submission also has a failure callback; other
 * failures reach the view through the base view's message display.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam;

import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IDoIcveExamContract {
    interface View extends BaseView {
        void getExamPreviewSuccess(IcveExamBean bean);

        /**
         * quesId, answer and type are the same values the presenter was asked to save.
         */
        void saveQuestionAnswerSuccess(String quesId, String answer, int type, BeanBase beanBase);

        void saveExamInfoSuccess(BeanBase beanBase);

        void saveExamInfoFailed(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {
        void getExamPreview(String examId);

        void saveQuestionAnswer(String examId, String quesId, String answer, int type);

        void saveExamInfo(String examId);
    }
}
