/*
 * Declares what the comment reply screen asks for and what it gets back: a page of replies,
 * posting or deleting a reply, and toggling a vote, with both posting and deleting answered by
 * deleteOrAddReplySuccess.
 */
package com.rallevel.app_mooc.app.course.discuss.commentreply;

import com.rallevel.app_mooc.bean.discuss.BeanCommentReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CommentReplyContract {

    interface View extends BaseView {

        void getComReplySuccess(BeanCommentReplyBase comReplyBase);//获取讨论列表数据

        void deleteOrAddReplySuccess(BeanBase base);

        void likeSuccess(int position, int votes);
    }

    interface Presenter extends BasePresenter<CommentReplyContract.View> {

        void getDiscussReply(int page, String id);

        //添加主题回复
        void addTopicReply(String categoriesOpenId, String topicId, String content, String replyImages);

        void deleteReply(String id);

        /**
         * The fragment passes isVotes as 1 or 0 and the row position, and its
         * likeSuccess(position, votes) reads the same two values.
         */
        void addAndCancelVotes(String ykt_course_open_id, String ykt_course_topic_reply_id, int isVotes, int position);
    }

}
