/*
 * Declares the calls between the homework-answering screen and its presenter. The presenter side
 * starts submit, unanswered-count, answer-save and preview requests, and the view side receives
 * their outcomes.
 */
package com.rallevel.webcenter.app.zjy.student.homework.normal;

import com.rallevel.webcenter.app.zjy.student.homework.bean.StuAnswerBean;
import com.rallevel.webcenter.bean.StuHomework;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface DoHomeworkContract {
    interface IPresenter extends BasePresenter<IView>{
        /**
         * type only decides where a failed submit is reported in DoHomeworkPresenter: 1 goes to
         * submitCountError, and any other value goes to showMessage.
         */
        void stuSubmitHomework(String studentHomewokId,String openClassId,String homeworkId,String homeworkTermTimeId,
                               String orgLevel,String paperUniqueId,long timeUsed,int isAll,int type);

        void getUnDoQuestionCount(String studentHomewokId,String openClassId,String homeworkId,String homeworkTermTimeId,
                                  String orgLevel,String paperUniqueId,long timeUsed,int isAll);

        /**
         * Works like stuSubmitHomework but also sends recordIds with the submission.
         */
        void newStuSubmitHomework(String studentHomewokId,String openClassId,String homeworkId,String homeworkTermTimeId,
                               String orgLevel,String paperUniqueId,long timeUsed,int isAll,int type,String recordIds);

        void newStuSaveHomeworkQuestion(String questionId,String topicId,StuAnswerBean stuAnswerBean);

        void getPreview(String openClassId,String homeworkId,String homeworkStuId);
    }
    interface IView extends BaseView{
        void submitError(String msg);

        void submitSuccess(BeanBase beanBase);

        void submitCountError(String msg);

        /**
         * Receives back the same ids and answer that were passed to newStuSaveHomeworkQuestion, so
         * the view can tell which question was saved.
         */
        void newStuSaveHomeworkQuestionSuccess(String questionId,String topicId,StuAnswerBean stuAnswerBean);

        void getPreviewSuccess(StuHomework stuHomework);
    }
}
