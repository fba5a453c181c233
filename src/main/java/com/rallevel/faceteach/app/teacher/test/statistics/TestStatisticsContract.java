/*
 * Pairs the view and presenter of the class-test statistics screen: the presenter fetches
 * statistics for one test, and a successful result comes back through getClassTestStatisSuccess.
 */
package com.rallevel.faceteach.app.teacher.test.statistics;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface TestStatisticsContract {
    interface View extends BaseView {
        void getClassTestStatisSuccess(TestStatisticsBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getClassTestStatis(String activityId, String schoolId, String courseOpenId, String classTestId);
    }
}
