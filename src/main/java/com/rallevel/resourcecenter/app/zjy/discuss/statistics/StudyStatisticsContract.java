/*
 * Pairs the study statistics presenter and view. The view asks for course data by open class id
 * and cell id, and the presenter answers through getCourseDataSuccess with the decoded summary.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statistics;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StudyStatisticsContract {
    interface Presenter extends BasePresenter<StudyStatisticsContract.View> {
        /**
         * 获取知识点数据
         */
        void getCourseData(String openClassId, String cellId);


    }

    interface View extends BaseView {
        /**
         * 刷新数据
         */
        void getCourseDataSuccess(BeanCourseData beanCourseData);
    }
}
