/*
 * Pairs the user's own course list with its presenter, which loads one page per call and answers
 * through getMyCourseSuccess.
 */
package com.rallevel.app_icve.app.maindetail.course;

import com.rallevel.app_icve.app.maindetail.course.bean.BeanIcveMyCourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * The user's ICVE courses (type 1) or micro-courses (type 2), one page at a time.
 */
public interface IcveMyCourseContract {
    interface View extends BaseView {
        void getMyCourseSuccess(BeanIcveMyCourseBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * page counts from 1.
         */
        void getMyCourse(int courseType, int page);
    }
}
