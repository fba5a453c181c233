/*
 * Declares the register screen's MVP pair. The presenter sends one registration request built from
 * the form fields. The view receives either a success result carrying the server response or a
 * notice with no payload that the registration is invalid.
 */
package com.rallevel.usercenter.app.register.register;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface RegisterContract {

    interface View extends BaseView {
        /**
         * 返回注册结果
         */
        void registeredUserSuccess(BeanBase beanBase);

        /**
         * Unlike the success callback, this receives no response object, so any message shown must
         * come from the view itself.
         */
        void registeredUserInvaild();
    }


    interface Presenter extends BasePresenter<View> {
        /**
         * 发起注册用户请求
         */
        void registeredUser(String schoolId, String userName, String employeeNumber, String displayName,
                            String sex, String birthday, String pwd, String mobile, String inviteCode,
                            String smsCode, int isZjy, int type, String email, int isInternationalStu,
                            String nationality, String nationalityName, String weChatUnionId, String weChatName,
                            String company, String userProvince, String userCity, int studentType);
    }
}
