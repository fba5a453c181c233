/*
 * Declares the view callbacks and presenter requests for loading a course's open information and
 * saving it; on success the view receives a CourseOpenBean for the load and a BeanBase for the
 * save.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddCourseContract {
    interface View extends BaseView {
        void getCourseOpenInfoSucess(CourseOpenBean bean);

        void saveOpenCourseSucess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取课程信息
         */
        void getCourseOpenInfo(String userId, String courseOpenId);

        /**
         * 保存开课信息
         */
        void saveOpenCourse(String data, String userId, int sourceType, String certificateJson);

    }
}
