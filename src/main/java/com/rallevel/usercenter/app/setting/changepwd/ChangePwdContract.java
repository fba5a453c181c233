/*
 * Pairs the change-password view and presenter: the presenter's changePwd sends the request, and
 * the view's changePwdSuccess runs once it succeeds.
 */
package com.rallevel.usercenter.app.setting.changepwd;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ChangePwdContract {

    interface IView extends BaseView {
        void changePwdSuccess();
    }

    interface IPresenter extends BasePresenter<IView> {
        void changePwd(String oldPwd, String newPwd);
    }
}
