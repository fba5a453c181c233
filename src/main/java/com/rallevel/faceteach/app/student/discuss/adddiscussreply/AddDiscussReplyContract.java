/*
 * One request sends the reply, and one view callback receives its base status answer.
 */
package com.rallevel.faceteach.app.student.discuss.adddiscussreply;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for a student's reply to a discussion.
 */
public interface AddDiscussReplyContract {

    /**
     * Named View, so inside this contract android.view.View would need its full name.
     */
    interface View extends BaseView {

        void addDiscussReplySuccess(BeanBase obj);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * paraJson is the pre-serialised JSON of the reply, with its attached files.
         */
        void addDiscussReply(String paraJson);
    }
}
