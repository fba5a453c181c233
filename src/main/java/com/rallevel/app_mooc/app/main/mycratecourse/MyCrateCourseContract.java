/*
 * Pairs the course list view with its presenter. getMySetCourseList takes a status index and a
 * page number starting at 1, and the reply comes back through getMySetCourseListSuccess as the
 * wrapped course list.
 */
package com.rallevel.app_mooc.app.main.mycratecourse;

import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.commonInterface.mooc.BeanCourse;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.List;

public interface MyCrateCourseContract {
    interface View extends BaseView {
        void getMySetCourseListSuccess(BaseBean<List<BeanCourse>> baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        void getMySetCourseList(int courseStatus,int currentPage);
    }
}
