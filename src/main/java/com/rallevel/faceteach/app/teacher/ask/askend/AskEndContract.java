/*
 * Declares the view and presenter pair for scoring students once an ask has ended. getStuAskedList
 * loads the answerers for an ask id, and saveStuAskScore sends one student's score. Each success
 * hands the server's bean to the matching view callback.
 */
package com.rallevel.faceteach.app.teacher.ask.askend;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for scoring the answerers of an ended ask.
 */
public interface AskEndContract {

    interface View extends BaseView {

        void getStuAskedListSuccess(BeanStuAskListBase beanStuAskListBase);

        void saveStuAskScoreSuccess(BeanBase baseBase);
    }

    interface Presenter extends BasePresenter<View> {

        void getStuAskedList(String askId);

        /**
         * The score travels as a String, and stuId names a single student.
         */
        void saveStuAskScore(String score, String stuId, String askId);
    }
}
