/*
 * Declares the contract between the single-question picker screen and its presenter. Each
 * presenter request has a matching success callback on the view: one for knowledge points, one for
 * a filtered question list, and one for a single question's text.
 */
package com.rallevel.faceteach.app.teacher.addques;

import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.rallevel.faceteach.app.teacher.test.bean.SubjectQuestionBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AddOneQuestionContract {

    interface View extends BaseView {

        void getKnowledgeListSuccess(KnowledgeListBean knowledgeListBean);

        void getCourseFixedQuestionListSuccess(SubjectQuestionBean formatQuestionList);

        void getQueInfoStringSuccess(BeanBase base);
    }

    interface Presenter extends BasePresenter<View> {

        void getKnowledgeList(String courseOpenId);

        void getCourseFixedQuestionList(String courseOpenId, int questionType, String knowledgeIds, int pageSize);

        /**
         * Looks up one question's content by its id; the result arrives through
         * getQueInfoStringSuccess.
         */
        void getQueInfoString(String courseOpenId, String questionId);
    }
}
