/*
 * Pairs each presenter request with the view callback it ends in: addClassTest reports through
 * addClassTestSuccess or addClassTestFailed, getClassTestData through getClassTestDataSuccess, and
 * startClassTest through startClassTestSuccess.
 */
package com.rallevel.faceteach.app.teacher.test.create;

import com.rallevel.faceteach.app.teacher.test.bean.AddTestBackBean;
import com.rallevel.faceteach.app.teacher.test.bean.TestInfoBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface CreateTestContract {

    interface Presenter extends BasePresenter<View>{
        void addClassTest(String classTestInfo, String classTestQuestionList);

        void getClassTestData(String openClassId,String classTestId);

        void startClassTest(String classTestId, String title, String courseOpenId, String openClassId);
    }

    interface View extends BaseView{

        void addClassTestSuccess(AddTestBackBean bean);

        void getClassTestDataSuccess(TestInfoBean bean);

        void addClassTestFailed(AddTestBackBean bean);

        void startClassTestSuccess();
    }
}
