/*
 * Pairs the GGK screen's presenter, which can log in again, with a view that is told when that
 * login succeeds.
 */
package com.rallevel.app_ggk.app.main;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IGgkContract {
    interface Presenter extends BasePresenter<View> {
        void loginApp();
    }

    interface View extends BaseView{
        void loginAppSuccess();
    }
}
