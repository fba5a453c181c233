/*
 * Pairs a presenter that requests one page of courses filtered by title with a view that gets each
 * page back.
 */
package com.rallevel.usercenter.utility.stu.drop.select.course;

import com.rallevel.usercenter.utility.bean.CourseBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class SelectCourseContract {
    interface Presenter extends BasePresenter<View> {

        void getStuStudyClass(int pageIndex, String courseTitle);

    }

    interface View extends BaseView {
        /**
         * pageIndex is the page the request asked for, so the view can tell a first page from an
         * appended one.
         */
        void getStuStudyClassSuccess(CourseBean bean, int pageIndex);

    }
}
