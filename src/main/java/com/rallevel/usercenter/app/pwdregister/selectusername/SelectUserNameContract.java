/*
 * Defines how the user-name selection screen and its presenter talk. The presenter receives both
 * names, the chosen name, the password, the phone number and the SMS code, and it answers through
 * a success callback or an invalid callback.
 */
package com.rallevel.usercenter.app.pwdregister.selectusername;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SelectUserNameContract {
    interface IView extends BaseView {
        void saveSelectUserNameSuccess(BeanBase beanBase);
        /**
         * The activity responds by resetting both the image code and the SMS code.
         */
        void saveSelectUserNameInvaild();
    }
    interface IPresenter extends BasePresenter<IView> {
        void saveSelectUserName(String firstUserName, String secondUserName, String userName, String password,String phone,String validCode);
    }
}
