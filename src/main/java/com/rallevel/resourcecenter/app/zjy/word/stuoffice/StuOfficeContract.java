/*
 * Defines the view and presenter pair for fetching an office document's status: the presenter
 * takes a URL, and the view receives a successful status.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice;

import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StuOfficeContract {

    interface View extends BaseView {
        void getOfficeStatusSuccess(BeanOfficeStatus status);
    }

    interface Presenter extends BasePresenter<View> {
        void getOfficeStatus(String url);
    }
}
