/*
 * Pairs the notice list screen's view with its presenter. The view receives the loaded list or a
 * deletion result, and the presenter loads a page of class notices, reports a notice as viewed and
 * deletes one by its guid.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 公告列表
 */

public interface NoticeContract {
    interface View extends BaseView {

        void getClassAnnouncementListSuccess(BeanNoticeBase baseBean);
        void delClassAnnouncementSuccess(BeanBase base);
    }

    interface Presenter extends BasePresenter<NoticeContract.View> {
        void getClassAnnouncementList_new(String cid, String teacherId, int page);
        void lookClassAnnouncement(String guid,String cid,String studentId);

        void delClassAnnouncement(String guid);
    }
}
