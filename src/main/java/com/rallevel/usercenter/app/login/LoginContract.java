/*
 * Pairs the password login screen with its presenter. login reports back through loginSuccess,
 * loginFail or selectUsername, the last for a name shared by several users; getLocalUserEntity
 * answers through getLocalUserSuccess.
 */
package com.rallevel.usercenter.app.login;

import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract between the password login screen and its presenter.
 */
public interface LoginContract {

    interface IView extends BaseView {
        void loginSuccess(UserEntity entity);

        /**
         * entity is null when the login stops before a server answer is shown (unknown user type).
         */
        void loginFail(UserEntity entity);

        //重名用户，选择用户名
        void selectUsername(UserEntity entity);

        /**
         * Carries the user entity the presenter reads back from local storage.
         */
        void getLocalUserSuccess(UserEntity entity);
    }

    interface IPresenter extends BasePresenter<IView> {
        void login(String username, String pwd);

        void getLocalUserEntity();
    }
}
