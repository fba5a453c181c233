/*
 * Declares both sides of the reset-password final step: the presenter submits the new password
 * with the user's identifying values, and the view is told when that succeeds.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordEnd;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ResetPasswordEndContract {

    interface View extends BaseView{

        void checkNewPasswordSuccess();


    }


    interface Presenter extends BasePresenter<View>{

        void checkNewPassword(String userId, String newPwd,String userName,String mobile,String verifyCode);
    }
}
