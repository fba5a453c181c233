/*
 * Pairs the presenter request for one student's score details with the view callback that receives
 * the response bean.
 */
package com.rallevel.faceteach.app.teacher.grade.stustatisticsdetail;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StuStatisticsDetailContract {
    interface Presenter extends BasePresenter<View>{
        void getStuScoreDetailStatisticsOnlineExam(String courseOpenId, String openClassId, String stuId, int state);
    }

    interface View extends BaseView{
        void getStuScoreDetailStatisticsOnlineExamSuccess(StuStatisticsDetailBean bean);
    }
}
