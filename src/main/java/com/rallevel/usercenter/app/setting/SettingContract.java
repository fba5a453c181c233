/*
 * Declares both sides of the settings screen. The presenter starts the status request without
 * arguments, and the view hears the result later.
 */
package com.rallevel.usercenter.app.setting;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract between the settings screen and its presenter, which asks for the account's status
 * before a cancellation screen opens.
 */
public class SettingContract {
    interface View extends BaseView {
        /**
         * Called only when the response code is 1.
         */
        void getUserStatusSuccess(UserStatusBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Returns nothing. The outcome arrives later on View, as getUserStatusSuccess or as a
         * message.
         */
        void getUserStatus();
    }
}
