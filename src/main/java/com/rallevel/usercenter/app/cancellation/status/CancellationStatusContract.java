/*
 * Declares the status screen's contract: the presenter offers one request, removeUserLogout, and
 * the view is told only when it succeeds.
 */
package com.rallevel.usercenter.app.cancellation.status;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public class CancellationStatusContract {
    interface View extends BaseView {
        void removeUserLogoutSuccess();

    }
    interface Presenter extends BasePresenter<CancellationStatusContract.View> {
        void removeUserLogout();
    }
}
