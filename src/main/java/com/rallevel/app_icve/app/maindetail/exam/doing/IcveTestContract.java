/*
 * Pairs the test-taking screen with its presenter: getTest loads a cell's questions for
 * getTestSuccess, and submitTest sends that cell's answers and reports back through
 * submitTestSuccess.
 */
package com.rallevel.app_icve.app.maindetail.exam.doing;

import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Taking the test of a directory cell: its questions, and submitting the answers.
 */
public interface IcveTestContract {
    interface View extends BaseView {
        void getTestSuccess(BeanIcveExam bean);

        void submitTestSuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getTest(String cellId);

        /**
         * value is the answers as JSON: [{"questionId":"...","answer":"0,2"}, ...].
         */
        void submitTest(String value, String cellId);
    }
}
