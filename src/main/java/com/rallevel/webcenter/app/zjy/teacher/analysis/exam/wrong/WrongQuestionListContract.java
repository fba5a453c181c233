/*
 * Declares both sides of the wrong-question screen's MVP pair. The presenter issues a paged
 * wrong-question query, filtered by course, class, question type and comma-separated knowledge
 * ids, and a knowledge-point lookup by course. The view receives each successful result as its
 * bean.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong;

import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.KnowledgeListBean;
import com.rallevel.webcenter.app.zjy.teacher.analysis.exam.wrong.bean.WrongQuesListBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface WrongQuestionListContract {
    interface Presenter extends BasePresenter<View> {

        void getWrongQuestionList(String courseOpenId, String openClassId, String id, int type, int currentQueType, String knowledgeIds, String taskType, int tochartType, int page);

        void getKnowledgeList(String courseOpenId);
    }

    interface View extends BaseView {

        void getWrongQuestionListSuccess(WrongQuesListBean bean);

        void getKnowledgeListSuccess(KnowledgeListBean bean);
    }
}
