/*
 * Declares the MVP contract for answering an exam: the presenter lists requests to load, update
 * and submit answers, and the view lists the matching success callbacks.
 */
package com.rallevel.faceteach.app.student.exam.answerexam;

import com.rallevel.faceteach.app.student.exam.bean.BeanExamDetailBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AnswerExamContract {
    interface IView extends BaseView {
        void getAndSaveStuAnswerRecordSuccess(BeanExamDetailBase data);
        void updateTestStuQuesSuccess(BeanBase data);

        void submitClassTestStuSuccess(BeanBase t);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getAndSaveStuAnswerRecord(String courseId,String queId);
        void updateTestStuQues(String openClassId,String classTestId,String classTestStuId,String questionId,String testStuQuesId,String stuAnswer);

        /**
         * Two submit forms exist; only newSubmitClassTestStu carries the answers, as a single
         * answerData string.
         */
        void submitClassTestStu(String stuId, String id);

        void newSubmitClassTestStu(String id, String stuId, String answerData);
    }
}
