/*
 * Pairs the student performance screen with its presenter: the view gets the loaded data and a
 * save confirmation, and the presenter loads the data and saves one student's score.
 */
package com.rallevel.faceteach.app.teacher.preformance;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StuPerformanceContract {

    interface View extends BaseView{
        void getStuPerformanceSuccess(StuPerformanceBean performance);

        void saveFaceTeachStuScoreSuccess(String msg);
    }

    interface Presenter extends BasePresenter<StuPerformanceContract.View>{
        void getStuPerformance(String openClassId, String faceTeachId);

        void saveFaceTeachStuScore(String openClassIds, String id, String stuId, int score);
    }
}
