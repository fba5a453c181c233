/*
 * Pairs the exam-list presenter with its view. The presenter loads one page of a course's exams
 * filtered by title, and deletes an exam. The view receives the loaded page together with its page
 * number, or the delete result message.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CourseExamListContract {
    interface Presenter extends BasePresenter<View> {
        void getCourseExamList(String courseOpenId, int page, String title);
        void delCourseExam(String openId, String examId);

    }
    interface View extends BaseView {
        void getCourseExamListSuccess(ExamListBean bean, int page);
        void delCourseExamSuccess(String msg);

    }
}
