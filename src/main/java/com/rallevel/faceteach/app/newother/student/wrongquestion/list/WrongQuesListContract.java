package com.rallevel.faceteach.app.newother.student.wrongquestion.list;

import com.rallevel.faceteach.app.newother.teacher.wrongquestion.list.WrongQuesListBean;
import com.rallevel.faceteach.app.teacher.test.bean.KnowledgeListBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * MVP contract for the student's wrong-question list. View callbacks fire only when the response
 * code is 1.
 */
public interface WrongQuesListContract {
    interface View extends BaseView{
        void getWrongQuestionListSuccess(WrongQuesListBean bean);

        void getKnowledgeListSuccess(KnowledgeListBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * pageNum and pagesize page the result. The user id is added by the presenter, not passed
         * in.
         */
        void getWrongQuestionList(String courseOpenId, String hkOrExamId, String knowledgeId, int questionType, int type, String dateCreatedStart, String dateCreatedEnd, int pageNum, int pagesize);

        void getKnowledgeList(String openClassId);
    }
}
