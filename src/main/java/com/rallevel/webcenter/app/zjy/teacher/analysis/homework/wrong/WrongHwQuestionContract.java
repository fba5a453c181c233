/*
 * Pairs the wrong-question screen with its presenter. Each of the presenter's two requests reports
 * back through the matching View success callback.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.wrong;

import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.KnowledgeListBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.WrongQuesListBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface WrongHwQuestionContract {

    interface View extends BaseView {

        void getWrongQuestionListSuccess(WrongQuesListBean bean);

        void getKnowledgeListSuccess(KnowledgeListBean bean);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The fragment always passes an empty questionTitle, order 0 and a 1-based currentPage.
         */
        void getWrongQuestionList(String courseOpenId, String openClassId, String id, int type, int questionType, String knowledgeIds, String questionTitle, int order, int currentPage);

        void getKnowledgeList(String courseOpenId);
    }
}
