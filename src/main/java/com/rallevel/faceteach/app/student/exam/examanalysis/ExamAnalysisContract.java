/*
 * Pairs the test-analysis view with its presenter. getStuAnswerList takes a course-open id and a
 * class test id and answers through getStuAnswerListSuccess with the report bean.
 */
package com.rallevel.faceteach.app.student.exam.examanalysis;

import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for the analysis of a student's answered class test.
 */
public interface ExamAnalysisContract {

    interface IView extends BaseView {

        void getStuAnswerListSuccess(BeanExamReportBase beanExamReportBase);
    }

    interface IPresenter extends BasePresenter<IView> {

        void getStuAnswerList(String courseOpenId, String classTestId);
    }
}
