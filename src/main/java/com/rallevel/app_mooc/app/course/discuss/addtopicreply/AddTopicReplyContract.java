/*
 * Defines the reply screen's view, which receives a success message, and a presenter that submits
 * a reply with attached files for a course topic.
 */
package com.rallevel.app_mooc.app.course.discuss.addtopicreply;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddTopicReplyContract {
    interface View extends BaseView{
        void addTopicReplySuccess(String msg);
    }

    interface Presenter extends BasePresenter<View>{
        void addTopicReply(String ykt_course_open_id, String ykt_course_topic_id, String content, String ykt_reply_id, String files);
    }
}
