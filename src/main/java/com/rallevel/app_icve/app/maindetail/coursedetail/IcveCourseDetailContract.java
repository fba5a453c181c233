/*
 * Pairs the course detail screen with its presenter. courseChapter loads the course and whether
 * the user has joined it, joinStudy joins it, and each reports back through its own View callback.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * An ICVE course: its information, whether the user studies it, and joining it.
 */
public interface IcveCourseDetailContract {
    interface View extends BaseView {
        void courseChapterSuccess(BeanIcveCourseDetailBase bean);

        void joinStudySuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        void courseChapter(String courseId, int courseType);

        void joinStudy(String courseId);
    }
}
