/*
 * Declares the view and presenter pair for a running shake or hand-pick ask. The presenter lists
 * the picked students, saves a score for one or several of them, and ends the ask. Each request
 * has a matching Success callback on the view, which receives the server's bean.
 */
package com.rallevel.faceteach.app.teacher.ask.shakehandask;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for a running shake or hand-pick ask: the picked students, their scores and ending the
 * ask.
 */
public interface ShakeHandContract {

    interface View extends BaseView {

        void getStuAskedListSuccess(BeanStuAskListBase bean);

        void saveStuAskScoreSuccess(BeanBase bean);

        void overAskSuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {

        void getStuAskedList(String askId);

        /**
         * stuids is one student id or a comma-separated list for batch scoring.
         */
        void saveStuAskScore(String score, String stuids, String askId);

        /**
         * Ends the ask with this id. Its result arrives in overAskSuccess.
         */
        void overAsk(String askId);
    }
}
