/*
 * Pairs a view and a presenter for a running class test: the presenter loads student statistics or
 * closes the test, then calls one of the two view callbacks.
 */
package com.rallevel.faceteach.app.teacher.test.testing;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface TestingContract {
    interface View extends BaseView {
        /**
         * Called only when the response code is 1.
         */
        void getClassTestStuListSuccess(TestStuListBean bean);

        void closeClassTestSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        /*
         * 实名学生统计
         * */
        void getClassTestStuList(String courseOpenId, String openClassIds, String id, String classTestId);

        /*
         * 关闭测试
         * */
        void closeClassTest(String classTestId);
    }
}
