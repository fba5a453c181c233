/*
 * Declares the view and presenter pair for a running rob-answer ask. The presenter loads the
 * students who grabbed it, saves a score for one of them, or ends the ask. Each call reports back
 * through its own Success callback on the view.
 */
package com.rallevel.faceteach.app.teacher.ask.robask;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Contract for a running rob-answer ask: the grabbers, their scores and ending the ask.
 */
public interface RobAskContract {

    interface View extends BaseView {

        void getStuAskedListSuccess(BeanStuAskListBase data);

        void overAskSuccess(BeanBase baseBase);

        void saveStuAskScoreSuccess(BeanBase baseBase);
    }

    interface Presenter extends BasePresenter<View> {

        void getStuAskedList(String id);

        /**
         * Ends the ask with this id. The outcome arrives in overAskSuccess as a plain BeanBase.
         */
        void overAsk(String askId);

        void saveStuAskScore(String score, String stuId, String askId);
    }
}
