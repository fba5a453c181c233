/*
 * Declares the view and presenter pair for hand-picking students to answer an ask.
 * getAllAskStuList loads the candidate students, and saveQuizStu submits the chosen ones. Their
 * answers come back through getAllAskStuListSuccess and saveQuizStuSuccess.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask.handselect;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanAllAskStuListBase;
import com.rallevel.faceteach.app.teacher.ask.bean.BeanSaveQuizStuBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for hand-picking more students to answer an ask.
 */
public interface HandSelectContract {

    interface View extends BaseView {

        void getAllAskStuListSuccess(BeanAllAskStuListBase beanAllAskStuListBase);

        void saveQuizStuSuccess(BeanSaveQuizStuBase beanSaveQuizStuBase);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * orderColumn, isAsc and searchBox are passed as Strings. They sort and filter the
         * returned list.
         */
        void getAllAskStuList(String courseOpenId, String ID, String askId, String orderColumn, String isAsc, String searchBox);

        void saveQuizStu(String askId, int quizType, String stuIds, int delectStuIds);
    }
}
