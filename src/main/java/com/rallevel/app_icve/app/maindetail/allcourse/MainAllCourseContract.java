/*
 * Pairs the course listing screen with its presenter. The presenter loads pages of courses and the
 * two filter lists, and reports each one back through the matching View callback.
 */
package com.rallevel.app_icve.app.maindetail.allcourse;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveFilterBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * All ICVE courses or micro-courses, filtered by profession and school.
 */
public interface MainAllCourseContract {
    interface View extends BaseView {
        void getAllCourseSuccess(BeanIcveAllCourseBase bean);

        /**
         * filterType 1 gives the professions, 2 the schools.
         */
        void getFilterSuccess(int filterType, BeanIcveFilterBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * An empty projectId or schoolId leaves that filter off, and page counts from 1.
         */
        void getAllCourse(int courseType, String projectId, String schoolId, int page);

        void getFilter(int filterType);
    }
}
