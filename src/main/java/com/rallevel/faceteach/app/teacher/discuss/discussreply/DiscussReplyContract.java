/*
 * Pairs the reply screen's requests with their result callbacks. The presenter side covers loading
 * replies, adding and removing praise, ending a discussion and saving student scores. Each of
 * those requests has one matching success method on the view side.
 */
package com.rallevel.faceteach.app.teacher.discuss.discussreply;

import com.rallevel.faceteach.app.teacher.discuss.bean.BeanDiscussReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Description: 讨论回复contract
 */

public interface DiscussReplyContract {
    /**
     * The presenter calls each method here only after a response reports success. Failures go
     * through the base view's message display instead.
     */
    interface View extends BaseView {
        void getDiscussReplyListSuccess(BeanDiscussReplyBase bean);

        void saveDisCussPraiseSuccess(String msg);

        void cancelDisCussPraiseSuccess(String msg);

        void overDiscussSuccess(BeanBase bean);

        void saveStuDiscussScoreSuccess(BeanBase bean);
    }

    /**
     * The view drives the screen through these calls and gets the results back through the View
     * callbacks above.
     */
    interface Presenter extends BasePresenter<View> {
        void getDiscussReplyList(String discussId);

        void saveDisCussPraise(String replyId);

        void cancelDisCussPraise(String userId, String discussId, String resId, int type);

        void overDiscuss(String discussId);

        void saveStuDiscussScore(String discussId, String stuIds, String scores, int type);
    }
}
