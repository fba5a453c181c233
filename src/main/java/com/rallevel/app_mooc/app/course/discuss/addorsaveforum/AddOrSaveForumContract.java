/*
 * Declares the view and presenter pair for saving a forum block. addOrSaveCateGory sends class id,
 * content, block id and title in one call, and the result arrives through
 * addOrSaveCateGorySuccess.
 */
package com.rallevel.app_mooc.app.course.discuss.addorsaveforum;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Adding a forum block, or editing one when a block id is given.
 */
public interface AddOrSaveForumContract {
    interface View extends BaseView {
        void addOrSaveCateGorySuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {
        void addOrSaveCateGory(String classId, String addSaveContent, String cateGoryId, String title);
    }
}
