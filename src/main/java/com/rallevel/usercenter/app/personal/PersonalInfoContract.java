/*
 * Defines the contract between the personal info screen and its presenter. The presenter edits the
 * user name, updates the avatar URL and reloads user info. The view is told when an edit succeeds
 * and when user info has loaded.
 */
package com.rallevel.usercenter.app.personal;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.UserEntity;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface PersonalInfoContract {
    /**
     * view层接口定义
     */
    interface View extends BaseView {
        void editUserInfoSuccess(BeanBase data);
        void getUserInfoSuccess(UserEntity data);
    }

    /**
     * presenter层接口定义
     */
    interface Presenter extends BasePresenter<PersonalInfoContract.View> {
        void editUserInfo(String userName);
        void updateAvator(String avatorUrl);
        void getUserInfo();

    }
}
