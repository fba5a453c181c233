/*
 * Pairs a view and presenter around one request: getMoocCourseDetail asks for a course's detail by
 * its open id, and the view receives the answer in getMoocCourseDetailSuccess.
 */
package com.rallevel.app_mooc.app.course.introduction;

import com.rallevel.app_mooc.bean.BeanMoocCourseDetail;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * A course's introduction and outline, shared by IntroductionFragment and OutlineFragment.
 */
public interface IntroductionContract {
    interface View extends BaseView {
        void getMoocCourseDetailSuccess(BeanMoocCourseDetail bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getMoocCourseDetail(String courseOpenId);
    }
}
