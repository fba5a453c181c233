/*
 * Declares the announcement editor's calls. saveCourseNews and saveNew both post an announcement,
 * and saveNew also sends an importance level and a keyword. getDetailCourseNews loads an existing
 * announcement so the form can be filled for editing.
 */
package com.rallevel.app_mooc.app.course.announcement.addannouncement;

import com.rallevel.app_mooc.bean.BeanAnnouncementDetail;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Adding an announcement, or loading one and saving it back when editing. A null id adds.
 */
public interface AddAnnouncementContract {
    interface View extends BaseView {
        void saveCourseNewsSuccess(BeanBase bean);

        void getDetailCourseNewsSuccess(BeanAnnouncementDetail bean);

        void saveNewSuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Each save reports to its own callback: saveCourseNews to saveCourseNewsSuccess, and
         * saveNew to saveNewSuccess.
         */
        void saveCourseNews(String nkId, String nkCourseOpenId, String title, String content);

        void getDetailCourseNews(String announcementId);

        void saveNew(String nkId, String nkCourseOpenId, String title, String content, int importantLevel, String keyWord);
    }
}
