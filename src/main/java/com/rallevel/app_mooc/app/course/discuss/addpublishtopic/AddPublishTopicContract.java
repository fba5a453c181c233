/*
 * Declares the view and presenter pair for a new topic. addPublishTopic sends class id, topic id,
 * title, content and the attachSource string, and addPublishTopicSuccess hands the server's answer
 * back to the view.
 */
package com.rallevel.app_mooc.app.course.discuss.addpublishtopic;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Publishing a topic in a forum block, with its attachments as a JSON array.
 */
public interface AddPublishTopicContract {
    interface View extends BaseView {
        void addPublishTopicSuccess(BeanBase beanBase);
    }

    interface Presenter extends BasePresenter<View> {
        void addPublishTopic(String classId, String topicId, String title, String addContent, String attachSource);
    }
}
