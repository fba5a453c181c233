/*
 * Pairs the discussion-topic list screen with its presenter. The presenter loads a page of topics
 * by sort type, topic type, keyword and course, and deletes a topic or a category. The view
 * receives each result through the matching success callback.
 */
package com.rallevel.app_mooc.app.course.discuss.interflow;

import com.rallevel.app_mooc.bean.discuss.BeanTopicReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface InterflowContract {
    interface View extends BaseView {
        void getInterflowSuccess(BeanTopicReplyBase beanTopicReplyBase, int pageIndex);
        void deleteTopicSuccess(BeanBase beanBase);
        void deleteCateGorySuccess(BeanBase beanBase);

    }

    interface Presenter extends BasePresenter<View> {
        void getDiscussTopic(int page, String sortType, String topicType, String keyWord, String courseId);
        void deleteTopic(String topicId);
        void deleteCateGory(String courseId, String categoryId);
    }
}
