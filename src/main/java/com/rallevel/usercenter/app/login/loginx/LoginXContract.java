/*
 * Declares the email verification-code login pair: the view receives code-sent and login-success
 * callbacks, and the presenter sends the code and submits school, username, email and code.
 */
package com.rallevel.usercenter.app.login.loginx;

import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class LoginXContract {
    interface View extends BaseView{

        void sendEmailInfoSuccess();

        void emailLoginSuccess(UserEntity entity);
    }

    interface Presenter extends BasePresenter<View>{

        void sendEmailInfo(String email);

        void emailLogin(String schoolId, String username, String email, String verificationCode);
    }

}
