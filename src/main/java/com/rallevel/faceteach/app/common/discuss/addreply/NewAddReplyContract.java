/*
 * MVP contract for posting a student reply. The presenter takes the reply as a JSON string and
 * reports success to the view with the server's message.
 */
package com.rallevel.faceteach.app.common.discuss.addreply;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface NewAddReplyContract {

    interface View extends BaseView {

        void saveDiscussStuReplySuccess(String s);
    }

    interface Presenter extends BasePresenter<View> {

        void saveDiscussStuReply(String jsonData);
    }
}
