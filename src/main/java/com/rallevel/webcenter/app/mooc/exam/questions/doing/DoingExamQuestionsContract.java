/*
 * Declares the calls for answering a MOOC paper: starting an attempt record, loading its
 * questions, and submitting it either as a homework, with its completion status and time spent, or
 * as an exam, with the attempt's uniqueId and elapsed seconds.
 */
package com.rallevel.webcenter.app.mooc.exam.questions.doing;

import com.rallevel.webcenter.bean.homework.BeanExamWork;
import com.rallevel.webcenter.bean.homework.BeanMoocQuestionList;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * The view gets these callbacks only after the server returns code 1. Any other code reaches it
 * through showMessage instead.
 */
public interface DoingExamQuestionsContract {
    interface View extends BaseView {
        void getWorkExamQuestionSuccess(BeanMoocQuestionList data);

        void submitHomeworkSuccess(BeanExamWork data);

        void submitExamSuccess(BeanExamWork data);

        /**
         * data carries the uniqueId of the attempt that the questions and answers belong to.
         */
        void initStudentWorkExamRecordSuccess(BeanExamWork data);
    }

    interface Presenter extends BasePresenter<View> {
        void getWorkExamQuestion(String workId, String paperId);

        void submitHomework(String workId, String paperId, String submitTime, int completeStatus, long timeSpend);

        /**
         * Unlike submitHomework, the exam submit names the attempt by uniqueId, the one that
         * initStudentWorkExamRecordSuccess delivers.
         */
        void submitExam(String courseOpenId, String uniqueId, String examId, long seconds);

        void initStudentWorkExamRecord(String courseOpenId, int workType, String workExamId);
    }
}
