/*
 * Declares the MVP pair for asking whether an exam needs face verification: the presenter takes
 * exam id, student id and check token, and the view receives the Authenticate result on success.
 */
package com.seltavex.compentservice.commonInterface.preventcheat;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IsAuthenticateContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * 判断是否需要人脸验证
         *
         * @param examId
         * @param studentId
         * @param checkToken
         */
        void getExamIsAuthenticate(String examId, String studentId, String checkToken);
    }

    interface View extends BaseView {
        /***
         * 判断是否需要人脸验证成功回调
         * @param authenticate
         */
        void getExamIsAuthenticateSuccess(Authenticate authenticate);
    }
}
