package com.rallevel.webcenter.app.zjy.student.homework.answersheet;

import com.rallevel.webcenter.app.zjy.student.homework.bean.StuAnswerBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Pairs the view callbacks and presenter requests of the answer-sheet screen: AnswerSheetFragment
 * implements View and AnswerSheetPresenter implements Presenter, which reports each server result
 * back through View.
 */
public class AnswerSheetContract {

    interface View extends BaseView {

        void submitSuccess(BeanBase beanBase);

        void newStuSaveHomeworkQuestionSuccess(String paperStuAnswerId, String stuAnswer, StuAnswerBean stuAnswerBean);

        void submitCountError(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The presenter does not send submitType in its request; it only decides whether a failed
         * submission goes to submitCountError (value 1) or to showMessage.
         */
        void stuSubmitHomework(String homeworkStuId, String openClassId, String homeworkId, String termTimeId, String uniqueId, String paperStructUnique, long studyTime, int isDraft, int submitType);

        void newStuSaveHomeworkQuestion(String paperStuAnswerId, String stuAnswer, StuAnswerBean stuAnswerBean);
    }

}
