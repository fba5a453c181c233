/*
 * Pairs the exam list view and presenter: the presenter requests one page of exams, and the view
 * receives the reply along with that page number.
 */
package com.rallevel.app_zjy.app.classes.detail.exam.student;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ExamListContract {
    interface View extends BaseView {

        void getExamListSuccess(BeanStuExamBase bean, int page);
    }

    interface Presenter extends BasePresenter<View> {
        void getExamList(String openClassId, String courseOpenId, int pageIndex, String termTimeId, int examType, int pageSize);
    }
}
