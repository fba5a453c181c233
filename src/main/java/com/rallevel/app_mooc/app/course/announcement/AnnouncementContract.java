/*
 * Declares the announcement list screen's calls. The presenter fetches one page of a course's
 * announcements or deletes one by id. The view gets the list wrapped in a BaseBean, or the plain
 * reply to a delete.
 */
package com.rallevel.app_mooc.app.course.announcement;

import com.rallevel.app_mooc.bean.BeanAnnouncement;
import com.seltavex.compentservice.bean.BaseBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.List;

/**
 * A course's announcement list: one page at a time, and deleting one (creator only).
 */
public interface AnnouncementContract {
    interface View extends BaseView {
        void getCourseNewsSuccess(BaseBean<List<BeanAnnouncement>> baseBean);

        void deleteCourseNewsSuccess(BeanBase baseBean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * page selects which page of the course's announcements comes back.
         */
        void getCourseNews(String courseOpenId, int page);

        void deleteCourseNews(String courseNewsId);
    }
}
