/*
 * Declares what the course detail screen and its presenter expect of each other: the presenter
 * takes a course open id for the enrolment query and the enrol request, and reports each result
 * through the matching View callback or showMessage.
 */
package com.rallevel.app_mooc.app.course;

import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CourseDetailContract {
    interface View extends BaseView {

        /**
         * Called only for a reply whose code is 1.
         */
        void addCourseStudySuccess(BaseBean baseBean);

        void getIsMyCourseSuccess(BeanCourse beanCourse);
    }

    interface Presenter extends BasePresenter<CourseDetailContract.View> {
        void addCourseStudy(String cid);

        void getIsMyCourse(String cid);

    }
}
