/*
 * Pairs the exam-time presenter's three requests (terms, classes of an exam, save) with the view
 * callbacks that answer them.
 */
package com.rallevel.app_zjy.app.classes.mainlist.coursecontent.exam.time;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SetTimeContract {
    interface Presenter extends BasePresenter<SetTimeContract.View>{
        void getTermsList();
        void getOpenClassListByExam(String courseOpenId, String examId);
        /**
         * Receives the JSON text the fragment builds in sumbit, not a SetTimeBean.
         */
        void saveExamTimeByOpenClass(String setTimeBean);
    }

    interface View extends BaseView{
        void getTermsListSuccess(SetTimeBean setTimeBean);
        void getOpenClassListByExamSuccess(OpenClassBean openClassBean);
        void saveExamTimeByOpenClassSuccess(String message);
    }
}
