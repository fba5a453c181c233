/*
 * MVP contract. The presenter sends the notice for openClassId together with the BeanDocBase list
 * that earlier uploads produced. The server's BeanBase answer reaches the view through
 * addClassAnnouncementSuccess.
 */
package com.rallevel.app_zjy.app.classes.detail.more.notice.teacher;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.upload.BeanDocBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

import java.util.List;

/**
 * Posting a class notice: a title, a content and the images already uploaded.
 */
public interface AddNoticeContract {

    interface View extends BaseView {

        void addClassAnnouncementSuccess(BeanBase base);
    }

    interface Presenter extends BasePresenter<View> {

        void addClassAnnouncement(String openClassId, String title, String content, List<BeanDocBase> data);
    }
}
