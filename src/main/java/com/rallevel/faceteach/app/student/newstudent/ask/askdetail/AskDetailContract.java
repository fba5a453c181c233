/*
 * Pairs each request of the student question screen with its view callbacks: getStuAskedList
 * answers through getStuAskedListSuccess, while isResponsed and stuResponsed each answer through a
 * success or a failed callback carrying the server's message.
 */
package com.rallevel.faceteach.app.student.newstudent.ask.askdetail;

import com.rallevel.faceteach.app.teacher.ask.bean.BeanStuAskListBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface AskDetailContract {
    interface View extends BaseView {

        void getStuAskedListSuccess(BeanStuAskListBase stuAskListBase);

        void isResponsedSuccess(String message);

        void isResponsedFailed(String message);

        void stuResponsedSuccess(String message);

        void stuResponsedFailed(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getStuAskedList(String activityId);

        void isResponsed(String activityId);

        void stuResponsed(String json);
    }
}
