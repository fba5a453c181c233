/*
 * Declares the MVP pair for checking a verification code and sending an SMS: the presenter makes
 * the request, and the view gets a success callback with the response or a failure callback.
 */
package com.seltavex.compentservice.commonInterface.smscode;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SmsCodeContract {

    interface View extends BaseView {
        void sendMessageSuccess(BeanBase bean);

        void sendMessageFailed();
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 确认验证码并发送短信
         *
         * @param verifyCode   验证码
         * @param userName
         * @param mobile
         * @param nationality
         */
        public void sendMessage(String verifyCode, String userName, String mobile, String nationality);

    }
}
