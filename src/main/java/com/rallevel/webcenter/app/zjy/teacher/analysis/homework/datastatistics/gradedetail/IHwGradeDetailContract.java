/*
 * Pairs the grade-detail screen with its presenter: the presenter issues the score-statistics
 * request and the view receives the parsed HwGradeDetail on success.
 */
package com.rallevel.webcenter.app.zjy.teacher.analysis.homework.datastatistics.gradedetail;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface IHwGradeDetailContract {
    interface View extends BaseView {
        void getStuSocreStatByHkSuccess(HwGradeDetail bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getStuSocreStatByHk(String courseOpenId, String openClassId, String homeworkId, int hkState, String stuId, boolean isOrderByScore);
    }

}
