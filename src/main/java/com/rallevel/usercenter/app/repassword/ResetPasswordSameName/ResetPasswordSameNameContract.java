/*
 * Contract for the same-name reset step: the presenter checks a mobile, display name and user
 * name, and on a match the view receives the matched account.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordSameName;

import com.rallevel.usercenter.app.repassword.ResetPasswordStart.ResetPasswordStartBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ResetPasswordSameNameContract {

    interface View extends BaseView {

        void checkSameMobileUserSuccess(ResetPasswordStartBean resetPasswordStartBean);

    }

    interface Presenter extends BasePresenter<ResetPasswordSameNameContract.View> {
        void checkSameMobileUser(String mobile, String displayName, String userName);

    }
}
