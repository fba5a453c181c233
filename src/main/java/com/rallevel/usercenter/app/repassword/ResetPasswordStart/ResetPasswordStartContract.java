/*
 * Contract for the first reset step: the presenter checks a mobile and SMS code, and the view
 * either moves on with the result or resets its code inputs.
 */
package com.rallevel.usercenter.app.repassword.ResetPasswordStart;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface ResetPasswordStartContract {

    interface View extends BaseView {

        void checkFillcodeInfoSuccess(ResetPasswordStartBean resetPasswordStartBean);

        /**
         * Called for server code -30, so the view can clear its captcha and SMS code.
         */
        void checkFillcodeInfoInvaild();
    }

    interface Presenter extends BasePresenter<ResetPasswordStartContract.View> {
        void checkFillcodeInfo(String mobile, String verifyCode);

    }
}
