/*
 * Pairs the school-course picker's view and presenter: the presenter looks up courses for a school
 * id and a code-or-name filter, and a successful result goes back to the view.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectschoolcourse;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SelectSchoolCourseContract {
    interface View extends BaseView {
        void getBaseCourseListSuccess(CourseListBean courseListBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getBaseCourseList(String schoolId, String courseCodeOrName);
    }
}
