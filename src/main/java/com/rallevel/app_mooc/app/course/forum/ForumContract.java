/*
 * Pairs the forum view and presenter: getDiscussNews loads one page of blocks and deleteCateGory
 * removes one block, and each answer returns through its matching success method on the view.
 */
package com.rallevel.app_mooc.app.course.forum;

import com.rallevel.app_mooc.bean.discuss.BeanForum;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * A course's forum blocks: one page at a time, and deleting one (creator only).
 */
public interface ForumContract {
    interface View extends BaseView {
        void getForumSuccess(BeanForum beanForum);

        void deleteCateGorySuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {
        void getDiscussNews(String courseOpenId, int currentPage);

        void deleteCateGory(String courseOpenId, String block);
    }
}
