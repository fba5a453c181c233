/*
 * Declares the view and presenter pair for the replies under one topic reply. Adding and deleting
 * share one callback, deleteOrAddReplySuccess. A like call carries the row's list position, so
 * likeSuccess can update that row without a reload.
 */
package com.rallevel.app_mooc.app.course.discuss.childreply;

import com.rallevel.app_mooc.bean.discuss.BeanCommentReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * The replies to one reply of a topic: paging, replying, deleting one's own and liking.
 */
public interface ChildReplyContract {
    interface View extends BaseView {
        void getChildReplySuccess(BeanCommentReplyBase replyBase);

        void deleteOrAddReplySuccess(BeanBase base);

        void likeSuccess(int position, int votes);
    }

    interface Presenter extends BasePresenter<View> {
        void getChildReply(int page, String replyId);

        void addChildReply(String courseOpenId, String topicId, String content, String replyId);

        void deleteReply(String replyId);

        void addAndCancelVotes(String topicId, String replyId, int isVotes, int position);
    }
}
