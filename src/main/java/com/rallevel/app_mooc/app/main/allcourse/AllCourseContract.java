package com.rallevel.app_mooc.app.main.allcourse;

import com.rallevel.app_mooc.app.main.mycourse.BeanCourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Searching all MOOC courses by name and open state, one page at a time.
 */
public interface AllCourseContract {
    interface View extends BaseView {
        void getMoocCourseListSuccess(BeanCourseBase data, int page);
    }

    interface Presenter extends BasePresenter<View> {
        void getMoocCourseList(int page, String searchName, int isFinished);
    }
}
