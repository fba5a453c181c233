/*
 * MVP contract for the question-bank screen: the presenter loads a course's fixed question list,
 * filtered by type and knowledge ids, and the course's knowledge points, and the view receives
 * each result through its success callback.
 */
package com.rallevel.faceteach.app.teacher.test.select;

import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.rallevel.faceteach.app.teacher.test.bean.SubjectQuestionBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SelectSubjectContract {

    interface Presenter extends BasePresenter<View> {
        void getCourseFixedQuestionList(String courseOpenId, int type, String knowledgeId);

        void getKnowledgeList(String courseOpenId);
    }

    interface View extends BaseView {
        void getCourseFixedQuestionListSuccess(SubjectQuestionBean responseBody);

        void getKnowledgeListSuccess(KnowledgeListBean response);
    }
}
