package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.homework;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Pairs the homework screen's two requests, a title-filtered page of homework and a deletion, with
 * their success callbacks; failures reach the view through the inherited showMessage.
 */
public interface CourseHomeworkListContract {
    interface Presenter extends BasePresenter<View> {
        void getCourseHomeworkList(String courseOpenId, int page, String title);

        void delCourseHomework(String courseOpenId, String homeworkId, int homeworkType);
    }

    interface View extends BaseView {
        /**
         * pageIndex echoes the page the request asked for, so the view can decide whether to
         * replace or append.
         */
        void getCourseHomeworkListSuccess(CourseHomeworkListBean bean, int pageIndex);

        void delCourseHomeworkSuccess(String msg);
    }
}
