/*
 * Declares both sides of the screen: the presenter takes the five form values to submit, and the
 * view is told when the submission succeeds.
 */
package com.rallevel.usercenter.app.openzjy;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface OpenZjyContract {
    interface View extends BaseView {
        void teaPerfectUserInfoSuccess(BeanBase data);
    }

    interface Presenter extends BasePresenter<View> {
        void teaPerfectUserInfo(String employeeNo, String realName, String phone, String email, String qq);
    }
}
