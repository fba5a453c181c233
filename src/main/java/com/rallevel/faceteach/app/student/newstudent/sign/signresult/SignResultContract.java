/*
 * Defines the view and presenter pair for the student sign-in result screen: the presenter sends
 * one sign-in save request and hands the server's message back through a success or a failure
 * callback.
 */
package com.rallevel.faceteach.app.student.newstudent.sign.signresult;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface SignResultContract {
    interface View extends BaseView {

        /**
         * 保存学生签到结果
         */
        void saveStuSignSuccess(String msg);

        /**
         * Called with the server message when the response code is anything other than 1.
         */
        void saveStuSignFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 保存学生签到
         */
        void saveStuSign(String openClassId, String typeId, String checkInCode, String activityId);
    }
}
