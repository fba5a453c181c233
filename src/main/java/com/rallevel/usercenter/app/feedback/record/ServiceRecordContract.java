/*
 * Pairs the record list view, which receives a loaded ServiceRecordBean, with the presenter that
 * starts the load.
 */
package com.rallevel.usercenter.app.feedback.record;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ServiceRecordContract {
    interface View extends BaseView {
        void getUserFeedbackListSuccess(ServiceRecordBean serviceRecordBean);
    }

    interface Presenter extends BasePresenter<ServiceRecordContract.View> {
        void getUserFeedbackList();
    }
}
