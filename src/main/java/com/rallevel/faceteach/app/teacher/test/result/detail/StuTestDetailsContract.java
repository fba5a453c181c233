/*
 * Declares the two sides of the student test detail screen: the presenter fetches one student's
 * answers for a class test, and the view receives the resulting report.
 */
package com.rallevel.faceteach.app.teacher.test.result.detail;

import com.rallevel.faceteach.app.student.exam.bean.BeanExamReportBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StuTestDetailsContract {
    interface View extends BaseView {
        void getStuAnswerListSuccess(BeanExamReportBase reportBase);

    }

    interface Presenter extends BasePresenter<StuTestDetailsContract.View> {
        void getStuAnswerList(String CourseOpenId, String ClassTestId, String StuId);
    }
}
