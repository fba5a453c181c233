/*
 * Defines the contract between the phone-binding screen and its presenter. The presenter takes a
 * phone, SMS code and nationality, and the view reports success, failure with a message, or an
 * invalid result.
 */
package com.rallevel.usercenter.app.pwdregister.bindphone;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface BindPhoneContract {


    interface View extends BaseView {

        void updateMobileSuccess(BeanBase beanBase);

        void updateMobileFailed(String msg);

        void updateMobileInvalid();
    }

    interface Presenter extends BasePresenter<View> {
        void updateMobile(String phone, String smsCode,String nationality);
    }
}
