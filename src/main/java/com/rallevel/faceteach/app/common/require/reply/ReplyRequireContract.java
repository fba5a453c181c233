/*
 * The presenter sends one reply, and the view's single callback receives the base status answer.
 */
package com.rallevel.faceteach.app.common.require.reply;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for replying to a before-class requirement or after-class arrangement.
 */
public interface ReplyRequireContract {

    /**
     * Named View, so any code in this contract that also uses android.view.View must qualify one
     * of the two.
     */
    interface View extends BaseView {

        void addDiscussReplySuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * content is the pre-serialised JSON of the reply.
         */
        void addDiscussReply(String content);
    }
}
