/*
 * Pairs the splash presenter, which starts a single login with a name and password, with the view
 * that receives the resulting user entity.
 */
package com.seltavex.ykt;

import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SplashContract {
    interface View extends BaseView {

        /**
         * 单点登录成功
         */
        void singleLoginSuccess(UserEntity bean);
    }

    interface Presenter extends BasePresenter<View> {

        void singleLogin(String name, String pwd);
    }
}
