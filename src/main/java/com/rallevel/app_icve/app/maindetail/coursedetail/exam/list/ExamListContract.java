/*
 * Pairs the exam-list view, which receives a loaded page, with the presenter, which requests one
 * page of a course's exams by page number and size.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.list;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ExamListContract {

    interface View extends BaseView {
        void getExamListSuccess(ListIcveBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getExamList(String courseId, int page, int pageSize);
    }

}
