/*
 * MVP contract for the discussion reply detail screen. The presenter loads a discussion's reply
 * list, saves a score for chosen replies, deletes a reply, and adds or cancels a praise. Each
 * request has a matching success callback on the view. A praise is added from a JSON string but
 * cancelled from separate user, discussion, resource and type arguments.
 */
package com.rallevel.faceteach.app.common.discuss.discussreply;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface DiscussReplyDetailContract {

    interface View extends BaseView {

        void getDiscussStuReplyListSuccess(DiscussReplyDetailBean bean);

        void saveStuDiscussScoreSuccess(BeanBase base);

        void delDiscussReplySuccess(BeanBase base);

        void saveDisCussPraiseSuccess(String s);

        void cancelDisCussPraiseSuccess(String s);
    }

    interface Presenter extends BasePresenter<View> {

        void getDiscussStuReplyList(String discussId, String userId, String openClassId);

        void saveStuDiscussScore(String discussId, String userId, String replyIds, int score);

        void delDiscussReply(String discussStuId);

        void saveDisCussPraise(String jsonData);

        void cancelDisCussPraise(String userId, String discussId, String resId, int resType);
    }
}
