/*
 * Pairs the wrong-question list screen with its presenter. The view asks for the question list or
 * the knowledge list. The presenter answers through the two success callbacks, or through
 * BaseView's showMessage when the server reports failure.
 */
package com.rallevel.faceteach.app.newother.student.wrongquestion.list;

import com.rallevel.faceteach.app.newother.teacher.wrongquestion.list.WrongQuesListBean;
import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface WrongQuesListContract {
    interface View extends BaseView{
        /**
         * Called only for a response whose code is 1.
         */
        void getWrongQuestionListSuccess(WrongQuesListBean bean);

        void getKnowledgeListSuccess(KnowledgeListBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * page selects the result page. The user id is added by the presenter, not passed
         * in.
         */
        void getWrongQuestionList(String courseOpenId, String openClassId, String hkIdOrExamId, int hkOrExamType, int questionType, String knowledgeIds, String orderColumn, int isAsc, int page);

        /**
         * The presenter forwards this id unchanged as the only argument of the knowledge-list
         * request.
         */
        void getKnowledgeList(String openClassId);
    }
}
