/*
 * Pairs the score-list screen with its presenter: the view asks for one class's scores by course
 * id and class id, and the presenter answers through getClassStuScoreListSuccess.
 */
package com.rallevel.faceteach.app.teacher.grade.statistics;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StatisticsContract {
    interface View extends BaseView {
        void getClassStuScoreListSuccess(StatisticsBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getClassStuScoreList(String ykt_course_open_id, String ykt_open_class_id);
    }
}
