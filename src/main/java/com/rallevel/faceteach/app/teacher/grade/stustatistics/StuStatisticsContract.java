/*
 * Pairs the single-student score view with its presenter: the presenter fetches statistics for a
 * course, class and student, and reports success to the view with the whole response.
 */
package com.rallevel.faceteach.app.teacher.grade.stustatistics;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StuStatisticsContract {
    interface View extends BaseView{
        void getClassStuScoreStatisticsSuccess(StuStatistics sa);
    }
    interface Presenter extends BasePresenter<StuStatisticsContract.View> {
        void getClassStuScoreStatistics(String courseOpenId, String openClassId, String stuId);
    }
}
