/*
 * Pairs the presenter call that fetches the students asked in one activity with the view callback
 * that receives that result.
 */
package com.rallevel.faceteach.app.student.newstudent.ask.askresult;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AskResultContract {
    interface Presenter extends BasePresenter<AskResultContract.View> {
        void getStuAskedList(String activityId);
    }

    interface View extends BaseView {
        void getStuAskedListSuccess(BeanStuAskListBase result);
    }
}
