/*
 * Pairs the view and presenter for loading file details: the presenter takes a url or id string
 * and, on success, hands the view a parsed BeanResource.
 */
package com.seltavex.compentservice.commonInterface.annex;

import com.seltavex.compentservice.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface GetAnnexContract {

    interface View extends BaseView {

        void getFileInfoByUrlSuccess(BeanResource beanResource);
    }

    interface Presenter extends BasePresenter<View> {

        void getFileInfoByUrl(String url);
    }
}
