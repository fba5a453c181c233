/*
 * Pairs the school-list screen with its presenter: the presenter fetches the list and the view
 * receives it.
 */
package com.rallevel.usercenter.app.login.otherlogin.school;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface LoginSchoolContract {
    interface View extends BaseView {

        void getAuthSchoolListSuccess(LoginSchoolBean bean);

    }

    interface Presenter extends BasePresenter<View> {

        void getAuthSchoolList();

    }
}
