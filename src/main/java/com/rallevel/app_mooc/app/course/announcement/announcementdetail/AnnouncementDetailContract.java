/*
 * Declares how the detail screen asks for one announcement by its id and receives its
 * BeanAnnouncementDetail.
 */
package com.rallevel.app_mooc.app.course.announcement.announcementdetail;

import com.rallevel.app_mooc.bean.BeanAnnouncementDetail;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Reading one announcement.
 */
public interface AnnouncementDetailContract {
    interface View extends BaseView {
        void getDetailCourseNewsSuccess(BeanAnnouncementDetail response);
    }

    interface Presenter extends BasePresenter<View> {
        void getDetailCourseNews(String courseNewsId);
    }
}
