/*
 * Pairs a view and a presenter for one student study statistics list. The presenter takes an open
 * class id and a cell id and fetches either the course data or the list of students who have not
 * studied. Each result goes to its own success callback on the view.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail;

import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanCourseData;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanUnStudyStuList;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

public interface StudyStatisticsDetailContract {
    interface View extends BaseView{
        void getCourseDataSuccess(BeanCourseData beanCourseData);
        void getUnStudyStuListSuccess(BeanUnStudyStuList beanUnStudyStuList);
    }
    interface Presenter extends BasePresenter<View> {
        void getCourseData(String openClassId, String cellId);
        void getUnStudyStuList(String openClassId, String cellId);
    }
}
