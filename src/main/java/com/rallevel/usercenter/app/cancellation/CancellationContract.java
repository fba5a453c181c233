/*
 * MVP contract for account cancellation. The presenter sends an SMS code and submits the logout
 * request with that code, and the view gets one success callback for each request.
 */
package com.rallevel.usercenter.app.cancellation;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class CancellationContract {
    interface View extends BaseView {
        //发送消息
        void newSendMessageSuccess(BeanBase beanBase);
        //用户申请注销
        void saveUserLogoutSuccess(BeanBase beanBase);

    }

    interface Presenter extends BasePresenter<View> {
        //发送消息
        void newSendMessage(String userName,String receiveAddress,String nationality);
        //用户申请注销
        void saveUserLogout(String verificationCode);
    }
}
