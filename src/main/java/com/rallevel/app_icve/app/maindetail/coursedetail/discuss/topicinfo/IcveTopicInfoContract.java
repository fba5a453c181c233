/*
 * Splits the topic screen into view callbacks, one per request, and the presenter requests the
 * fragment issues when the user acts.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcvePraiseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveTopicInfoBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * A topic of an ICVE course with its replies: liking, replying and deleting one's own reply. The
 * presenter's arguments go out in order as the form fields of the tiku calls.
 */
public interface IcveTopicInfoContract {
    interface View extends BaseView {
        void topicInfoSuccess(BeanIcveTopicInfoBase bean);

        void praiseSuccess(BeanIcvePraiseBase bean);

        void deletePraiseSuccess(BeanIcvePraiseBase bean);

        void saveReplySuccess(BeanBase bean);

        void deleteReplySuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The fragment passes its cell id and a page number here, starting at 1.
         */
        void topicInfo(String replyId, int type);

        /**
         * Takes the topic id; the fragment calls it only when the topic is already liked.
         */
        void deletePraise(String replyId);

        void praise(String replyId);

        /**
         * type is REPLY_TOPIC or REPLY_REPLY; parentId is empty for the topic, otherwise it is the
         * answered reply's id.
         */
        void saveReply(String value, String topicId, int type, String parentId);

        void deleteReply(String replyId);
    }
}
