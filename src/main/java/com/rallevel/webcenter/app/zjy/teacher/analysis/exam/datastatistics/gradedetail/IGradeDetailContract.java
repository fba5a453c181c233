/*
 * Pairs the view and presenter roles for the grade detail screen. The presenter fetches student
 * score statistics with the given filters, and the view receives the resulting GradeDetail.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.exam.datastatistics.gradedetail;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IGradeDetailContract  {

    interface View extends BaseView {
        void getStuSocreStatisticsSuccess(GradeDetail detail);
    }

    interface Presenter extends BasePresenter<IGradeDetailContract.View> {
        void getStuSocreStatistics(String courseOpenId, String openClassId , String examId ,int type, String key, boolean isPosSort);
    }
}
