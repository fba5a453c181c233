/*
 * Takes the same request shape as the analysis contract. The presenter fetches answers by
 * course-open id and class test id, then hands the report bean to getStuAnswerListSuccess.
 */
package com.rallevel.faceteach.app.student.exam.examreport;

import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for a student's class test report.
 */
public interface ExamReportcontract {

    interface IView extends BaseView {

        void getStuAnswerListSuccess(BeanExamReportBase examReportBase);
    }

    interface IPresenter extends BasePresenter<IView> {

        void getStuAnswerList(String courseOpenId, String classTestId);
    }
}
