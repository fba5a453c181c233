/*
 * Pairs the view and presenter of the per-question test statistics screen: classTestQuestionStatis
 * takes the activity, question, school, course-open and class-test ids, and the view receives the
 * whole TestStatisticsDetailBean on success.
 */
package com.rallevel.faceteach.app.teacher.test.statistics.detail;

import com.rallevel.faceteach.app.teacher.test.bean.basebean.TestStatisticsDetailBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * Describe:测试详细统计，选择题分析 契约类
 */
public interface TestStatisticsDetailContract {

    interface View extends BaseView{
        void classTestQuestionStatisSuccess(TestStatisticsDetailBean detailBean);
    }
    interface Presenter extends BasePresenter<View>{
        void classTestQuestionStatis(String activityId, String questionId, String schoolId, String courseOpenId, String  classTestId);
    }
}
