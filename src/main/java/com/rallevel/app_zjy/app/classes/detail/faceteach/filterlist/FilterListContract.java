/*
 * The student methods and the teacher methods mirror each other, one listing courses and the other
 * the classes of a courseOpenId. All four share getCourseOrClassListSuccess, so the view must
 * remember which one it asked for.
 */
package com.rallevel.app_zjy.app.classes.detail.faceteach.filterlist;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * The course or class filter list. Students and teachers load their courses, or the classes of one
 * course, and every answer reaches the view through the same callback.
 */
public interface FilterListContract {

    interface View extends BaseView {

        void getCourseOrClassListSuccess(BeanFilterBase filterBase);
    }

    interface Presenter extends BasePresenter<View> {

        void getCourseListByStuId();

        void getClassListByStuId(String courseOpenId);

        void getTeaCourseList();

        void getFaceCourseClassList(String courseOpenId);
    }
}
