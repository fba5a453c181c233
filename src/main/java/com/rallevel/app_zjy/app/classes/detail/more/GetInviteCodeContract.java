/*
 * Declares the MVP pair for fetching an open class's invite code and handing the code to its view.
 */
package com.rallevel.app_zjy.app.classes.detail.more;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface GetInviteCodeContract {

    interface View extends BaseView {

        void getOpenClassInviteCodeSuccess(String inviteCode);

    }

    interface Presenter extends BasePresenter<View> {

        void getOpenClassInviteCode(String openClassId);

    }


}
