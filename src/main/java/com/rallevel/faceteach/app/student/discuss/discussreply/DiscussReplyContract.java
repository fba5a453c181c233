/*
 * Defines the two halves of the student discussion screen. The presenter issues three requests:
 * load the replies, praise a reply, or withdraw a praise. The view gets one matching success
 * callback for each.
 */
package com.rallevel.faceteach.app.student.discuss.discussreply;

import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for a student following a discussion: the reply list and praising replies.
 */
public interface DiscussReplyContract {

    interface View extends BaseView {

        void getDiscussReplyListSuccess(BeanDiscussReplyBase bean);

        void saveDisCussPraiseSuccess(String msg);

        void cancelDisCussPraiseSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void getDiscussReplyList(String discussInfoId);

        /**
         * id is the pre-serialised JSON of the praise.
         */
        void saveDisCussPraise(String id);

        /**
         * The student screen always passes delFlag 1 when it withdraws a praise.
         */
        void cancelDisCussPraise(String id, String discussReplyId, String discussPraiseId, int delFlag);
    }
}
