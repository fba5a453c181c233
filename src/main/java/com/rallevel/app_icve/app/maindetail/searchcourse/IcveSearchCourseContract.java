/*
 * Declares the paged course search between view and presenter; each page's reply arrives as one
 * BeanIcveAllCourseBase.
 */
package com.rallevel.app_icve.app.maindetail.searchcourse;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * One page of ICVE courses by type, keyword and filters. The arguments go out in order as the
 * type, coursetype, likes, projectId and schollId fields of course/getAllCourse.
 */
public interface IcveSearchCourseContract {
    interface View extends BaseView {
        void getAllCourseSuccess(BeanIcveAllCourseBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The callers shown count page from 1. The profession screen passes its project id in the
         * sort position.
         */
        void getAllCourse(int projectType, int courseType, String search, String sort, String category, int page);
    }
}
