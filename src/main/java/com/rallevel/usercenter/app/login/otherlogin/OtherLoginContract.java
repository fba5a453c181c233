/*
 * Defines the contract between the school login screen and its presenter. The presenter takes a
 * school id and a JSON login body, and reports through two success callbacks.
 */
package com.rallevel.usercenter.app.login.otherlogin;

import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface OtherLoginContract {

    interface View extends BaseView {
        void getSchoolAuthInfoSuccess(OtherLoginBean loginBean);
        void schoolUserLoginSuccess(UserEntity userBean);

    }

    interface Presenter extends BasePresenter<OtherLoginContract.View> {
        void getSchoolAuthInfo(String networkCode);
        void schoolUserLogin(String userBody);
    }
}
