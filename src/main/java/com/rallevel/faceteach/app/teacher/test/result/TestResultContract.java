package com.rallevel.faceteach.app.teacher.test.result;

import com.rallevel.faceteach.app.teacher.test.testing.TestStuListBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface TestResultContract {
    interface View extends BaseView {
        /**
         * Called only when the server reply reports success.
         */
        void getClassTestStuListSuccess(TestStuListBean examStudentScores);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Loads both the answered and unanswered student lists of one class test.
         */
        void getClassTestStuList(String courseOpenId, String classIds, String knowledgeId, String classTestId);
    }
}
