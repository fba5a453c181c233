/*
 * Pairs the answer-history screen with its presenter: one request with the question, student,
 * class and source ids, and one callback that carries the result back.
 */
package com.rallevel.faceteach.app.newother.teacher.wrongquestion.history;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface WrongQuesHistoryContract {
    interface View extends BaseView{
        /**
         * The presenter calls this only for a response whose code is 1.
         */
        void getStuWrongQuestionListByHkOrExamId(WrongQuestionHistoryBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        void getStuWrongQuestionListByHkOrExamId(String courseOpenId,String openClassId,String queId, String stuId, String hkId, int hkOrExamType);
    }
}
