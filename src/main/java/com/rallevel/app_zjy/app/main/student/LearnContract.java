/*
 * Pairs the course list view with its presenter: the presenter fetches one page by pass state and
 * page index and hands the reply to getCourseListSuccess.
 */
package com.rallevel.app_zjy.app.main.student;

import com.rallevel.app_zjy.bean.BeanStuCourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface LearnContract {
    interface View extends BaseView {
        void getCourseListSuccess(BeanStuCourseBase beanStuCourseBase);
    }

    interface Presenter extends BasePresenter<View> {
        void getCourseList_new(int isPass, int pageIndex);
    }
}
