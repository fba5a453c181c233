/*
 * Pairs the major picker's view and presenter: the presenter fetches majors matching a name filter
 * and returns a successful result through the view callback.
 */
package com.rallevel.app_zjy.app.main.teacher.addcourse.selectmajor;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SelectMajorContract {
    interface View extends BaseView {
        void getMajorCategorySucess(MajorCategory data);
    }

    interface Presenter extends BasePresenter<View> {
        void getMajorCategory(String majorName);
    }
}
