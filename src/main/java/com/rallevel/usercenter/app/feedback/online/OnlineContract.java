/*
 * Pairs the online feedback form with its presenter: the presenter loads the feedback types and
 * saves a feedback, and reports back through the two view callbacks.
 */
package com.rallevel.usercenter.app.feedback.online;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract between the online feedback form and its presenter. Both callbacks run only for code 1;
 * other codes show the server's message.
 */
public interface OnlineContract {

    interface View extends BaseView {
        /**
         * The fragment rebuilds all its type check boxes from this answer.
         */
        void getFeedbackSignSuccess(BeanFeedbackSign bean);

        /**
         * The fragment shows bean's message, resets the form and posts the refresh event.
         */
        void saveFeedbackSuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        //获取反馈类型
        void getFeedbackSign();

        /**
         * The first argument is sent as the form field data (a JSON object holding the text and the
         * pictures), the second as baseDataIds (the chosen type ids joined by commas).
         */
        void saveFeedback(String feedbackContent, String docJson);
    }
}
