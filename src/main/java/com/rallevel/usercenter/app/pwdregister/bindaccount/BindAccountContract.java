/*
 * Declares the two sides of a password-change screen: the presenter takes the account, old and new
 * passwords, phone and SMS code, and the view hears back on success or on an invalid code.
 */
package com.rallevel.usercenter.app.pwdregister.bindaccount;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface BindAccountContract {
    interface View extends BaseView {
        void updatePasswordSuccess(BeanBase beanBase);

        void updatePasswordInvalid();//无效验证码


    }

    interface Presenter extends BasePresenter<View> {

        void updatePassword(String customerId, String userName, String name,
                            String password, String newPassword, String phone, String smsCode);

    }
}
