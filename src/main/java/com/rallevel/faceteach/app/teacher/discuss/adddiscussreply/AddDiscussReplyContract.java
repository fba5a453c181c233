/*
 * Declares the view and presenter pair that posts the teacher's reply to a discussion.
 * addDiscussReply sends the reply JSON, and the server's answer arrives in addDiscussReplySuccess.
 */
package com.rallevel.faceteach.app.teacher.discuss.adddiscussreply;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for the teacher's reply to a discussion.
 */
public interface AddDiscussReplyContract {

    interface View extends BaseView {

        void addDiscussReplySuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * json is the pre-serialised JSON of the reply, with its attached files.
         */
        void addDiscussReply(String json);
    }
}
